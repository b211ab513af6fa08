/*
 * Stand-in for the platform's response: wraps the javax.servlet response the host hands in.
 */
package atg.servlet;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The response as the module's servlets see it.
 */
public class DynamoHttpServletResponse extends HttpServletResponseWrapper
{
  public DynamoHttpServletResponse(HttpServletResponse pResponse)
  {
    super(pResponse);
  }
}
