package atg.web.messaging;

/**
 * Holds an individual message property detail of a system message.
 *
 */

public class PropertyMessageDetail extends MessageDetail {
    //-------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION = 
	"$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/messaging/PropertyMessageDetail.java#2 $$Change: 651448 $";

    /** The property name */
    private String mPropertyName = null;
 
	/**
     * Returns the property name for this message.
     * @beaninfo description: Name of the property in error.
     */
    public String getPropertyName()
	{	return mPropertyName;  }

	/**
     * Sets the property name for this message.
     * 
     * @param pPropertyName Name of the property in error.
     */
    public void setPropertyName(String pPropertyName)
	{	mPropertyName = pPropertyName;  }

    /** The property path */
    private String mPropertyPath = null;

    /**
     * Returns the path to the property in error.
     * @beaninfo description: Path of the property in error.
     */
    public String getPropertyPath()
	{	return mPropertyPath;  }

    /**
     * Sets the path to the property in error.
     * 
     * @param pPropertyPath Path of the property in error.
     */
    public void setPropertyPath(String pPropertyPath)
	{	mPropertyPath = pPropertyPath;  }

}
