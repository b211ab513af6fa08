/*
 * Extends the tree node filter contract with a site id, which implementations expose through a
 * getter and a setter.
 */
package atg.web.tree.multisite;

import atg.web.tree.TreeNodeFilter;

public interface SiteTreeNodeFilter extends TreeNodeFilter {

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/multisite/SiteTreeNodeFilter.java#2 $$Change: 651448 $";

  void setSiteId(String pSiteId);
  String getSiteId();

}
