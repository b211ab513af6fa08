/*
 * Stand-in for the platform's servlet base class: a service that is also a javax.servlet.Servlet.
 */
package atg.servlet;

import atg.nucleus.GenericService;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet component.
 */
public class DynamoServlet extends GenericService implements Servlet
{
  ServletConfig mServletConfig;

  /**
   * Handles the request; the default does nothing.
   */
  public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws ServletException, IOException
  {
  }

  public void service(ServletRequest pRequest, ServletResponse pResponse)
    throws ServletException, IOException
  {
    DynamoHttpServletRequest request = (pRequest instanceof DynamoHttpServletRequest)
      ? (DynamoHttpServletRequest) pRequest
      : new DynamoHttpServletRequest((HttpServletRequest) pRequest);
    DynamoHttpServletResponse response = (pResponse instanceof DynamoHttpServletResponse)
      ? (DynamoHttpServletResponse) pResponse
      : new DynamoHttpServletResponse((HttpServletResponse) pResponse);
    service(request, response);
  }

  public void init(ServletConfig pConfig) { mServletConfig = pConfig; }
  public ServletConfig getServletConfig() { return mServletConfig; }
  public String getServletInfo() { return getClass().getName(); }
  public void destroy() { }
}
