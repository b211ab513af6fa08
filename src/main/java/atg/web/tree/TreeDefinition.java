package atg.web.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>A TreeDefinition tells how the assets of one container (a repository,
 * a file system, the component container) form a tree: which nodes are the
 * roots, which are the children of a node, and which types may be parents
 * of which.</p>
 *
 * <p>Types are named per container; a fully qualified type has the form
 * <code>containerPath:type</code>.</p>
 **/
public interface TreeDefinition
{
  /**
   * Returns the factory that turns node paths and asset URIs into TreeNodes.
   **/
  public TreeNodeFactory getTreeNodeFactory();

  /**
   * Returns the nodes shown at the top of the tree.
   *
   * @param pPath the path of the root position
   **/
  public List getRootNodes(String pPath) throws TreeException;

  /**
   * Returns the children of the node with the given path, id and type.
   *
   * @param pChildType the type of children to return; null for every type
   * @param pStartIndex the index of the first child to return
   * @param pCount the number of children to return; -1 for all
   **/
  public List getChildren(String pPath, String pId, String pType,
                          String pChildType, int pStartIndex, int pCount)
    throws TreeException;

  /**
   * Returns whether the given node has at least one child.
   **/
  public boolean hasChildren(TreeNode pNode) throws TreeException;

  /**
   * Returns the names of the types the given node may have as children.
   **/
  public List getChildTypes(TreeNode pNode) throws TreeException;

  /**
   * Returns the types that may be parents of an asset of the given type.
   **/
  public List getParentTypesForType(String pType);

  /**
   * Returns the types that may be parents of all the nodes with the given paths.
   **/
  public Collection getPossibleParentTypes(List pNodePaths);

  /**
   * Returns the given type followed by the types it derives from.
   **/
  public ArrayList getSuperTypesForType(String pType);

  /**
   * Returns whether the given node is of the given type.
   **/
  public boolean isNodeOfType(TreeNode pNode, String pTestTypeName);

  /**
   * Returns the nearest node, from the given one up, that may be the
   * parent of a new asset of the given type; null if there is none.
   **/
  public TreeNode getNearestPossibleParent(String pTypeToCreate, String pPossibleParentPath);

  /**
   * Returns the name of the container holding assets of the given type.
   **/
  public String getContainerName(String pType);

  /**
   * Returns the component path of the container holding assets of the given type.
   **/
  public String getContainerPath(String pType);

  /**
   * Returns every type of this tree as <code>containerPath:type</code>.
   **/
  public Collection getFullyQualifiedTypes();

  /**
   * Returns the tree paths that lead to the asset with the given URI.
   **/
  public List getFamilyTreePaths(String pAssetURI) throws TreeException;

  /**
   * Returns the name of the given type to show to the user.
   **/
  public String getDisplayNameForType(String pType);
}
