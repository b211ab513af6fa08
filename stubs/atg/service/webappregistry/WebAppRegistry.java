/*
 * Stand-in for the platform's registry of deployed web applications; the host registers them.
 */
package atg.service.webappregistry;

import atg.nucleus.GenericService;

import java.util.Map;
import java.util.TreeMap;

/**
 * The web applications by name.
 */
public class WebAppRegistry extends GenericService
{
  Map<String, WebApp> mWebApps = new TreeMap<String, WebApp>();

  public Map getWebApps() { return mWebApps; }

  public void registerWebApp(WebApp pWebApp)
  {
    mWebApps.put(pWebApp.getName(), pWebApp);
  }
}
