package atg.web.viewmapping;

/**
 * Base class for objects created by an item mapper.
 */

public abstract class AbstractMapped
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/AbstractMapped.java#2 $$Change: 651448 $";

  ////////////////////////////////////////////////////////////////////////////
  //  Construction
  ////////////////////////////////////////////////////////////////////////////

  public AbstractMapped(ItemMapper pMapper)
  {
    // The mapper is fixed at construction, and subclasses reach it only through getMapper().
    mMapper = pMapper;
  }

  /**  
   * Gets the item mapper that created this mapped item
   */
  protected ItemMapper getMapper()
  {
    return mMapper;
  }

  private ItemMapper mMapper;
}
