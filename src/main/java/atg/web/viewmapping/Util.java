/*
 * Resolves a web app name to its context root through a web app registry found by JNDI. The
 * InitialContext and the registry are cached in static fields on first use, so getWebAppContext
 * reaches the registry through getWebAppContextRegistry, which looks it up through jndiLookup.
 */
package atg.web.viewmapping;

import atg.core.util.StringUtils;
import atg.service.webappregistry.WebApp;
import atg.service.webappregistry.WebAppRegistry;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class  Util { 
    public static String CLASS_VERSION =  "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/Util.java#2 $$Change: 651448 $";
    private static String SERVLET_CONTEXT_APP_REGISTRY = "dynamo:/atg/registry/webappregistry/ServletContextWebAppRegistry";

    private static InitialContext sInitialContext;

    private static WebAppRegistry mWebAppContextRegistry;

    public static Object jndiLookup(String pObjectName) throws NamingException {
        //lazy initialization on first call.
        if (sInitialContext == null) {
            // Created on the first call only; every later lookup reuses this context.
            sInitialContext = new InitialContext();
        }
        return sInitialContext.lookup(pObjectName);
    }

    public static Object getWebAppContextRegistry() {
        if (mWebAppContextRegistry == null) {
            try {
                // If the lookup throws, the field stays null, so a later call retries the lookup.
                mWebAppContextRegistry = (WebAppRegistry)jndiLookup(SERVLET_CONTEXT_APP_REGISTRY);
            } catch (NamingException ne) {
                // REVISIT: Should log this
                ne.printStackTrace();
            }
        }
        return mWebAppContextRegistry;
    }

    public static String getWebAppContext(String pWebAppName) {
        String webAppContext = null;
        // A null or empty name returns null without touching the registry.
        if(!StringUtils.isEmpty(pWebAppName)) {
            WebAppRegistry scwar = (WebAppRegistry)getWebAppContextRegistry();
            if(scwar != null) {
                // An unregistered name gives a null WebApp, so the result stays null.
                WebApp webApp = (WebApp)scwar.getWebApps().get(pWebAppName);
                if(webApp != null) {
                    webAppContext = webApp.getContextRoot();
                }
            }
        }
        return webAppContext;
    }
}
