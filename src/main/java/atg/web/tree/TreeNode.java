package atg.web.tree;

import atg.core.util.StringUtils;
import atg.service.perfmonitor.PerformanceMonitor;
import atg.web.service.IconRegistry;

import java.util.ArrayList;

/**
 *
 * <p>TreeNodes act as path representations of nodes within a Tree.  Besides
 * the path information inherited from TreeNodeInfo, a TreeNode holds its
 * display label, icon, tool tip and style, and the open/checked/selected
 * state of the node.</p>
 *
 *
 * @beaninfo
 *   description: This item is a TreeNode, which represents one part of a
*    tree. Each node has a parent, in which it is nested, a list of its
*    supertypes, it's unique id and type, and a display label associated with it.
*    Each Node can actually be a bucket of nodes.
 *
 **/
public class TreeNode extends TreeNodeInfo {

  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeNode.java#2 $$Change: 651448 $";

  //---------------------------------------------------------------
  //=== PROPERTIES
  //---------------------------------------------------------------
  
  TreeDefinition mTreeDef;
  String mURI;

  public void setTreeDef (TreeDefinition pTreeDef) {
    mTreeDef = pTreeDef;
  }
  public TreeDefinition getTreeDef () {
    return mTreeDef;
  }

  public void setURI (String pURI) {
    mURI = pURI;
  }
  public String getURI() {
    return mURI;
  }

  String mLabel;
  
  /**
   * The display label of this node.
   **/
  public void setLabel (String pLabel) {mLabel = pLabel;}
  public String getLabel () {return mLabel;}
  protected IconRegistry.IconUrl mIconName = null;
  public IconRegistry.IconUrl getIconName() { return mIconName; }
  public void setIconName(IconRegistry.IconUrl pIconName) { mIconName = pIconName; } 
  
  String mToolTipText;
  public void setToolTipText(String pToolTipText) { mToolTipText = pToolTipText; } 
  public String getToolTipText() { return mToolTipText; } 

  protected ArrayList mSuperTypes = null;
  
  public void setSuperTypes(ArrayList pSuperTypes) {
    mSuperTypes = pSuperTypes;
  }  
  public ArrayList getSuperTypes() {
    return mSuperTypes;
  } 
  
  
  protected String mContainerName = null;
  public void setContainerName(String pContainerName) {
    mContainerName = pContainerName;
  }  
  public String getContainerName() {
    return mContainerName;
  } 
  
  boolean mHasChildren = false;
  boolean mHasChildrenInitialized = false;
  /**
   * Beaninfo:
   *  <ul>
   *   <li> name: 
   *   <li> client-property: default default
   *   <li> derived: true
   *   <li> deriveFrom: "<getter>"
   *  </ul
   */
  public void setHasChildren(boolean pHasChildren) {
    mHasChildren = pHasChildren;
    // sometimes this might be derived, rather than set
    mHasChildrenInitialized = true;
  }
  /**
   * The tree definition is asked only on the first call, and only if setHasChildren has not
   * already supplied a value. After that the cached answer is returned even if children change
   * later. A tree definition must be set before the first call.
   */
  public boolean getHasChildren() 
    throws TreeException 
  {

    if (mHasChildrenInitialized == false) {

      // If hasChildren throws, the operation is still ended and the initialized flag stays false,
      // so the next call asks the tree definition again.
      PerformanceMonitor.startOperation("Tree144120",
                                        "hasChildren");
      try {
        mHasChildren = getTreeDef().hasChildren(this);
      } finally {
        PerformanceMonitor.endOperation("Tree144120",
                                        "hasChildren");
      }

      mHasChildrenInitialized = true;
    }
    
    return mHasChildren;
  }

  /**
   * Indicates whether this node is open or not, or whether its children
   * are visible.
   *
   **/
  boolean mIsOpen = false;
  public void setIsOpen(boolean pIsOpen) {mIsOpen = pIsOpen;}
  public boolean getIsOpen() {return mIsOpen;}

  /**
   * Indicates whether or not the node is checked.
   **/
  boolean mIsChecked = false;
  public void setIsChecked(boolean pIsChecked) {mIsChecked = pIsChecked;}
  public boolean getIsChecked() {return mIsChecked;}
  
  /**
   * Indicates whether or not the node is highlighted.
   **/
  boolean mIsHighlighted = false;
  public void setIsHighlighted(boolean pIsHighlighted) {mIsHighlighted = pIsHighlighted;}
  public boolean getIsHighlighted() {return mIsHighlighted;}
  
  /**
   * Indicates whether or not the node is selected.
   **/
  boolean mIsSelected = false;
  public void setIsSelected(boolean pIsSelected) {mIsSelected = pIsSelected;}
  public boolean getIsSelected() {return mIsSelected;}

  /**
   * Indicates whether or not the node can be selected or not.
   **/
  boolean mIsSelectable = true;
  public void setIsSelectable(boolean pIsSelectable) {mIsSelectable = pIsSelectable;}
  public boolean getIsSelectable() {return mIsSelectable;}
  
  /**
   * Indicates whether or not the node can be checked or not.
   **/
  boolean mIsCheckable = true;
  public void setIsCheckable(boolean pIsCheckable) {mIsCheckable = pIsCheckable;}
  public boolean getIsCheckable() {return mIsCheckable;}

