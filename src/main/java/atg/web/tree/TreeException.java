package atg.web.tree;

/**
 * Thrown when a tree operation (building nodes, reading children, changing
 * assets) fails. The cause, if any, is kept.
 **/
public class TreeException extends Exception
{
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------
  // Constructor/Initializer Methods
  //--------------------------------------------------------------------

  public TreeException (String pMessage) {
    super(pMessage);
  }

  public TreeException (Throwable pCause) {
    super(pCause);
  }

  public TreeException (String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
