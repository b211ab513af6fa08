package atg.web.tree.sort;

import atg.core.util.ArraySorter;
import atg.core.util.SortOrder;
import atg.nucleus.GenericService;
import atg.web.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the <code>NodeSorter</code> interface for
 * sorting tree nodes.
 * <p>
 * This implementation of the <code>NodeSorter</code> interface
 * will sort the list of tree nodes based on their labels.
 * Two nodes are treated as equal if either label is null.
 * If sorting fails, the original list is returned.
 * <p>
 * This implementation of the <code>NodeSorter</code> interface
 * makes use of the ATG core sorting framework, atg.core.util.
 */

public class LabelSorter 
  extends GenericService
  implements NodeSorter
{

  //-------------------------------------
  /**
   * Class Version string
   */
    
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/sort/LabelSorter.java#2 $$Change: 651448 $";

  //-------------------------------------

  private static LabelSortOrder sItemSorter = null;
  
  /**
   * A null list or one with fewer than two nodes is returned as the same instance. Larger lists
   * come back as a new ArrayList.
   */
  public List sortNodes(List pNodes) 
  { 
    if (pNodes != null && pNodes.size() > 1) 
    { 
      List sortedList = new ArrayList();      
      Object[] nodes = pNodes.toArray(); 
      try 
      { 
        // A non-TreeNode element throws ClassCastException in LabelSortOrder. That exception is
        // caught below.
        Object[] sorted = ArraySorter.sort(nodes, getSortOrder()); 
        for(int i = 0; i < sorted.length; i++) 
        { 
          sortedList.add(sorted[i]); 
        } 
      } 
      catch(Exception e) 
      { 
        // On any sorting failure the caller gets the original list instance back in its original
        // order.
        sortedList = pNodes; 
        if(isLoggingError()) 
           logError(e); 
      } 
      return sortedList;
    } 
    else 
      return pNodes; 
  } 
  
 
  //--------------------------------------
  /**
   * ***************************************************************************
   * Gets the SortOrder that determines how the <code>LabelSorter</code>
   * compares nodes.
   *
   * @return a SortOrder for <code>LabelSorter</code>
   *******************************************************************************/
  private LabelSortOrder getSortOrder()
  {
    // The static instance is created on first use without synchronization. LabelSortOrder holds no
    // state, so an extra instance made by concurrent callers changes no result.
    if (sItemSorter == null)
      sItemSorter = new LabelSortOrder();
    return sItemSorter;
  }

  
  //**********************************************
  /** 
   * This class determines how the <code>LabelSorter</code> compares nodes
   * (TreeNodes).
   */
  private static class LabelSortOrder 
    implements SortOrder 
  { 
    // Returns a negative integer, zero, or a positive integer 
    // as the first argument is less than, equal to, or greater than the second
    public int order(Object pObject1, Object pObject2) { 
      // Both arguments must be TreeNodes.
      TreeNode item1 = (TreeNode) pObject1;
      TreeNode item2 = (TreeNode) pObject2;

      String name1 = item1.getLabel();
      String name2 = item2.getLabel();

      // A null label on either side counts as equal to the other node.
      if (name1 != null && name2 != null) {
        // String.compareTo is case-sensitive and compares character codes, so "Zeta" sorts before
        // "alpha".
        return name1.compareTo(name2);
      } else {
        return 0;
      }
    }
  } // end private class LabelSortOrder implements SortOrder
}
