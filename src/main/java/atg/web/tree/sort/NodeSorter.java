package atg.web.tree.sort;

import java.util.List;

/**
 * This interface defines behavior for sorting nodes.
 *<p>
 * Implement this interface to perform custom sorting of <code>TreeNodes
 * </code> 
 * (in a {@link atg.web.tree.TreeDefinition TreeDefinition} implementation) 
 * based on criteria you define. This custom sorting is accomplished
 * by calling the sortNodes() method implemented by your
 * <code>NodeSorter</code> implementation class.
 */
public interface NodeSorter 
{

  //-------------------------------------
  /**
   * Class Version string
   */
    
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/sort/NodeSorter.java#2 $$Change: 651448 $";

  //-------------------------------------

  /**
   * ****************************************************************************
   * Sorts a list of TreeNodes.
   * <p>
   * @param pNodes - the List of TreeNodes to be sorted
   * @return the sorted List of TreeNodes.
   ******************************************************************************/
  public List sortNodes(List pNodes);

}
