package atg.web.tree;

/**
 * TreeNodeFilters define a process by which a certain set of nodes are filtered
 * in or out of a list of open nodes
 *
 *
 **/
public interface TreeNodeFilter
{
  //---------------------------------------------------------------
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeNodeFilter.java#2 $$Change: 651448 $";

  /**
   * Returns whether or not the input TreeNode object is 
   * allowed in the list to manipulate.
   **/
  public boolean accept(TreeNode pNodeInfo);
  
}
