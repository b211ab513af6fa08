package atg.web.tree;

import java.util.List;

/**
 * Implemented by trees that group children into bucket nodes. getChildren accepts either a bucket
 * path or a non-bucket node path.
 */
public interface BucketingTree
{
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/BucketingTree.java#2 $$Change: 651448 $";

    /**
      for a bucket node, return the list of child nodes. Note that the path may be a bucket
      path, or the bucket of a non-bucket node.
     */
    public List getChildren(String pPath) throws TreeException;

    /**
      return the tree definition of the tree.
     */
    public TreeDefinition getTreeDefinition();

    /**
      return the bucketer used for this node.
     */
    public NodeBucketer getNodeBucketer();
}
