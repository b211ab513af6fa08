package atg.web.messaging;

import atg.core.exception.StackTraceUtils;
import atg.core.util.ResourceUtils;
import atg.core.util.StringUtils;
import atg.droplet.DropletFormException;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.scenario.targeting.Slot;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;

/**
 * This class contains the helper routines for interacting with the Scenario
 * messaging system components. This is fairly uninteresting.
 * 
 * @beaninfo description: Utilities for Dynamo Servlet Pipeline components
 */

public class MessageTools extends GenericService {
    // -------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/MessageTools.java#2 $$Change: 651448 $";

    /** Properties file name string */
    protected static final String MESSAGE_TOOLS_RESOURCES = "atg.web.messaging.MessageToolsResources";

    /** Properties file resource */
    protected final ResourceBundle sMessageToolsBundle = ResourceUtils.getBundle(MESSAGE_TOOLS_RESOURCES);

    // Messaging Slot Element

    /** Messgaing Slot Element string */
    protected static final String INIT_PARAM_MESSAGING_SLOT = "messaging-slot";

    /**
     * Name of the slot to place user facing messages. The servlet context
     * init parameter "messaging-slot" takes precedence over it.
     */
    private String mUserMessagingSlot = null;

    /**
     * Returns the current name of the slot to place user messages
     * 
     * @return the current name of the slot to place user messages
     * 
     * @beaninfo description: name of slot to place message
     */
    public String getUserMessagingSlot() {
        // check the servlet context init parameter first
        String messagingSlot = null;

        // The slot name is read again for each request from that request's servlet context. This
        // lets each web application name its own slot through the init parameter.
        ServletContext servletContext = ServletUtil.getCurrentRequest().getSession().getServletContext();

        if (servletContext != null) {
            messagingSlot = servletContext.getInitParameter(INIT_PARAM_MESSAGING_SLOT);
        }

        // A missing or empty init parameter falls back to the userMessagingSlot property.
        return ((messagingSlot != null) && !messagingSlot.equals("")) ? messagingSlot : mUserMessagingSlot;
    }

    /**
     * Sets the name of the user messaging slot.
     * 
     * @param pUserMessagingSlot a String name of the component
     */
    public void setUserMessagingSlot(String pUserMessagingSlot) {
        mUserMessagingSlot = pUserMessagingSlot;
    }

    /**
     * Returns the user messaging slot, resolved from its name in the current
     * request.
     * 
     * @return the user messaging slot, or null if there is no slot name
     *         <p>
     * 
     *         <DL>
     *         <DT><B>See Also: </B>
     *         <DD><A HREF="atg.scenario.targeting.Slot.html" TARGET="man">
     *         Slot</A>
     *         </DL>
     * @beaninfo description: name of slot to place message
     */
    public Slot getUserMessagingSlotComponent() {
        Slot messagingSlot = null;

        String slotPath = this.getUserMessagingSlot();
        if (slotPath != null) {
            // The slot is resolved by name in the current request's scope on every call. A null
            // name yields no slot.
            messagingSlot = (Slot) ServletUtil.getCurrentRequest().resolveName(slotPath);
        }

        return messagingSlot;
    }

    /**
     * Logs the configured mUserMessagingSlot; currently, does nothing else
     * 
     * @see atg.nucleus.GenericService#doStartService()
     */
    public void doStartService() throws ServiceException {
        if (isLoggingDebug()) logDebug("Starting MessageTools with slot " + mUserMessagingSlot);
    }

    /**
     * Adds a system message to the user messaging
     * 
     * @param pMessage the message to add (UserMessage)
     */
    public void addMessage(UserMessage pMessage) {
        // If the slot cannot be resolved, the message is dropped and only a debug line is logged.
        // The message's priority is passed along as its ranking in the slot.
        Slot messagingSlot = getUserMessagingSlotComponent();
        if (messagingSlot != null) {
            messagingSlot.add(pMessage, pMessage.getPriority());

            if (isLoggingDebug()) logDebug("Adding " + pMessage.getType() + " message \"" + pMessage.getSummary() + "\" of class "
                    + pMessage.getClass().getName() + " to slot in request " + getRequestId() + " at "
                    + pMessage.getDatetime().toString());
        } else {
            if (isLoggingDebug()) logDebug("Cannot resolve user messaging slot " + getUserMessagingSlot());
        }
    }

