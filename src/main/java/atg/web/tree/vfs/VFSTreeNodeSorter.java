package atg.web.tree.vfs;

import atg.core.util.ArraySorter;
import atg.core.util.SortOrder;
import atg.nucleus.GenericService;
import atg.web.tree.sort.NodeSorter;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for sorting nodes with folders first, then by label.
 */
public class VFSTreeNodeSorter extends GenericService implements NodeSorter
{

  public static String  CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/VFSTreeNodeSorter.java#2 $$Change: 651448 $";

  /**
   * Shared sort order, created on first use.
   */
  private static FileSortOrder sItemSorter = null;

  /**
   * Sorts a list of tree nodes. 
   *
   * @param pNodes The list of tree nodes to sort
   * @return The list of nodes sorted
   */
  public List sortNodes( List pNodes )
  {
    // Null, empty and single-element lists come back as the same instance; otherwise a new list is
    // returned.
    if( pNodes == null || pNodes.size() <= 1 ) {
      return pNodes;
    }

    List sortedList = new ArrayList();
    Object arr[] = pNodes.toArray();

    try {
      // Sort the nodes
      arr = ArraySorter.sort( arr, getSortOrder() );

      for( int i = 0; i < arr.length; i++ ) {
        sortedList.add( arr[i] );
      }
    } catch( Exception e ) {
      // log error and return nodes in original order
      sortedList = pNodes;
      // If sorting fails, for example on an element that is not a VFSTreeNode, the original list
      // is returned unchanged.
      if( isLoggingError() )
        logError( e );
    }

    return sortedList;
  }
  
  
  /** 
   * Gets the sort order
   **/
  private FileSortOrder getSortOrder() {
    // FileSortOrder keeps no state, so an extra instance made by a concurrent first call does no
    // harm.
    if( sItemSorter == null ) { 
      sItemSorter = new FileSortOrder();
    } 
    return sItemSorter;
  } 


  /**
   * A sort order to sort the tree items. Items are sorted based
   * with folders first, then sorted by the item label.
   */
  private static class FileSortOrder implements SortOrder
  {
    private static final int OBJECT_1_FIRST = -1;
    private static final int OBJECT_2_FIRST = 1;
    private static final int INDETERMINATE_ORDER = 0;

    /**
     * Determines the ordering of the two objects.
     * Result is one of the following:
     * <ul>
     * <li> OBJECT_1_FIRST: Object 1 should be before object 2
     * <li> OBJECT_2_FIRST: Object 1 should be after object 2
     * <li> INDETERMINATE_ORDER: Ordering is unknown
     * </ul>
     * When both are folders or both are files, the result is the
     * label comparison.
     *
     * @param pObject1 First object to compare
     * @param pObject2 Second object to compare
     * @return One of values as indicated above
     */
    public int order( Object pObject1, Object pObject2 )
    {

      VFSTreeNode item1 = (VFSTreeNode)pObject1;
      VFSTreeNode item2 = (VFSTreeNode)pObject2;

      // grab item labels
      String name1 = item1.getLabel();
      String name2 = item2.getLabel();
      boolean itemIsFolder1 = item1.getIsFolder();
      boolean itemIsFolder2 = item2.getIsFolder();

      // if item is a folder, we want it to sort first
      if( itemIsFolder1 && !itemIsFolder2 ) {
        return OBJECT_1_FIRST;
      }

      // if item is a folder, we want it to sort first
      if( !itemIsFolder1 && itemIsFolder2 ) {
        return OBJECT_2_FIRST;
      }

      // If types are the same, we sort based on name, case sensitive
      if( name1 != null && name2 != null ) {
        // Case-sensitive, so "Zeta" sorts before "alpha". A null label on either side counts as
        // equal.
        return name1.compareTo( name2 );
      }

      return INDETERMINATE_ORDER;
    }
  }  // class FileSortOrder
} // VFSTreeNodeSorter
