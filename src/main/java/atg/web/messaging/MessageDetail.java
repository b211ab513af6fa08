package atg.web.messaging;

import atg.core.exception.StackTraceUtils;

/**
 * Holds an individual message detail of a system message.
 *
 */

public class MessageDetail {
    //-------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = 
	"$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/MessageDetail.java#2 $$Change: 651448 $";
 
    /** A human-readable description of the message */
    private String mDescription = null;
 
	/**
     * Returns the description for this message
     * @beaninfo description: Description of the message */
    public String getDescription()
	{	return mDescription;  }

	/**
     * Sets the description for this message
     * @param pDescription A description of the message
     */
    public void setDescription(String pDescription)
	{	mDescription = pDescription;  }

    /** The exception object that raised this message detail */
    private Throwable mSource = null;

    /**
     * Returns the exception that raised this message
     * @beaninfo description: The Exception that generated this message.
     */
    public Throwable getSource()
	{	return mSource;  }

    /**
     * Sets the exception that raised this message
     * @param pSource the Exception that generated this message
     */
    public void setSource(Throwable pSource)
	{	mSource = pSource;  }

    /**
     * The exception behind the source exception. MessageTools sets it only when one is found, and
     * otherwise it stays null.
     */
    private Throwable mCause = null;

    /**
     * Returns the exception that caused this message's exception
     * @beaninfo description: The Exception that caused the exception
     *     that generated this message.
     */
    public Throwable getCause()
    {	return mCause;  }

    /**
     * Sets the exception that caused this message's exception
     * @param pCause the Exception that caused the exception
     *   that generated this message.
     */
    public void setCause(Throwable pCause)
    {	mCause = pCause;  }


    /**
     * Returns the stack trace of the cause of this message exception.
     * 
     * @beaninfo description: The stack trace of the cause of this 
     * message exception.
     */
    public String getCauseStacktrace()
    {
        // Returns an empty string rather than null when there is no cause, so the result can be
        // rendered directly.
        return (mCause != null ? StackTraceUtils.getStackTrace(mCause,8,8) : "");
    }

    /**
     * Returns the stack trace of this message exception.
     * 
     * @beaninfo description: The stack trace of this message exception.
     */
    public String getStacktrace()
    {
        // Returns an empty string rather than null when no source exception was set.
        return (mSource != null ? StackTraceUtils.getStackTrace(mSource,8,8) : "");
    }
}
