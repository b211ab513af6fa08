/*
 * Stand-in for the platform's pipeline servlet: hands each request on to the next
 * servlet that the host set.
 */
package atg.servlet.pipeline;

import atg.servlet.DynamoServlet;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * A servlet in a pipeline.
 */
public class InsertableServletImpl extends DynamoServlet
{
  Servlet mNextServlet;

  public Servlet getNextServlet() { return mNextServlet; }
  public void setNextServlet(Servlet pNextServlet) { mNextServlet = pNextServlet; }

  /**
   * Hands the request on to the next servlet, if there is one.
   */
  public void passRequest(ServletRequest pRequest, ServletResponse pResponse)
    throws ServletException, IOException
  {
    if (mNextServlet != null)
      mNextServlet.service(pRequest, pResponse);
  }
}
