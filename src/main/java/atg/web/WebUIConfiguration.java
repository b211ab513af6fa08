package atg.web;

/**
 * This class is responsible for WebUI specific configuration data.
 *
 *
 **/
public class WebUIConfiguration {
  //-------------------------------------
  // Class version string
  //-------------------------------------

  public static String CLASS_VERSION =
      "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/WebUIConfiguration.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Properties
  //-------------------------------------
  //-------------------------------------
  // Property: contextRoot
  //-------------------------------------
  private String mContextRoot;

  /**
   * Sets property mContextRoot
   **/
  public void setContextRoot(String pContextRoot) {
    mContextRoot = pContextRoot;
  }

  /**
   * Every property here starts null and is returned as last set; nothing supplies defaults or
   * checks path form, such as a trailing slash.
   */
  public String getContextRoot() {
    return mContextRoot;
  }
  //-------------------------------------
  // Property: imageRoot
  //-------------------------------------
  private String mImageRoot;

  /**
   * Sets property mImageRoot
   **/
  public void setImageRoot(String pImageRoot) {
    mImageRoot = pImageRoot;
  }

  public String getImageRoot() {
    return mImageRoot;
  }
  //-------------------------------------
  // Property: javaScriptRoot
  //-------------------------------------
  private String mJavaScriptRoot;

  /**
   * Sets property mJavaScriptRoot
   **/
  public void setJavaScriptRoot(String pJavaScriptRoot) {
    mJavaScriptRoot = pJavaScriptRoot;
  }

  public String getJavaScriptRoot() {
    return mJavaScriptRoot;
  }
  //-------------------------------------
  // Property: resourceBundle
  //-------------------------------------
  private String mResourceBundle;

  /**
   * Sets property mResourceBundle
   **/
  public void setResourceBundle(String pResourceBundle) {
    mResourceBundle = pResourceBundle;
  }

  /**
   * Holds only the bundle name as a string; nothing here loads the bundle or confirms that it
   * exists.
   */
  public String getResourceBundle() {
    return mResourceBundle;
  }
  //-------------------------------------
  // Property: styleSheet
  //-------------------------------------
  private String mStyleSheet;

  /**
   * Sets property mStyleSheet
   **/
  public void setStyleSheet(String pStyleSheet) {
    mStyleSheet = pStyleSheet;
  }

  /**
   * The style sheet is kept as a string only, and nothing here checks that the referenced file is
   * present.
   */
  public String getStyleSheet() {
    return mStyleSheet;
  }

}  // end of class
