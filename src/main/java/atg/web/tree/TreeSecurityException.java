/*
 * Defines a tree exception for security problems; each of its three constructors passes its
 * message, its cause or both straight to the matching LocalizedTreeException constructor.
 */
package atg.web.tree;

/**
 * 
 * A localized tree exception signalling a security problem.
 *
 *
 **/
public class TreeSecurityException extends LocalizedTreeException 
{

  /**
   * Serialized instances can be read back only while this value matches the one the class was
   * written with.
   */
  private static final long serialVersionUID = 4122538791081883698L;
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeSecurityException.java#2 $$Change: 651448 $";

    //--------------------------------------------------------------------
    // Constructor/Initializer Methods
    //--------------------------------------------------------------------
    
    public TreeSecurityException (String msg, Throwable cause) {
      super (msg, cause);
    }

    public TreeSecurityException (Throwable cause) {
      super (cause);
    }

    public TreeSecurityException (String msg) {
      super (msg);
    }
}
