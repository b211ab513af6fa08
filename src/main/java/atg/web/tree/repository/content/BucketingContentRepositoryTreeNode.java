package atg.web.tree.repository.content;

import atg.web.tree.TreeNode;

/**
* This class extends TreeNode to provide a TreeNode implementation that
* is specific to the ContentRepositoryTree.
**/
public class BucketingContentRepositoryTreeNode
  extends TreeNode
{
  //-------------------------------------
  /**
   * Class Version string
   */

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/repository/content/BucketingContentRepositoryTreeNode.java#2 $$Change: 651448 $";

  //-------------------------------------
  private String mItemPath = null;

  /**
   * Stays null unless the node factory finds a folder item for the node's id and type.
   */
  public void setItemPath(String pItemPath) {
    mItemPath = pItemPath;
  }

  public String getItemPath() {
    return mItemPath;
  }
}