    /**
     * Creates and adds a confirmation message for successfully servicing the
     * request; only done if the success message parameter is not blank
     */
    public void createConfirmationMessage()
    {
        // Confirmation messages are opt-in per request. Without the atg.successMessage parameter
        // nothing is added.
        String successMessage = findSuccessMessage();
        if (!StringUtils.isBlank(successMessage)) {

            RequestMessage message = new RequestMessage();

            message.setSummary(successMessage);
            message.setType(MessageConstants.TYPE_CONFIRMATION);

            addMessage(message);
        } else {
            if (isLoggingDebug()) logDebug("Success message is blank for request " + getRequestId());
        }
    }
    
    /**
     * Creates a message for exceptions left in the request handling pipeline.
     * 
     * @return true if a message was created
     */
    public boolean createMessageForRequest() {
 
        // All exceptions found in the request are gathered into one error message, with one detail
        // per exception. The message is created only when an exception exists, so a clean request
        // yields none.
        RequestMessage message = null;
        // Droplet exceptions
        Vector dropletExceptions = (Vector)ServletUtil.getCurrentRequest().getAttribute("DropletExceptions");
        if (dropletExceptions != null) {
            if (dropletExceptions.size() > 0) {

                message = new RequestMessage();
            }
            else
            {
                if (isLoggingDebug()) logDebug("Droplet exceptions vector empty for request " + getRequestId());
            }
           
            for (Iterator iterator = dropletExceptions.iterator(); iterator.hasNext();) {
                Throwable dropletException = (Throwable)iterator.next();
                message.addMessageDetail(createDetailForException(dropletException));
            }
        }
        else
        {
            if (isLoggingDebug()) logDebug("Droplet exceptions vector null for request " + getRequestId());
        }

        // Unchecked droplet exceptions
        ArrayList uncheckedDropletExceptions = (ArrayList)ServletUtil.getCurrentRequest().getAttribute("UncheckedDropletExceptions");
        if (uncheckedDropletExceptions != null) {
            if (uncheckedDropletExceptions.size() > 0 && message == null) {
                message = new RequestMessage();
            }
            else
            {
                if (isLoggingDebug()) logDebug("Unchecked droplet exceptions vector empty for request " + getRequestId());
            }
            for (Iterator iterator = uncheckedDropletExceptions.iterator(); iterator.hasNext();) {
                Throwable uncheckedException = (Throwable)iterator.next();
                message.addMessageDetail(createDetailForException(uncheckedException));
            }
            
        }
        else
        {
            if (isLoggingDebug()) logDebug("Unchecked droplet exceptions vector null for request " + getRequestId());
        }
        
        // Servlet exceptions
        Throwable servletException = (Throwable)ServletUtil.getCurrentRequest().getAttribute("javax.servlet.error.exception");
        // The servlet error exception is checked after the droplet exceptions, so its detail comes
        // last in the list.
        if (servletException != null) {
            if (isLoggingDebug()) logDebug("Servlet exception " + servletException.getClass().getName() + " \"" + servletException.getMessage() + "\" found in request " + getRequestId());
            if (message == null) {
                message = new RequestMessage();
            }
            message.addMessageDetail(createDetailForException(servletException));
        }
        
        
        if (message != null) {
            String failureMessage = findFailureMessage();
            // A blank failure message leaves the summary unset, but the details and the error type
            // are still applied.
            if (!StringUtils.isBlank(failureMessage)) {
                message.setSummary(failureMessage);
            }
            message.setType(MessageConstants.TYPE_ERROR);
           
            addMessage(message);
        }
        // The return value tells ExceptionCollector whether to skip the confirmation message.
        return (message != null);
    }

