package atg.web.tree;

/**
 * A tree exception whose message is meant to be shown to the user as it is.
 **/
public class LocalizedTreeException extends TreeException
{
  private static final long serialVersionUID = 1L;

  //--------------------------------------------------------------------
  // Constructor/Initializer Methods
  //--------------------------------------------------------------------

  public LocalizedTreeException (String pMessage) {
    super(pMessage);
  }

  public LocalizedTreeException (Throwable pCause) {
    super(pCause);
  }

  public LocalizedTreeException (String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
