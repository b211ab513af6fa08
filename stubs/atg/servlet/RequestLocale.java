/*
 * Stand-in for the platform's per-request locale holder.
 */
package atg.servlet;

import java.util.Locale;

/**
 * Holds the locale chosen for a request.
 */
public class RequestLocale
{
  Locale mLocale;

  public RequestLocale(Locale pLocale)
  {
    mLocale = pLocale;
  }

  public Locale getLocale()
  {
    return mLocale;
  }
}
