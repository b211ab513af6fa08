/*
 * Implements StyleFinder by funnelling every lookup into the asset overload. A tree node passes on
 * its URI, and a URI is resolved to an asset through the global asset resolver. The asset overload
 * answers the empty string. Blank URIs and resolver failures also give the empty string.
 */
package atg.web.service;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.service.asset.AssetWrapper;
import atg.web.tree.TreeNode;

public class CustomStyleFinder extends GenericService
  implements StyleFinder
{
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/service/CustomStyleFinder.java#2 $$Change: 651448 $";
  public static String STYLEFINDER_TREECELLCLASS = "StyleFinder_treeCellClass";
  public static String STYLEFINDER_LISTCELLCLASS = "StyleFinder_listCellClass";

  public String getStyle(AssetWrapper pAsset, String pKey)
  {
    if (pAsset == null)
        return "";
        
    if (isLoggingDebug())
        logDebug("getStyle for key " + pKey + " and asset = " + pAsset);      
    // No style class is looked up; always the empty string
    return "";
  }

  /**
   * Delegates by the node's URI, so the node is resolved to an asset before any answer is given.
   */
  public String getStyle(TreeNode pNode, String pKey)
  {
    if (isLoggingDebug())
      logDebug("getStyle for key " + pKey + " and TreeNode = " + pNode);      
    return getStyle(pNode.getURI(), pKey);
  }

  public String getStyle(String pAssetURI, String pKey)
  {
    if (StringUtils.isBlank(pAssetURI))
      return "";

    try
    {
      if (isLoggingDebug()) 
            logDebug("getStyle for key " + pKey + " and URI = " + pAssetURI);      
      AssetWrapper asset = AssetUtils.getAssetResolver().resolveAsset(pAssetURI);
      return getStyle(asset, pKey);
    }
    catch (AssetResolverException e) {
      // A resolution failure is logged and falls through to the empty string below, so callers
      // never receive the exception.
      if (isLoggingError())
        logError(e);
    }
    return "";
  }
}
