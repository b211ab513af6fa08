package atg.web.tree;

/**
 * Thrown when an asset is to be unlinked from its parent but has none.
 **/
public class NoParentToRemoveFromException extends TreeException
{
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------
  // Constructor/Initializer Methods
  //--------------------------------------------------------------------

  public NoParentToRemoveFromException (String pMessage) {
    super(pMessage);
  }

  public NoParentToRemoveFromException (Throwable pCause) {
    super(pCause);
  }

  public NoParentToRemoveFromException (String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
