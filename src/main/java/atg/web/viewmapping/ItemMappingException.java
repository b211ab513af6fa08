/*
 * Signals a failure to map an item for viewing, optionally carrying the item that could not be
 * mapped, which callers read back through getItem; the message-only constructor leaves that item
 * null.
 */
package atg.web.viewmapping;

public class ItemMappingException
extends Exception
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/ItemMappingException.java#2 $$Change: 651448 $";

//-------------------------------------
  public ItemMappingException(String pMessage)
  {
    super(pMessage);
  }

//-------------------------------------
  public ItemMappingException(Object pItem, String pMessage)
  {
    super(pMessage);
    mItem = pItem;
  }

//-------------------------------------
  public ItemMappingException(Object pItem, Throwable pCause)
  {
    // No message is set; the cause is handed to Exception, so getCause and stack traces show it.
    initCause(pCause);
    mItem = pItem;
    mCause = pCause;
  }

//-------------------------------------
  public ItemMappingException(Object pItem, String pMessage, Throwable pCause)
  {
    // Unlike the item-and-cause constructor, this one passes both a message and the cause to the
    // superclass, so getMessage is not null.
    super(pMessage, pCause);
    mItem = pItem;
    mCause = pCause;
  }

//-------------------------------------
  public Object getItem() { return mItem; }

//-------------------------------------
  // attributes
  //-------------------------------------
  private Object mItem;
  private Throwable mCause;
}
