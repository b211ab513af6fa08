/*
 * Stand-in for the platform's i18n service interface.
 */
package atg.core.i18n;

import java.util.Locale;

/**
 * Formats messages from one resource bundle.
 */
public interface I18NService
{
  String getString(String pKey, Locale pLocale);
  String format(String pKey, Locale pLocale);
  String format(String pKey, Object pParam, Locale pLocale);
  String format(String pKey, Object[] pParams, Locale pLocale);
}
