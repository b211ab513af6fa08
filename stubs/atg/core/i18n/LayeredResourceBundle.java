/*
 * Stand-in for the platform's layered bundle loader: loads the bundle from the class path.
 */
package atg.core.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads resource bundles.
 */
public class LayeredResourceBundle
{
  public static ResourceBundle getBundle(String pBundleName, Locale pLocale)
  {
    return ResourceBundle.getBundle(pBundleName, pLocale);
  }
}
