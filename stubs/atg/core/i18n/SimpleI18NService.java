/*
 * Stand-in for the platform's i18n service: java.text.MessageFormat over the named bundle.
 */
package atg.core.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Formats messages from one resource bundle, in the locale asked for.
 */
public class SimpleI18NService implements I18NService
{
  String mBundleName;

  SimpleI18NService(String pBundleName)
  {
    mBundleName = pBundleName;
  }

  /**
   * Returns the service over the bundle named pBundleName.
   */
  public static SimpleI18NService getInstance(String pBundleName)
  {
    return new SimpleI18NService(pBundleName);
  }

  public String getString(String pKey, Locale pLocale)
  {
    return LayeredResourceBundle.getBundle(mBundleName, pLocale).getString(pKey);
  }

  public String format(String pKey, Locale pLocale)
  {
    return format(pKey, new Object[0], pLocale);
  }

  public String format(String pKey, Object pParam, Locale pLocale)
  {
    return format(pKey, new Object[] { pParam }, pLocale);
  }

  public String format(String pKey, Object[] pParams, Locale pLocale)
  {
    return new MessageFormat(getString(pKey, pLocale), pLocale).format(pParams);
  }
}
