package atg.web.tree.vfs;

import atg.core.util.StringUtils;
import atg.web.tree.BucketingTreeImpl;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of the Tree interface for a File System.
 * This class differs from the default BucketingTreeImpl in that the bucketted 
 * contents of a bucket node is limited to the children of the current file node 
 * and *NOT* to all the descendants of the current node.
 */
public class VFSTree extends BucketingTreeImpl
{
  //-------------------------------------
  /**
   * Class Version string
   */
  
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/VFSTree.java#2 $$Change: 651448 $";

  //-------------------------------------
  /**
   * Retrieves the children of the path that is supplied by pParentPath.
   * <P>
   * The choice for getting children for a given node depends on the value
   * returned for its "isBucket" property.  If the node is identified as a 
   * bucket, the contents of the bucket are returned by the NodeBucketer.
   * Otherwise the root nodes of the TreeDefinition implementation are used
   * when the node has no id, and the node's children from the TreeDefinition
   * implementation when it has one; these are then filtered, sorted and
   * bucketed.
   * <P>
   * @param pParentPath - identifies the parent node whose children comprise
   * the list returned.
   * @return a list of TreeNodes that are the children of the parent indicated
   * by pParentPath.
   * @exception TreeException
   ***/
  public List getChildren(String pParentPath)
    throws TreeException
  {
    // Each call builds a new list. For bucket nodes it is replaced by the list the bucketer
    // returns.
    List childNodes = new ArrayList();
    TreeNode node = createNode(pParentPath);

    // Bucket contents come straight from the NodeBucketer and skip the filter, sort and bucketing
    // steps below.
    if (node.getIsBucket()) {
      childNodes = getNodeBucketer().getBucketContents(node, this);
    } else {
      List unfilteredChildren;
      // A node with a blank id is a root position, so its children are the definition's root nodes
      // for this path.
      if (StringUtils.isBlank(node.getId())) {
          unfilteredChildren = getTreeDefinition().getRootNodes(pParentPath);
      } 
      else {
        // Start 0 with count -1 asks for all children at once.
        unfilteredChildren =
        // If child count ever becomes a limited view, then pass the actual 
        // position and count in here instead of 0, -1
        getTreeDefinition().getChildren(
          node.getPath(), node.getId(), node.getType(), null, 0, -1);
      }

      // Filtering, then sorting, then bucketing makes the buckets group only visible nodes, in
      // sorted order.
      List filteredNodes = filterNodes(unfilteredChildren);
      List sortedNodes = sortNodes(filteredNodes);
      // No search term applies when browsing, so null is passed.
      List bucketedNodes = bucketizeNodes(node, sortedNodes, null); // null is for search-term param

      childNodes.addAll(bucketedNodes);
    }

    return childNodes;
  }
}
