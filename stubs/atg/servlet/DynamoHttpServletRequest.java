/*
 * Stand-in for the platform's request: wraps the javax.servlet request that the host
 * hands in, and adds object parameters, request-scoped names and the request locale.
 */
package atg.servlet;

import atg.nucleus.Nucleus;
import atg.nucleus.naming.ParameterName;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * The request as the module's servlets see it.
 */
public class DynamoHttpServletRequest extends HttpServletRequestWrapper
{
  Map<String, Object> mParameters = new HashMap<String, Object>();
  Map<String, Object> mRequestScope = new HashMap<String, Object>();
  RequestLocale mRequestLocale;

  public DynamoHttpServletRequest(HttpServletRequest pRequest)
  {
    super(pRequest);
  }

  /**
   * Sets an object parameter, as a page sets a droplet's parameter.
   */
  public void setParameter(String pName, Object pValue)
  {
    mParameters.put(pName, pValue);
  }

  /**
   * Returns the object parameter pName, else the request parameter of that name.
   */
  public Object getObjectParameter(String pName)
  {
    return mParameters.containsKey(pName) ? mParameters.get(pName) : super.getParameter(pName);
  }

  public Object getObjectParameter(ParameterName pName)
  {
    return getObjectParameter(pName.getName());
  }

  public String getParameter(String pName)
  {
    Object value = getObjectParameter(pName);
    return (value == null) ? null : value.toString();
  }

  /**
   * Binds a request-scoped component under pName.
   */
  public void setRequestScopedComponent(String pName, Object pComponent)
  {
    mRequestScope.put(pName, pComponent);
  }

  /**
   * Resolves a request-scoped name, then a global one.
   */
  public Object resolveName(String pName)
  {
    Object component = mRequestScope.get(pName);
    return (component != null) ? component : getNucleus().resolveName(pName);
  }

  public Nucleus getNucleus()
  {
    return Nucleus.getGlobalNucleus();
  }

  public RequestLocale getRequestLocale()
  {
    return mRequestLocale;
  }

  public void setRequestLocale(RequestLocale pRequestLocale)
  {
    mRequestLocale = pRequestLocale;
  }

  /**
   * The user's locale: the request locale holder's, else the request's own.
   */
  public Locale getUserLocale()
  {
    if (mRequestLocale != null && mRequestLocale.getLocale() != null)
      return mRequestLocale.getLocale();
    return getLocale();
  }

  public String getRequestURIWithQueryString()
  {
    String query = getQueryString();
    return (query == null) ? getRequestURI() : getRequestURI() + "?" + query;
  }
}
