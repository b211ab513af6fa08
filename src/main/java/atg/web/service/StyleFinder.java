/*
 * Declares style-class lookups by asset, tree node or asset URI, each taking a key such as the
 * tree-cell or list-cell constants below; CustomStyleFinder implements it.
 */
package atg.web.service;

import atg.service.asset.AssetWrapper;
import atg.web.tree.TreeNode;

public abstract interface StyleFinder
{
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/service/StyleFinder.java#2 $$Change: 651448 $";

  public static String STYLEFINDER_TREECELLCLASS = "StyleFinder_treeCellClass";

  public static String STYLEFINDER_LISTCELLCLASS = "StyleFinder_listCellClass";

  public abstract String getStyle(AssetWrapper pAsset, String pKey);

  public abstract String getStyle(TreeNode pNode, String pKey);

  public abstract String getStyle(String pAssetURI, String pKey);
}
