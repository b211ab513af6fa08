package atg.web.viewmapping;

/**
 * This interface defines a method for filtering individual item view mappings.
 */
public interface ItemViewMappingFilter
{
  static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/ItemViewMappingFilter.java#2 $$Change: 651448 $";

  /**
   * Return true to keep the given view mapping, false to leave it out.
   */
  public boolean acceptItemViewMapping(MappedItemView pView);
}
