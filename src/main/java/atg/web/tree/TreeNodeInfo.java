package atg.web.tree;

/**
 *
 * <p>TreeNodeInfos act as path representations of nodes within a Tree.</p>
 *
 * <p>Each entry of a path is delimited by the string "$div$".  Inner
 * elements within each entry are delimited by the string "_div_".</p>
 *
 * <ul>
 *    $div$super_type_div_id
 * </ul>
 *
 * <p>Bucket entries are made of the bucket indicator, the type, the
 * starting and ending index and either the parent type and id or the
 * root indicator, each separated by "_div_".</p>
 *
 *
 * @beaninfo
 *   description: this
 *
 **/
public class TreeNodeInfo {

  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeNodeInfo.java#2 $$Change: 651448 $";

  //---------------------------------------------------------------
  //=== CONSTANTS
  //---------------------------------------------------------------

  public static String sPathEntryDivider = "$div$";
  /**
   * These delimiters are public and not final. Changing one at runtime changes both how paths are
   * built and how they are split, so paths built earlier no longer parse. An id or type that
   * contains a delimiter string would split its entry.
   */
  public static String sPathInnerDivider = "_div_";
  public static String sBucketIndicator = "bucket";
  public static String sFakeNodeType = "fake";
  public static String sRootIndicator = "root";

  //---------------------------------------------------------------
  //=== PROPERTIES
  //---------------------------------------------------------------
  
  String mPath;
  public void setPath (String pPath) {mPath = pPath;}
  public String getPath() {return mPath;}

  String mId;
  public void setId (String pId) {mId = pId;}
  public String getId () {return mId;}

  protected String mType = null;
  public void setType(String pType) {mType = pType;}
  public String getType() {return mType;}
  
  String mParentId;

  /**
   * Beaninfo:
   *  <ul>
   *   <li> name: 
   *   <li> client-property: default default
   *   <li> derived: true
   *   <li> deriveFrom: "<getter>"
   *  </ul
   */
  public void setParentId(String pParentId)
  {
    mParentId = pParentId;
  }
  public String getParentId() {return mParentId;}

  String mParentType;
  public void setParentType(String pParentType) {mParentType = pParentType;}
  public String getParentType() {return mParentType;}

  /**
   * Indicates whether or not this item is a fake node, a placeholder
   * rather than a direct reference to an object
   **/
  boolean mIsFake = false;
  public void setIsFake(boolean pIsFake) {mIsFake = pIsFake;}
  public boolean getIsFake() {return mIsFake;}

  /**
   * A flag indicating to the tree renderer whether this item represents 
   * a bucket of leaf or folder items or a regular leaf/folder
   **/
  boolean mIsBucket = false;
  public void setIsBucket(boolean pIsBucket) {mIsBucket = pIsBucket;}
  public boolean getIsBucket() {return mIsBucket;}

  /**
   * Property bucketSize tells what the real number of nodes this bucket holds from even 
   * one to the maximum bucket size
   **/
  int mBucketSize = -1;
  public void setBucketSize(int pBucketSize) {mBucketSize = pBucketSize;}
  public int getBucketSize() {return mBucketSize;}

  /**
   * Startindex tells what the real starting node in the collection to display
   * This is to show that we have separated the collection of nodes
   * into buckets that begin in the first node and end in the last node
   * in the collection, as defined by the implementing tree layer
   **/
  int mStartingIndex = -1;
  public void setStartingIndex(int pStartingIndex) {mStartingIndex = pStartingIndex;}
  public int getStartingIndex() {return mStartingIndex;}

  //---------------------------------------------------------------
  //=== PATH TRAVERASAL METHODS
  //---------------------------------------------------------------
  
  public static String getParentPath (String pPath) {
    // A null path throws NullPointerException. A path with no divider has no parent.
    if (pPath.lastIndexOf(sPathEntryDivider) == -1) {
      return null;
    } else {
      return pPath.substring(0, pPath.lastIndexOf(sPathEntryDivider));
    }
  }

  /**
   * Example: "$div$a_div_1$div$b_div_2" gives "b_div_2", and getParentPath gives "$div$a_div_1". A
   * path with no divider is returned whole.
   */
  public static String getLastPathEntry (String pPath) {
    if (pPath.lastIndexOf(sPathEntryDivider) == -1) {
      return pPath;
    } else {
      int lastEntryStarts = pPath.lastIndexOf(sPathEntryDivider) + sPathEntryDivider.length();
      return pPath.substring(lastEntryStarts);
    }
  }

}
