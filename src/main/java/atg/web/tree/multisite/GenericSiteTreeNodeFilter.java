/*
 * Abstract Nucleus service base for site tree node filters: it stores the site id behind the
 * interface's getter and setter, and subclasses provide the filtering.
 */
package atg.web.tree.multisite;

import atg.nucleus.GenericService;

public abstract class GenericSiteTreeNodeFilter extends GenericService
  implements SiteTreeNodeFilter {

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/multisite/GenericSiteTreeNodeFilter.java#2 $$Change: 651448 $";
  //-------------------------------------
  // member variables
  //-------------------------------------

  /**
   * <p>the id of the site used for filtering</p>
   **/
  private String mSiteId;
  public String getSiteId() { return mSiteId; }
  /**
   * No check is made, so null clears the site id.
   */
  public void setSiteId(String pSiteId) {
    mSiteId = pSiteId;
  }

}