  /**
   * The style constant to use when displaying this node.
   **/
  String mStyle = null;
  public void setStyle(String pStyle) { mStyle = pStyle; }
  public String getStyle() { return mStyle; }
  
  /**
   * Holds the types of children that the tree for this node will fetch.
   **/
  String mChildTypes;
  public void setChildTypes (String pChildTypes) { mChildTypes = pChildTypes; }
  public String getChildTypes () {return mChildTypes;}

  //---------------------------------------------------------------
  //=== PATH TRAVERSAL METHODS
  //---------------------------------------------------------------

  /**
   * Returns a parent of this node that in terms of the tree hierarchy,
   * is an actual parent of this node.  The reason we bother with this is
   * because the path hierarchy may contain pseudo nodes, like buckets,
   * which are skipped here.
   **/
  public TreeNode getNonBucketParent () throws TreeException {

    // Walks up one path entry at a time and rebuilds each ancestor through the factory until it
    // reaches one that is not a bucket. Returns null for a blank path, or once no divider is left.
    TreeNode parent = null;
    
    String path = getPath();

    if(StringUtils.isBlank(path)) {
      return null;
    }
    
    // loop until we hit a node that is not a bucket
    do {


      // If the only divider is at index 0, the prefix is an empty string, and that empty string is
      // still passed to createNode.
      int lastindex = path.lastIndexOf(sPathEntryDivider);

      if (lastindex == -1) {
        parent = null;
      } else {
        parent = getTreeDef().getTreeNodeFactory().createNode(path.substring(0, lastindex), getTreeDef());
      }

      if (parent != null) {
        // The next step strips from the path the factory gave back, not from the string that was
        // cut here.
        path = parent.getPath();
      }

    } while ((parent != null && parent.getIsBucket() == true));

    return parent;
  }
  
  /**
   * Returns the TreeNode object corresponding to the parent 
   * of this object.
   **/
  public TreeNode getParent () throws TreeException {
 
    // Unlike getNonBucketParent, this returns the direct parent entry even when that parent is a
    // bucket.
    String path =  getPath();

    if(StringUtils.isBlank(path)) {
      return null;
    }

    int lastindex = path.lastIndexOf(sPathEntryDivider);

    if (lastindex == -1) {
      return null;
    }

    TreeNode parent = getTreeDef().getTreeNodeFactory().createNode(path.substring(0, lastindex), getTreeDef());
    
    return parent;

  }

  /**
   * Informs the caller whether or not the given node is a fake
   * node, or node placeholder, that was used to hold the place 
   * of the real node defined by the input node path
   */
  public static boolean isFakeNode (String pNodePath) {
    // a null path is never a fake node
    if(pNodePath != null) {
      // Only the last entry is tested, so a real node below a fake ancestor is not reported as
      // fake.
      return  (getLastPathEntry(pNodePath).startsWith(sFakeNodeType));
    }
    return false;
  }

  //---------------------------------------------------------------
  //=== SUPPORT
  //---------------------------------------------------------------
  
  @Override
  public String toString () {
    StringBuffer buf = new StringBuffer();

    buf.append("\n path = ").append(getPath());
    buf.append("\n item id = ").append(getId());
    buf.append("\n item type = ").append(getType());
    buf.append("\n item super types = ").append(getSuperTypes());
    buf.append("\n label= ").append(getLabel());
    buf.append("\n parent id = ").append(getParentId());
    buf.append("\n parent type = ").append(getParentType());
    buf.append("\n is bucket = ").append(getIsBucket());
    buf.append("\n starting index = ").append(getStartingIndex());
    buf.append("\n bucket size = ").append(getBucketSize());

    return buf.toString();
  }

  //---------------------------------------------------------------
  //=== INITIALIZATION
  //---------------------------------------------------------------
 
  /**
   * Builds a path String based on this information and assigns it to the
   * instance variable.
   *
   * @param pParentPath are the path of this items parent.  
   **/ 
  public void initializePath (String pParentPath) {
    
    // Example with a blank parent path, type item and id 42: "$div$item_div_42". The same node
    // under parent path "$div$p" becomes "$div$p$div$item_div_42".
    StringBuffer path = new StringBuffer();

    if (StringUtils.isBlank(pParentPath)) {
      path.append(sPathEntryDivider);
    } else {
      path.append(pParentPath).append(sPathEntryDivider);
    }
    
    // BUCKET Node
    if (getIsBucket() == true) {
      
      // Example of a bucket of type T with starting index 0 and size 25 under a root parent:
      // "bucket_div_T_div_0_div_25_div_root". The third field is start plus size, not the last
      // index.
      path.append(sBucketIndicator).append(sPathInnerDivider).append(getType());
      path.append(sPathInnerDivider).append(getStartingIndex());
      path.append(sPathInnerDivider).append(getStartingIndex() + getBucketSize());
      path.append(sPathInnerDivider);
      
      if(StringUtils.isBlank(getParentType())) {
        path.append(sRootIndicator);
      } else {
        path.append(getParentType()).append(sPathInnerDivider).append(getParentId());      
      }
    } 
    // ID Node - leaf or category
    else {
      path.append(getType()).append(sPathInnerDivider).append(getId());
      
    }
    setPath(path.toString());
  }

}
