package atg.web.tree;

/**
 *
 * <p>TreeNodeFactory's are specialized service object used to take a TreeNode
 * and a hierarchical path and convert them to a fully developed
 * "populated" TreeNode object that is ready to use.  They also create
 * fake nodes, placeholders for nodes whose full information may not be
 * readily available.</p>
 *
 **/
public interface TreeNodeFactory
{

  /**
   * Implementations turn path strings into TreeNode objects. TreeNode uses createNode(String,
   * TreeDefinition) to rebuild parents while it walks a path.
   */
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeNodeFactory.java#2 $$Change: 651448 $";

  /**
   * Creates a node object for the given path whose properties are not yet
   * populated.  Pass it to populateNode() to make it ready to use.
   **/
  public TreeNode createNodeInfo(String pPath) 
    throws TreeException;
  
  /**
   * Given a pre-built node (with just the path for instance) this method will
   * convert the incoming to a fully populated node.
   **/
  public TreeNode populateNode(TreeNode pNode, TreeDefinition pTreeDef) 
    throws TreeException;

  /**
   * Given the hierarchical path representation of the node and an associated 
   * TreeDefinition this method creates a "TreeNode" object with all of the
   * pertinent data needed to work with tree code.
   **/
    public TreeNode createNode(String pPath, TreeDefinition pTreeDef)
        throws TreeException ;
    
    /**
     * This overload takes the parent's path and the asset's URI rather than the node's own path.
     */
    public TreeNode createNode(String pParentPath, String pAssetURI, TreeDefinition pTreeDef)
        throws TreeException ;
    
    /**
     * Unlike the other methods, this declares no TreeException and needs the concrete
     * BasicTreeDefinition.
     */
    public TreeNode createFakeNode(String pNodeName, String pNodeId, BasicTreeDefinition pTreeDef);

}
