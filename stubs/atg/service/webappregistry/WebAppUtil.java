/*
 * Stand-in for the platform's web application helpers: the registry is the WebAppRegistry
 * that the host registers in Nucleus under REGISTRY_PATH.
 */
package atg.service.webappregistry;

import atg.nucleus.Nucleus;

import java.util.Iterator;
import java.util.Map;

/**
 * Static access to the web application registry.
 */
public class WebAppUtil
{
  public static final String REGISTRY_PATH = "/atg/registry/webappregistry/ServletContextWebAppRegistry";

  /** The registry, or null if none is registered */
  public static Object getWebAppContextRegistry()
  {
    return Nucleus.getGlobalNucleus().resolveName(REGISTRY_PATH);
  }

  /**
   * The context root of the web application pWebAppName, or null.
   */
  public static String getWebAppContext(String pWebAppName)
  {
    WebAppRegistry registry = (WebAppRegistry)getWebAppContextRegistry();
    WebApp webApp = (registry == null || pWebAppName == null) ? null : (WebApp)registry.getWebApps().get(pWebAppName);
    return (webApp == null) ? null : webApp.getContextRoot();
  }

  /**
   * Prints each web application of pWebApps (name to WebApp), after pPrefix.
   */
  public static void printWebApps(Map pWebApps, String pPrefix)
  {
    Iterator iter = pWebApps.values().iterator();
    while (iter.hasNext())
      System.out.println(pPrefix + ": " + iter.next());
  }
}
