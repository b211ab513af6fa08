/*
 * Builds tree nodes through the inherited factory, then turns each into a
 * BucketingContentRepositoryTreeNode that also carries the item path of the repository folder item
 * behind it. Both createNode overloads delegate to the superclass and pass the result through
 * addContentProperties, which copies the node's properties and looks the item up by id and type.
 */
package atg.web.tree.repository.content;

import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.content.FolderItem;
import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.TreeDefinition;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;
import atg.web.tree.repository.RepositoryTreeDefinition;

public class ContentRepositoryTreeNodeFactory extends BasicTreeNodeFactory {

  //-------------------------------------
  /**
   * Class Version string
   */
    
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/repository/content/ContentRepositoryTreeNodeFactory.java#2 $$Change: 651448 $";

  //-------------------------------------
  public TreeNode createNode(String pPath, TreeDefinition pTreeDefinition)
    throws TreeException
  {
    TreeNode node = super.createNode(pPath, pTreeDefinition);
    return addContentProperties(node);
  }

  public TreeNode createNode(String pParentPath, String pAssetURI, TreeDefinition pTreeDefinition)
    throws TreeException
  {
    TreeNode node = super.createNode(pParentPath, pAssetURI, pTreeDefinition);
    return addContentProperties(node);
  }

  private BucketingContentRepositoryTreeNode addContentProperties(TreeNode pNode) {
    // A null node from the superclass stays null.
    if (pNode == null) return null;

    if (isLoggingDebug()) {
      logDebug("addContentProperties for node = " + pNode.getPath());
    }

    BucketingContentRepositoryTreeNode contentNode = new BucketingContentRepositoryTreeNode();
    // Copying must come first, since the id and type read below come from contentNode.
    super.copyTreeNodeProperties(pNode, contentNode);

    try {
      if (contentNode.getId() != null) {
        // The node's tree definition must be a RepositoryTreeDefinition and the item a FolderItem,
        // or the casts throw ClassCastException, which is not caught here.
        Repository repo = ((RepositoryTreeDefinition)pNode.getTreeDef()).getRepository();
        FolderItem item = (FolderItem)repo.getItem(contentNode.getId(), contentNode.getType());
        // When no item exists for the id and type, the item path stays null.
        if (item != null) {
          contentNode.setItemPath(item.getItemPath());
          if (isLoggingDebug()) {
            logDebug("Just set itemPath = " + contentNode.getItemPath());
          }
        }
      }
    } catch (RepositoryException e) {
      // A failed lookup is only logged; the node is still returned, with a null item path.
      if (isLoggingError()) {
        logError("Could not set itemPath on this node.", e);
      }
    }
    
    return contentNode;
  }
}
