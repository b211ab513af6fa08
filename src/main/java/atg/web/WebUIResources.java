/*
 * Formats WebUI messages from one shared I18NService bound to the bundle path, loaded once when
 * the class is first used. Each variant (key only, one param, a param array) comes in two forms:
 * one uses the JVM default locale, the other resolves the user's locale from the given request
 * through ServletUtil.
 */
package atg.web;

import atg.core.i18n.I18NService;
import atg.core.i18n.SimpleI18NService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Locale;

/**
 * This class is responsible for resources specific to the web package.
 *
 **/
public class WebUIResources {
    //-------------------------------------
    // Class version string
    //-------------------------------------

    public static String CLASS_VERSION =
        "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/WebUIResources.java#2 $$Change: 651448 $";

    /** Resource Bundle Path */
    public static final String BUNDLE_PATH = "atg.web.WebAppResources";

    /** I18NService */
    private static I18NService sI18NService = SimpleI18NService.getInstance(BUNDLE_PATH);

    //---------------------------------------------------------------------
    /**
     * The format methods are convenience methods for formatting messages using
     * the WebUI resource bundle.
     */
    public static String format(String pKey) {
        // Uses the server's default locale, so the text does not follow the user; fits callers
        // with no request at hand.
        return sI18NService.format(pKey, Locale.getDefault());
    }

    public static String format(String pKey, DynamoHttpServletRequest pRequest) {
        Locale userLocale = ServletUtil.getUserLocale(pRequest);
        return sI18NService.format(pKey, userLocale);
    }

    public static String format(String pKey, Object pParam) {
        // A single param is passed to the service's one-argument format overload.
        return sI18NService.format(pKey, pParam, Locale.getDefault());
    }

    public static String format(String pKey, Object pParam, DynamoHttpServletRequest pRequest) {
        Locale userLocale = ServletUtil.getUserLocale(pRequest);
        return sI18NService.format(pKey, pParam, userLocale);
    }

    public static String format(String pKey, Object[] pParams) {
        return sI18NService.format(pKey, pParams, Locale.getDefault());
    }

    public static String format(String pKey, Object[] pParams, DynamoHttpServletRequest pRequest) {
        // The request forms share this lookup, so the same key can render differently per user.
        Locale userLocale = ServletUtil.getUserLocale(pRequest);
        return sI18NService.format(pKey, pParams, userLocale);
    }
}  // end of class
