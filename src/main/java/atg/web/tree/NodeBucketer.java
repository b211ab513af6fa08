package atg.web.tree;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Groups a long list of child nodes into bucket nodes of at most
 * bucketSize nodes each, and gives back the nodes of a bucket.</p>
 *
 * <p>A bucket's path is its parent's path followed by one bucket entry:
 * the bucket indicator, the type of its first node, its starting index, the
 * starting index plus its size, and either the parent's type and id or the
 * root indicator (see TreeNode.initializePath).</p>
 **/
public class NodeBucketer extends GenericService
{
  //-------------------------------------
  // property: bucketSize
  int mBucketSize = 100;

  /**
   * Sets the largest number of nodes one bucket holds.
   **/
  public void setBucketSize(int pBucketSize) {
    mBucketSize = pBucketSize;
  }

  public int getBucketSize() {
    return mBucketSize;
  }

  //-------------------------------------

  /**
   * Returns pNodes as they are when they fit in one bucket; otherwise
   * returns bucket nodes for them, in order.
   *
   * @param pParent the node whose children pNodes are; a node without an
   * id stands for the root position
   * @param pNodes the filtered and sorted children
   * @param pTreeDef the definition of the tree
   **/
  public List bucketizeNodes(TreeNode pParent, List pNodes, TreeDefinition pTreeDef) {
    if (pNodes == null || pNodes.size() <= getBucketSize()) {
      return pNodes;
    }
    List buckets = new ArrayList();
    for (int start = 0; start < pNodes.size(); start += getBucketSize()) {
      int end = Math.min(start + getBucketSize(), pNodes.size());
      TreeNode first = (TreeNode) pNodes.get(start);
      TreeNode last = (TreeNode) pNodes.get(end - 1);

      TreeNode bucket = new TreeNode();
      bucket.setTreeDef(pTreeDef);
      bucket.setIsBucket(true);
      bucket.setType(first.getType());
      bucket.setStartingIndex(start);
      bucket.setBucketSize(end - start);
      // a bucket under the root position carries no parent type and id
      if (pParent != null && !StringUtils.isBlank(pParent.getId())) {
        bucket.setParentType(pParent.getType());
        bucket.setParentId(pParent.getId());
      }
      bucket.initializePath(pParent == null ? null : pParent.getPath());
      bucket.setLabel(first.getLabel() + " - " + last.getLabel());
      bucket.setHasChildren(true);
      bucket.setIsSelectable(false);
      bucket.setIsCheckable(false);
      buckets.add(bucket);
    }
    return buckets;
  }

  /**
   * Returns the nodes of the given bucket: the children of its parent,
   * filtered and sorted as the tree does, from the bucket's starting index
   * on, as many as the bucket holds.
   **/
  public List getBucketContents(TreeNode pBucket, BucketingTree pTree) throws TreeException {
    TreeDefinition treeDef = pTree.getTreeDefinition();
    String path = pBucket.getPath();
    // the factory reads the bucket fields back from the path
    TreeNode info = treeDef.getTreeNodeFactory().createNodeInfo(path);
    String parentPath = TreeNode.getParentPath(path);

    List children;
    if (TreeNode.sRootIndicator.equals(info.getParentType())) {
      children = treeDef.getRootNodes(parentPath);
    } else {
      children = treeDef.getChildren(parentPath, info.getParentId(), info.getParentType(), null, 0, -1);
    }
    if (pTree instanceof BucketingTreeImpl) {
      BucketingTreeImpl tree = (BucketingTreeImpl) pTree;
      children = tree.sortNodes(tree.filterNodes(children));
    }

    int start = Math.min(info.getStartingIndex(), children.size());
    int end = Math.min(info.getStartingIndex() + info.getBucketSize(), children.size());
    return new ArrayList(children.subList(start, end));
  }
}
