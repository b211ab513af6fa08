/*
 * Stand-in for the platform's resource helpers: bundle lookup and message formatting.
 */
package atg.core.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Static bundle helpers.
 */
public class ResourceUtils
{
  public static ResourceBundle getBundle(String pBundleName)
  {
    return ResourceBundle.getBundle(pBundleName);
  }

  /**
   * The message under pKey in pBundle (or the bundle named pBundleName when pBundle is
   * null), formatted with pArgs when there are any.
   */
  public static String getMsgResource(String pKey, String pBundleName, ResourceBundle pBundle, Object[] pArgs)
  {
    ResourceBundle bundle = (pBundle != null) ? pBundle : getBundle(pBundleName);
    String pattern = bundle.getString(pKey);
    return (pArgs == null) ? pattern : new MessageFormat(pattern, bundle.getLocale()).format(pArgs);
  }

  /**
   * A message meant for the user; formatted as getMsgResource does.
   */
  public static String getUserMsgResource(String pKey, String pBundleName, ResourceBundle pBundle, Object[] pArgs)
  {
    return getMsgResource(pKey, pBundleName, pBundle, pArgs);
  }
}
