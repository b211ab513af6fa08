package atg.web.messaging;

import atg.nucleus.ServiceException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.pipeline.InsertableServletImpl;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * A {@link InsertableServletImpl} implementation which adds user messages to the Scenario Framework
 * when application exceptions occur in the current request.
 */

public class ExceptionCollector extends InsertableServletImpl {

    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/ExceptionCollector.java#2 $$Change: 651448 $";

    /**
     * This is a servlet context init parameter that turns collection on for ordinary requests.
     * Only the value true, in any case, enables it.
     */
    public static final String EXCEPTION_COLLECTING_ENABLED = "exception-collecting-enabled";

    /**
     * This request parameter marks an external call. A value of true, in any case, enables
     * collection even without a servlet context or the init parameter.
     */
    public static final String IS_EXTERNAL_PARAMETER = "external";

    /**
     * The message tools
     */
    MessageTools mMessageTools;

    /**
     * Returns the message tools.
     * 
     * @return the message tools
     * @beaninfo description: MessageTools component for interacting with the
     *           message system.
     */
    public MessageTools getMessageTools() {
        return mMessageTools;
    }

    /**
     * Sets the message tools.
     * 
     * @param pMessageTools A MessageTools component.
     */
    public void setMessageTools(MessageTools pMessageTools) {
        mMessageTools = pMessageTools;
    }

    @Override
    public void doStartService() throws ServiceException {
        super.doStartService();
    }

    /**
     * Adds error messages to the message tool if there were exceptions thrown
     * while handling the request.
     * 
     * @param pRequest The curent HTTP request
     * @param pResponse The current HTTP response.
     * 
     * @throws IOException if there is an error with the specified request
     * @throws ServletException if this exception is thrown by servicing the
     *             request.
     */
    public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
        throws IOException, ServletException {

        // A request that is not collected is passed on unchanged, and neither an error nor a
        // confirmation message is added.
        if (!canCollect(pRequest, pResponse)) {
            if (isLoggingDebug()) logDebug("Cannot collect exceptions for request " + pRequest.getRequestURIWithQueryString());

            passRequest(pRequest, pResponse);
            return;
        }
        // If any exception occurred during servicing the request, either
        // thrown or left in the request (droplet exceptions, unchecked
        // droplet exceptions or the servlet error exception), create an
        // error message. If there were no exceptions, add a confirmation
        // message instead.

        boolean hasExceptions = false;
        try {
            // The rest of the pipeline must run first, because droplet and servlet exceptions are
            // only left in request attributes after it has serviced the request.
            passRequest(pRequest, pResponse);

            // This is true when exceptions were found in the request attributes, in which case an
            // error message has already been added.
            hasExceptions = mMessageTools.createMessageForRequest();
        } catch (IOException ex) {
            hasExceptions = true;
            mMessageTools.createMessageForException(ex);
            throw ex;
        } catch (ServletException ex) {
            hasExceptions = true;
            mMessageTools.createMessageForException(ex);
            throw ex;
        } catch (Exception ex) {
            // Any other exception is wrapped so the method throws only its declared types.
            // IOException and ServletException are rethrown unchanged.
            hasExceptions = true;
            mMessageTools.createMessageForException(ex);
            throw new ServletException(ex);
        } finally {
            // A confirmation is added only when nothing was thrown or recorded, and only if the
            // request carries a non-blank success message.
            if (!hasExceptions) {
                mMessageTools.createConfirmationMessage();
            }
        }
    }

    /**
     * Returns true if exceptions should be collected for the request: always
     * for external requests, otherwise only if the servlet context enables it.
     */
    protected boolean canCollect(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse) {

        ServletContext servletContext = pRequest.getSession().getServletContext();

        // for non-external calls, if no servlet context do nothing
        boolean isExternalRequest = Boolean.TRUE.toString().equalsIgnoreCase(pRequest.getParameter(IS_EXTERNAL_PARAMETER));

        // An external request is collected even without a servlet context. A non-external request
        // needs a context in order to read the init parameter.
        if ((servletContext == null) && !isExternalRequest) {
            return false;
        }
        boolean canCollect = false;

        String isExceptionCollectingEnabled = null;

        if (isExternalRequest) {
            isExceptionCollectingEnabled = Boolean.TRUE.toString();
        } else {
            isExceptionCollectingEnabled = servletContext.getInitParameter(EXCEPTION_COLLECTING_ENABLED);
        }

        if ((isExceptionCollectingEnabled != null) && isExceptionCollectingEnabled.equalsIgnoreCase(Boolean.TRUE.toString())) {
            canCollect = true;
        }

        return canCollect;
    }
}
