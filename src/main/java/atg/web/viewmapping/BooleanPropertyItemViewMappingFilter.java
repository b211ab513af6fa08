/*
 * Filters item view mappings by one configured flag, so every mapping gets the same answer
 * whatever view is passed in.
 */
package atg.web.viewmapping;

/**
 * Boolean based filter for controlling the inclusion of item view mappings.
 */

public class BooleanPropertyItemViewMappingFilter implements ItemViewMappingFilter
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/BooleanPropertyItemViewMappingFilter.java#2 $$Change: 651448 $";

  public void setAccept(boolean pAccept)
  {
    mAccept = pAccept;
  }

  public boolean getAccept()
  {
    return mAccept;
  }

  public boolean acceptItemViewMapping(MappedItemView pView)
  {
    // The view is never inspected; since mAccept defaults to false, all mappings are rejected
    // until setAccept(true) is called.
    return getAccept();
  }

  ////////////////////////////////////////////////////////////////////////////
  //  Properties

  private boolean mAccept;
}
