package atg.web.tree.vfs;

import atg.web.tree.TreeNode;

/**
 * TreeNode representation for a node in a VFS-based tree
 **/
public class VFSTreeNode extends TreeNode {
  public static String  CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/VFSTreeNode.java#2 $$Change: 651448 $";
  
  //-------------------- Public

  /** 
   * Constructs a new VFSTreeNode.  
   **/
  public VFSTreeNode()
  {
    super();
  }

  //-------------------
  // mIsFolder
  private boolean mIsFolder = false;

  /**
   * Set by the factory from VirtualFile.isDirectory. The sorter reads it to put folders first, and
   * copyTreeNodeProperties carries it over.
   */
  public void setIsFolder( boolean pIsFolder ) {
    mIsFolder = pIsFolder;
  }

  public boolean getIsFolder() {
    return mIsFolder;
  }

  //-------------------

}
