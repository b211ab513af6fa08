package atg.web.messaging;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Superclass of all system messages.
 * 
 */

public class UserMessage {
    // -------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/UserMessage.java#2 $$Change: 651448 $";
    
    /**
     * The creation time is taken once, here. getDatetime and the MessageTools debug log depend on
     * it being non-null.
     */
    public UserMessage()
    {
        mTimestamp = new Timestamp(System.currentTimeMillis());
    }

    /**
     * A human-readable short description of the message to be used in
     * cases notifications are brief.
     */
    private String mSummary = null;

    /**
     * Returns the current message summary
     * 
     * @beaninfo description: Short description of the message
     * 
     * @return the current message summary (This is a summary of message in
     *         brief to be used in case notifications are brief).
     */
    public String getSummary() {
        return mSummary;
    }

    /**
     * Sets the current message summary.
     * 
     * @param pSummary A short description of the message (to be used in cases
     *            where notifications are brief.)
     */
    public void setSummary(String pSummary) {
        mSummary = pSummary;
    }

    /** The type of this message */
    private String mType = MessageConstants.TYPE_ERROR;

    /**
     * Returns the current message type Tells you the type of the message in
     * question, which is useful because each type of message has a different
     * use from information to warning to confirmation.
     * 
     * @beaninfo description: Type of the message
     * 
     * @return the current message type property.
     */
    public String getType() {
        return mType;
    }

    /**
     * Sets the current message type property
     * 
     * @param pType the type of message mType field
     */
    public void setType(String pType) {
        // The type is validated before the priority is derived, so the priority follows the stored
        // type. A null or unknown type is treated as error.
        mType = validateType(pType);
        initializePriority();
    }

    /** The priority of this message */
    private int mPriority = MessageConstants.PRIORITY_UNINITIALIZED;

    /**
     * Returns the current message priority property.
     * 
     * @beaninfo description: The priority of the message.
     * 
     * @return the current message priority property.
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * Sets the current message priority field.
     * 
     * @param pPriority the message mPriority field
     */
    public void setPriority(int pPriority) {
        mPriority = pPriority;
    }

    /** The date the message was created */
    private Timestamp mTimestamp = null;

    /**
     * Returns the current message timestamp property.
     * 
     * @beaninfo description: The date the message was created.
     * 
     * @return the current message timestamp property.
     */
    public Timestamp getTimestamp() {
        return mTimestamp;
    }
    
    /**
     * Returns the message timestamp as a Date.
     * 
     * @beaninfo description: The date the message was created.
     * 
     * @return the date the message was created.
     */
    public Date getDatetime() {
        // Returns a new Date on each call, so changing the result does not alter the stored
        // timestamp.
        return new Date(mTimestamp.getTime());
    }
    
    /**
     * Initialize the mPriority field if it hasn't been initialized yet based on
     * the specified message type
     */
    private void initializePriority() {
        // Only an unset priority of -1 is filled in, so the first setType or an earlier
        // setPriority wins. For example, a warning later retyped as information keeps priority -5.
        // A message never given a type keeps the error type with priority -1.
        if (MessageConstants.TYPE_CONFIRMATION.equals(mType)) {
            if (mPriority == MessageConstants.PRIORITY_UNINITIALIZED)
                mPriority = MessageConstants.PRIORITY_NORMAL;
        } else if (MessageConstants.TYPE_ERROR.equals(mType)) {
            if (mPriority == MessageConstants.PRIORITY_UNINITIALIZED)
                mPriority = MessageConstants.PRIORITY_HIGH;
        } else if (MessageConstants.TYPE_INFORMATION.equals(mType)) {
            if (mPriority == MessageConstants.PRIORITY_UNINITIALIZED)
                mPriority = MessageConstants.PRIORITY_INFORMATION;
        } else if (MessageConstants.TYPE_WARNING.equals(mType)) {
            if (mPriority == MessageConstants.PRIORITY_UNINITIALIZED)
                mPriority = MessageConstants.PRIORITY_LOW;
        }
    }

    /**
     * Returns the given type if it is a known type, otherwise the error type
     * 
     * @param pType the type of message to validate
     */
    private String validateType(String pType) {
        // Unknown and null types default to error, so getType always returns one of the four type
        // constants.
        String type = MessageConstants.TYPE_ERROR;

        if (MessageConstants.TYPE_CONFIRMATION.equals(pType)) {
            type = pType;
        } else if (MessageConstants.TYPE_INFORMATION.equals(pType)) {
            type = pType;
        } else if (MessageConstants.TYPE_WARNING.equals(pType)) {
            type = pType;
        }
        return type;
    }
}