    /**
     * Creates a message detail for the exception; form exceptions with a
     * property path get a PropertyMessageDetail.
     */
    public MessageDetail createDetailForException(Throwable pException)
    {
        MessageDetail detail = null;

        // Only form exceptions that carry a property path get a PropertyMessageDetail. The name
        // and path come from the original exception, before unwrapping.
        if (pException instanceof DropletFormException && ((DropletFormException)pException).getPropertyPath() != null) {
            PropertyMessageDetail propertyDetail = new PropertyMessageDetail();
            propertyDetail.setPropertyName(((DropletFormException)pException).getPropertyName()); 
            propertyDetail.setPropertyPath(((DropletFormException)pException).getPropertyPath());  
            detail = propertyDetail;
        }
        else {
            detail = new MessageDetail();
        }

        // The description and source come from the unwrapped exception, so a wrapper that only
        // names its source does not hide the real message.
        Throwable exception = unwrapException(pException);
        detail.setDescription(exception.getMessage()); 
        detail.setSource(exception);
        Throwable cause = StackTraceUtils.getSourceException(exception);
        // The cause stays null when no source exception is found, and getCauseStacktrace then
        // returns an empty string.
        if (cause != null) {
            detail.setCause(cause);
        }    
        return detail;
    }
    /**
     * Creates and adds an error message for an exception raised during request
     * servicing
     * 
     * @param pException the Exception raised during servicing of the request
     *            for which to generate a message.
     */
    public void createMessageForException(Throwable pException)
    {
        // Unlike createMessageForRequest, this always adds a message, even when the failure
        // message is blank.
        RequestMessage message = new RequestMessage();
        String failureMessage = findFailureMessage();
        if (!StringUtils.isBlank(failureMessage)) {
            message.setSummary(failureMessage);
        } else {
            if (isLoggingDebug()) logDebug("Failure message is blank for request " + getRequestId());
        }
        message.setType(MessageConstants.TYPE_ERROR);

        message.addMessageDetail(createDetailForException(pException));

        addMessage(message);
    }

    /**
     * This method takes a parameter that we expect to be a wrapper exception.
     * If its message is just the class name of its source exception, that
     * source exception is returned; otherwise the given exception is returned.
     * 
     * @param pException The possibly wrapping Exception.
     * @return The source Exception if the given one only wraps it, otherwise
     *         the given exception.
     */
    protected Throwable unwrapException(Throwable pException)
    {
        Throwable exception = pException;
        Throwable cause = StackTraceUtils.getSourceException(pException);
        // For example, a wrapper whose message is exactly "java.io.IOException" around an
        // IOException is replaced by that IOException. A wrapper with any other message is kept.
        if (cause != null && cause.getClass().getName().equals(exception.getMessage())) {
           exception = cause;
        }
        return exception;
    }

    /**
     * Returns the failure message parameter from the request object, used
     * when an exception is encountered during servicing of a request.
     * 
     * @return the failure message used upon encountering exceptions.
     */
    protected String findFailureMessage() {
        // This is null when the request has no atg.failureMessage parameter.
        return ServletUtil.getCurrentRequest().getParameter(MessageConstants.FAILURE_MESSAGE);
    }

    /**
     * Returns the success message parameter from the request object, used
     * when a request is successfully serviced.
     * 
     * @return the success message used upon successfully servicing a request.
     */
    protected String findSuccessMessage() {
        return ServletUtil.getCurrentRequest().getParameter(MessageConstants.SUCCESS_MESSAGE);

    }

    /**
     * Looks up a message out of the given bundle. If the bundle is null a
     * backup bundle is used. The key name is used for the lookup.
     * 
     * @param pBundle The resource bundle to use for message lookup.
     * @param pKey the name of the message resource to look for
     * @param pParams An array of params to process into the message (if
     *            necessary)
     * @return the message resource if found
     */
    protected String findResource(String pBundle, String pKey, Object[] pParams)
    {
        String resource = null; // assume we won't find the resource
        // A null bundle name falls back to the MessageTools resource bundle.
        if (pBundle != null) {
            resource = ResourceUtils.getMsgResource(pKey, pBundle, null, pParams);
        } else {
            resource = ResourceUtils.getMsgResource(pKey, MESSAGE_TOOLS_RESOURCES, sMessageToolsBundle, pParams);
        }
        return resource;
    }

    /**
     * Returns the URI with query string of the current request, used to
     * identify the request in log messages.
     * 
     * @return The URI with query string of the current request.
     */
    protected String getRequestId() {
        // This identifies the request in debug log lines. It requires a current request.
        return ServletUtil.getCurrentRequest().getRequestURIWithQueryString();
    }

    /**
     * The type goes through RequestMessage validation, so an unknown type is stored as error with
     * priority 5.
     */
    public void addMessage(String pSummary, String pMessageType)
    {
        RequestMessage message = new RequestMessage();

        message.setSummary(pSummary);
        message.setType(pMessageType);
        addMessage(message);
    }
}
