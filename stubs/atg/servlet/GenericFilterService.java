/*
 * Stand-in for the platform's filter component: a javax.servlet.Filter whose doFilter
 * calls handleDoFilter.
 */
package atg.servlet;

import atg.nucleus.GenericService;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * A filter component.
 */
public class GenericFilterService extends GenericService implements Filter
{
  public void init(FilterConfig pConfig) { }
  public void destroy() { }

  public void doFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pChain)
    throws IOException, ServletException
  {
    handleDoFilter(pRequest, pResponse, pChain);
  }

  /**
   * The filter's work; the default continues the chain.
   */
  public void handleDoFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pChain)
    throws IOException, ServletException
  {
    pChain.doFilter(pRequest, pResponse);
  }
}
