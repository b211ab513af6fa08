/*
 * Stand-in for the platform's servlet utilities: the request the host bound to the
 * current thread, and the user's locale.
 */
package atg.servlet;

import java.util.Locale;

import javax.servlet.ServletRequest;

/**
 * Static request helpers.
 */
public class ServletUtil
{
  static final ThreadLocal<DynamoHttpServletRequest> sCurrentRequest = new ThreadLocal<DynamoHttpServletRequest>();

  /**
   * Returns the request bound to this thread, or null.
   */
  public static DynamoHttpServletRequest getCurrentRequest()
  {
    return sCurrentRequest.get();
  }

  /**
   * Binds pRequest to this thread; null unbinds.
   */
  public static void setCurrentRequest(DynamoHttpServletRequest pRequest)
  {
    if (pRequest == null)
      sCurrentRequest.remove();
    else
      sCurrentRequest.set(pRequest);
  }

  /**
   * The user's locale for the current request, else the JVM default.
   */
  public static Locale getUserLocale()
  {
    return getUserLocale(getCurrentRequest());
  }

  /**
   * The user's locale for pRequest, else the JVM default.
   */
  public static Locale getUserLocale(ServletRequest pRequest)
  {
    Locale locale = null;
    if (pRequest instanceof DynamoHttpServletRequest)
      locale = ((DynamoHttpServletRequest) pRequest).getUserLocale();
    else if (pRequest != null)
      locale = pRequest.getLocale();
    return (locale == null) ? Locale.getDefault() : locale;
  }
}
