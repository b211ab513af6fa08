/*
 * Names shared by the messaging classes: request parameters carrying success and failure
 * summaries, message types, numeric priorities and priority level names.
 */
package atg.web.messaging;

public class MessageConstants {
    //-------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = 
	"$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/MessageConstants.java#2 $$Change: 651448 $";

    /**
     * MessageTools reads these as request parameters; a blank success value means no confirmation
     * message is added.
     */
    public static final String SUCCESS_MESSAGE = "atg.successMessage";
    public static final String FAILURE_MESSAGE = "atg.failureMessage";
    
    // Message types
    public static final String TYPE_ERROR = "error";
    /**
     * These three and error are the only types kept; any other string is stored as error.
     */
    public static final String TYPE_CONFIRMATION = "confirmation";
    public static final String TYPE_WARNING = "warning";
    public static final String TYPE_INFORMATION = "information";
    
    // Priorities
    public static final int PRIORITY_UNINITIALIZED = -1;
    /**
     * Setting a type fills the priority only while it is still -1: error gets 5, confirmation 0,
     * warning -5 and information -10.
     */
    public static final int PRIORITY_URGENT = 10;
    public static final int PRIORITY_HIGH = 5;
    public static final int PRIORITY_NORMAL = 0;
    public static final int PRIORITY_LOW = -5;
    public static final int PRIORITY_INFORMATION = -10;
    
    // Priority Levels
    public static final String PRIORITY_LEVEL_URGENT = "urgent"; 
    public static final String PRIORITY_LEVEL_HIGH = "high"; 
    public static final String PRIORITY_LEVEL_NORMAL = "normal"; 
    public static final String PRIORITY_LEVEL_LOW = "low";
    public static final String PRIORITY_LEVEL_INFORMATION = "information";    
}
