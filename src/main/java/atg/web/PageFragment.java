package atg.web;

import atg.nucleus.logging.ApplicationLoggingImpl;

//----------------------------------------------------------------------
// Class Declaration
//----------------------------------------------------------------------

/**
 * Holds the servlet context and URL of a web page fragment.
 *
 *
 **/
public class PageFragment
  extends ApplicationLoggingImpl
{
  //-------------------------------------
  // Class version string
  //-------------------------------------

  public static final String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/PageFragment.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Properties
  //-------------------------------------
  // ServletContext
  protected String mServletContext = null;
  /**
   * Holds the servlet context as a plain string; it stays null until set, and no check is made on
   * what is assigned.
   */
  public String getServletContext() { return mServletContext; }
  public void setServletContext(String pServletContext) { mServletContext = pServletContext; }
  // URL
  protected String mURL = null;
  /**
   * The URL is returned exactly as set, so null and empty values pass through without validation
   * or normalization.
   */
  public String getURL() { return mURL; }
  public void setURL(String pUrl) { mURL = pUrl; }

}  // end of class
