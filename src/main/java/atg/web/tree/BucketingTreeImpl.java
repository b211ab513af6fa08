package atg.web.tree;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.web.tree.sort.NodeSorter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>A tree over a TreeDefinition that filters, sorts and buckets the
 * children of each node.</p>
 *
 * <p>The children of a node are the definition's root nodes when the node
 * has no id, and its children from the definition otherwise. They pass
 * every configured TreeNodeFilter, are ordered by the NodeSorter and, when
 * there are more than a bucket holds, grouped into bucket nodes by the
 * NodeBucketer. The children of a bucket node come from the NodeBucketer.</p>
 **/
public class BucketingTreeImpl extends GenericService implements BucketingTree
{
  //-------------------------------------
  // property: treeDefinition
  TreeDefinition mTreeDefinition;

  public void setTreeDefinition(TreeDefinition pTreeDefinition) {
    mTreeDefinition = pTreeDefinition;
  }

  public TreeDefinition getTreeDefinition() {
    return mTreeDefinition;
  }

  //-------------------------------------
  // property: nodeBucketer
  NodeBucketer mNodeBucketer;

  /**
   * Sets the bucketer; without one, children are never bucketed.
   **/
  public void setNodeBucketer(NodeBucketer pNodeBucketer) {
    mNodeBucketer = pNodeBucketer;
  }

  public NodeBucketer getNodeBucketer() {
    return mNodeBucketer;
  }

  //-------------------------------------
  // property: nodeSorter
  NodeSorter mNodeSorter;

  /**
   * Sets the sorter; without one, children keep the definition's order.
   **/
  public void setNodeSorter(NodeSorter pNodeSorter) {
    mNodeSorter = pNodeSorter;
  }

  public NodeSorter getNodeSorter() {
    return mNodeSorter;
  }

  //-------------------------------------
  // property: nodeFilters
  TreeNodeFilter[] mNodeFilters;

  /**
   * Sets the filters a node must all accept to be shown.
   **/
  public void setNodeFilters(TreeNodeFilter[] pNodeFilters) {
    mNodeFilters = pNodeFilters;
  }

  public TreeNodeFilter[] getNodeFilters() {
    return mNodeFilters;
  }

  //-------------------------------------

  /**
   * Returns the children of the node at pParentPath: bucket contents for a
   * bucket node, otherwise the filtered, sorted and bucketed root nodes or
   * children of the node.
   **/
  public List getChildren(String pParentPath) throws TreeException {
    TreeNode node = createNode(pParentPath);
    if (node.getIsBucket()) {
      return getNodeBucketer().getBucketContents(node, this);
    }
    List children;
    if (StringUtils.isBlank(node.getId())) {
      children = getTreeDefinition().getRootNodes(pParentPath);
    } else {
      children = getTreeDefinition().getChildren(node.getPath(), node.getId(), node.getType(), null, 0, -1);
    }
    return bucketizeNodes(node, sortNodes(filterNodes(children)), null);
  }

  /**
   * Creates the node at pPath through the definition's node factory.
   **/
  public TreeNode createNode(String pPath) throws TreeException {
    return getTreeDefinition().getTreeNodeFactory().createNode(pPath, getTreeDefinition());
  }

  /**
   * Returns a new list of the nodes that every node filter accepts.
   **/
  public List filterNodes(List pNodes) {
    List accepted = new ArrayList();
    Iterator iter = pNodes.iterator();
    while (iter.hasNext()) {
      TreeNode node = (TreeNode) iter.next();
      boolean accept = true;
      for (int i = 0; accept && mNodeFilters != null && i < mNodeFilters.length; i++) {
        accept = mNodeFilters[i].accept(node);
      }
      if (accept) {
        accepted.add(node);
      }
    }
    return accepted;
  }

  /**
   * Returns pNodes ordered by the node sorter, or as they are without one.
   **/
  public List sortNodes(List pNodes) {
    return (getNodeSorter() == null) ? pNodes : getNodeSorter().sortNodes(pNodes);
  }

  /**
   * Groups pNodes, the children of pParent, into buckets through the node
   * bucketer; without a bucketer returns them as they are. pSearchTerm is
   * the term that found the nodes when they are search results (null when
   * browsing); this implementation buckets both alike.
   **/
  public List bucketizeNodes(TreeNode pParent, List pNodes, String pSearchTerm) {
    if (getNodeBucketer() == null) {
      return pNodes;
    }
    return getNodeBucketer().bucketizeNodes(pParent, pNodes, getTreeDefinition());
  }
}
