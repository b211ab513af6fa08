package atg.web.messaging;

import atg.core.i18n.LayeredResourceBundle;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.nucleus.naming.ParameterName;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

/**
 * This servlet adds a message to the user messaging slot through the
 * MessageTools component.
 * 
 * <p>Upon entry, the service method checks that the request input parameters
 * contain a non-blank message by the name of <code>MESSAGE_PARAM</code>. If
 * <code>MESSAGE_PARAM</code> is blank, the service method looks for a resource
 * bundle name in the request input parameters by the name of
 * <code>RESOURCE_BUNDLE_PARAM</code>. If <code>RESOURCE_BUNDLE_PARAM</code> is
 * blank, the method uses the value of the bundleName property.  If the
 * bundle name is blank, the method exits.
 * 
 * <p>The method then looks for a locale by the name of
 * <code>LOCALE_PARAM</code>. If <code>LOCALE_PARAM</code> is null, the
 * request locale is used, or the default locale if there is none.
 * 
 * <p>The method then looks for the key by the name of
 * <code>RESOURCE_KEY_PARAM</code>, falling back to the resourceKey property.
 * If the key is blank, the method exits. Otherwise the bundle is looked up and
 * the message keyed by the key is fetched, formatted with the arguments
 * given by <code>MESSAGE_ARGS_PARAM</code>.
 * 
 * <p>The service method then creates an atg.web.messaging.RequestMessage
 * using the resolved message as the message's summary and the type given by
 * <code>MESSAGE_TYPE_PARAM</code> (or the messageType property), and adds it
 * to the user messaging slot.
 * 
 * <p><strong>Request Parameters</strong>
 * <p>Input Parameters:
 * <ul>
 * <li>message - the message to display in the slot. If given, no resource
 * lookup is done.
 * <li>{@link AddMessage#RESOURCE_BUNDLE_PARAM bundleName} - the name of the
 * java.util.ResourceBundle used for lookup.
 * <li>locale - the java.util.Locale used for the lookup. If the locale is not
 * specified, the locale is defaulted to the request locale.
 * <li>key - the key used for lookup.
 * <li>msgArgs - an array of arguments for formatting the message
 * (<code>MESSAGE_ARGS_PARAM</code>).
 * <li>messageType - the type of message as defined in MessageConstants.
 * </ul>
 * 
 * @beaninfo description: This dynamo servlet adds a message to the user
 *            messaging slot.
 * 
 */
public class AddMessage extends DynamoServlet {
    //-------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/AddMessage.java#2 $$Change: 651448 $";

    //-------------------------------------
    // parameters
    //-------------------------------------

    /** ParameterName for input parameter "message". */
    public static final ParameterName MESSAGE_PARAM = ParameterName.getParameterName ("message");

    /** ParameterName for input parameter "bundleName". */
    public static final ParameterName RESOURCE_BUNDLE_PARAM = ParameterName.getParameterName ("bundleName");

    /** ParameterName for input parameter "key". */
    public static final ParameterName RESOURCE_KEY_PARAM = ParameterName.getParameterName ("key");

    /** ParameterName for input parameter "msgArgs". */
    public static final ParameterName MESSAGE_ARGS_PARAM = ParameterName.getParameterName ("msgArgs");

    /** ParameterName for input parameter "locale". */
    public static final ParameterName LOCALE_PARAM  = ParameterName.getParameterName ("locale");

    /** ParameterName for input parameter "messageType" */
    public static final ParameterName MESSAGE_TYPE_PARAM = ParameterName.getParameterName ("messageType");

    //-------------------------------------
    // properties
    //-------------------------------------

    //-------------------------------------
    /** MessageTools component, not exposed to user */

    protected MessageTools mMessageTools;

    /**
     * Returns the MessageTools component
     * @beaninfo description: MessageTools component for interacting with the
     * message system.
     * 
     */
    public MessageTools getMessageTools()                 { return mMessageTools; }

    /**
     * Sets the MessageTools component.
     * @param pMessageTools a MessageTools component
     */
    public void setMessageTools (MessageTools pMessageTools) { mMessageTools = pMessageTools; }

    //-------------------------------------
    /** Property name of the default resource bundle to use */

    protected String mBundleName;

    /**
     * Returns the default resource bundle name
     * @beaninfo description: default bundle name to use for message lookup
     * 
     */
    public String getBundleName()                  { return mBundleName; }

    /**
     * Sets the default resource bundle name
     * @param pBundleName bundle name to use for message lookup
     */
    public void setBundleName (String pBundleName) { mBundleName = pBundleName; }

    //-------------------------------------
    /** Property name of the default message key to use */

    protected String mResourceKey;

    /**
     * Returns the default key used for message lookup
     * @beaninfo description: default key to use for message lookup
     * 
     */
    public String getResourceKey()                 { return mResourceKey; }

    /**
     * Sets the default key used for message lookup
     * @param pResourceKey key to use for message lookup
     */
    public void setResourceKey (String pResourceKey) { mResourceKey = pResourceKey; }

