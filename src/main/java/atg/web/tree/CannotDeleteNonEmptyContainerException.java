package atg.web.tree;

/**
 * Thrown when a container asset that still has children is to be deleted.
 **/
public class CannotDeleteNonEmptyContainerException extends TreeException
{
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------
  // Constructor/Initializer Methods
  //--------------------------------------------------------------------

  public CannotDeleteNonEmptyContainerException (String pMessage) {
    super(pMessage);
  }

  public CannotDeleteNonEmptyContainerException (Throwable pCause) {
    super(pCause);
  }

  public CannotDeleteNonEmptyContainerException (String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
