/*
 * Serves a two-type tree from an in-memory map filled through the constructor and add. The nodes
 * method is the single source of children for both the roots and any parent, while the type,
 * parent and container answers are fixed, so every type lives in one container.
 */
package atg.web.tree;

import atg.web.service.IconRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree of ids held in a map, container /test/tree/Map: ids starting with "f" are folders,
 * the others docs; only folders are parents.
 */
public class MapTreeDefinition extends BasicTreeDefinition
{
  public static final String CONTAINER = "/test/tree/Map";

  /**
   * The map is keyed by parent id, with null (which HashMap allows) holding the roots; a parent
   * missing from the map has no children.
   */
  Map<String, List<String>> mChildren = new HashMap<String, List<String>>();

  /**
   * Adds pParent (null for the roots) with its children.
   */
  public MapTreeDefinition(String pParent, String... pChildren)
  {
    mChildren.put(pParent, Arrays.asList(pChildren));
    // Nodes are built through this factory, and nodes casts it back to BasicTreeNodeFactory to
    // make their paths.
    setTreeNodeFactory(new BasicTreeNodeFactory());
    setIconRegistry(new IconRegistry());
  }

  public MapTreeDefinition add(String pParent, String... pChildren)
  {
    // Adding the same parent again replaces its list, and returning this allows chaining in field
    // initializers.
    mChildren.put(pParent, Arrays.asList(pChildren));
    return this;
  }

  static String type(String pId)
  {
    return pId.startsWith("f") ? "folder" : "doc";
  }

  List nodes(String pPath, String pParent, String pChildType)
  {
    List nodes = new ArrayList();
    List<String> ids = mChildren.get(pParent);
    // The null check in the loop condition turns an unknown parent into an empty list.
    for (int i = 0; ids != null && i < ids.size(); i++) {
      if (pChildType == null || pChildType.equals(type(ids.get(i)))) {
        TreeNode node = new TreeNode();
        node.setId(ids.get(i));
        node.setType(type(ids.get(i)));
        node.setLabel(ids.get(i));
        node.setTreeDef(this);
        // The node's path is the parent's path with the node's own segment appended.
        node.setPath(((BasicTreeNodeFactory) getTreeNodeFactory()).createNodePath(pPath, node));
        nodes.add(node);
      }
    }
    return nodes;
  }

  public List getRootNodes(String pPath) { return nodes(pPath, null, null); }

  public List getChildren(String pPath, String pId, String pType, String pChildType, int pStart, int pCount)
  {
    return nodes(pPath, pId, pChildType);
  }

  /**
   * Every node reports both types, docs included; only the map decides which nodes really have
   * children.
   */
  public List getChildTypes(TreeNode pNode) { return Arrays.asList("folder", "doc"); }
  public List getParentTypesForType(String pType) { return Arrays.asList("folder"); }
  public Collection getPossibleParentTypes(List pNodePaths) { return getParentTypesForType(null); }
  public String getContainerName(String pType) { return CONTAINER; }
  public String getContainerPath(String pType) { return CONTAINER; }
  public Collection getFullyQualifiedTypes() { return Arrays.asList(CONTAINER + ":folder", CONTAINER + ":doc"); }
}