    //-------------------------------------
    /** Property name of the type of message */

    protected String mMessageType = MessageConstants.TYPE_INFORMATION;

    /**
     * Returns the type of message this servlet will produce.
     * @beaninfo description: type of message to be added
     * 
     */
    public String getMessageType()                             { return mMessageType; }

    /**
     * Sets the type of message
     * @param pMessageType the type of message to add
     */
    public void setMessageType (String pMessageType)           { mMessageType = pMessageType; }

    //-------------------------------------
    // utility methods
    //-------------------------------------

    /**
     * Pulls the user locale out of the request.
     *
     * @param  pRequest the DynamoHttpServletRequest that has temporary storage
     * @return the user's locale
     */
    public Locale getUserLocale(DynamoHttpServletRequest pRequest)
    {
        // Falls back from the request's locale holder to the JVM default locale, so this method
        // never returns null.
        Locale loc = null;

        // The locale holder may itself be absent, so it is checked before its wrapped locale is
        // read.
        if (pRequest != null && pRequest.getRequestLocale() != null)
            loc = pRequest.getRequestLocale().getLocale();

        if (loc == null)
            loc = Locale.getDefault();

        return loc;
    }

    /**
     * Resolves a message from the request parameters (either directly or by
     * looking up a key in a resource bundle), wraps it up in a RequestMessage
     * and adds it through the MessageTools component.
     * 
     * @param pRequest - standard servlet parameter
     * @param pResponse - standard servlet parameter
     * @throws ServletException - standard servlet param
     * @throws IOException - standard servlet param
     */
    public void service(DynamoHttpServletRequest pRequest,
                        DynamoHttpServletResponse pResponse)
        throws ServletException, IOException
    {
        // A null message means that a bundle name or key could not be resolved, and then nothing
        // is added. Otherwise the messageTools property must be set, since it is called without a
        // null check.
        RequestMessage msg = getMessage(pRequest, pResponse);
        if (msg != null) {
            getMessageTools().addMessage(msg);
        }
    }

    /**
     * Fetches a message from a message key and contructs a RequestMessage from the fetched message.
     * @param pRequest the servlete request
     * @return A RequestMessage object
     */
    protected RequestMessage getMessage(DynamoHttpServletRequest pRequest,
            DynamoHttpServletResponse pResponse) {

        // If this parameter is present it must hold a String object. A non-blank direct message
        // skips the bundle, locale, key and argument lookup entirely.
        String message = (String) pRequest.getObjectParameter(MESSAGE_PARAM);

        if (StringUtils.isBlank(message)) {
            // Get the resource bundle parameter value
            String bundleName = (String) pRequest.getObjectParameter(RESOURCE_BUNDLE_PARAM);

            // Check if a bundle name was specified in request param; default to
            // the bundleName property
            if (StringUtils.isBlank(bundleName)) bundleName = getBundleName();

            // If no bundleName, exit
            if (StringUtils.isBlank(bundleName)) {
                if (isLoggingDebug()) logDebug("missing bundle name");

                return null;
            }

            // Check if a locale was specified in request param
            Locale locale = (Locale) pRequest.getObjectParameter(LOCALE_PARAM);
            // The locale parameter must be a java.util.Locale object and not a locale string, or
            // the cast fails.
            if (locale == null) {
                // Default locale
                locale = getUserLocale(pRequest);
                if (locale == null) {
                    if (isLoggingDebug()) logDebug("missing locale parameter");
                    return null;
                }
            }

            // The arguments are optional and are null when the parameter is absent. When present
            // they must be an Object[] array.
            Object[] msgArgs = (Object[])pRequest.getObjectParameter(MESSAGE_ARGS_PARAM);

            String key = (String) pRequest.getObjectParameter(RESOURCE_KEY_PARAM);

            // The request key takes precedence over the resourceKey property, in the same way the
            // bundle name is resolved above.
            if (StringUtils.isBlank(key)) key = getResourceKey();

            if (StringUtils.isBlank(key)) {
                if (isLoggingDebug()) logDebug("missing key parameter");
                return null;
            }

            // The bundle is looked up again for the resolved locale on every call.
            ResourceBundle bundle = LayeredResourceBundle.getBundle(bundleName,locale);
            message = ResourceUtils.getUserMsgResource(key, null, bundle, msgArgs);
        }

        // This applies to both direct and looked-up messages. The type falls back to the
        // messageType property, which defaults to information.
        String messageType = (String) pRequest.getObjectParameter(MESSAGE_TYPE_PARAM);

        if (StringUtils.isBlank(messageType)) messageType = getMessageType();
        /* MessageTools.addMessage() is called by the caller, so it is not
         * called here.
         */
        RequestMessage msg = new RequestMessage();
        msg.setSummary(message);
        // Setting the type also sets the priority. Information gives -10, warning -5,
        // confirmation 0 and error 5. Any other type is stored as error.
        msg.setType(messageType);

        return msg;
    }
}
