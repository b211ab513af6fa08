package atg.web.messaging;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a system message that contains a collection of inidividual Messages.
 * Generally, the inidvidual Messages corresponds to an exception that occurred
 * while servicing a request.
 * 
 */

public class RequestMessage extends UserMessage {
    // -------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/RequestMessage.java#2 $$Change: 651448 $";

    /**
     * Captures the URL of the request that is current when the message is built. Outside a request
     * the URL stays null.
     */
    public RequestMessage()
    {
        super();
        
        DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
        if (request != null)
        {
            mRequestUrl = request.getRequestURIWithQueryString();
        }
    }
    /** A collection of messages related to the system message */
    private ArrayList mMessageDetails = new ArrayList();

    /**
     * Adds a message detail to the request message contextual to a message that
     * occurred while servicing a request.
     * 
     * @param pMessageDetail - The message detail to add to the system message.
     */
    public void addMessageDetail(MessageDetail pMessageDetail) {
        // Details keep their insertion order. Duplicates are not filtered.
        mMessageDetails.add(pMessageDetail);
    }

    /**
     * Gets a Collection of message details contextual to the message.
     */
    public Collection getMessageDetails() {
        // Returns the live list rather than a copy, so details added later show up through it.
        return mMessageDetails;
    }
    
    /**
     * Field initializers run before the constructor body, so the URL set there is not overwritten
     * by this null.
     */
    private String mRequestUrl = null;

    /**
     * Returns the URL of the request this message was created in
     * @beaninfo description: The URL of the request that generated this message.
     */
    public String getRequestUrl()
    {    return mRequestUrl;  }

}
