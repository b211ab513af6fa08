package atg.web.tree.repository;

import atg.core.util.StringUtils;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemDescriptorContainer;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryUtils;
import atg.repository.RepositoryView;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.web.tree.BasicTreeDefinition;
import atg.web.tree.CannotDeleteNonEmptyContainerException;
import atg.web.tree.NoParentToRemoveFromException;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>A TreeDefinition that shows the items of a repository as a tree.</p>
 *
 * <p>Two properties configure it: rootItemTypes, the item types whose items
 * stand at the top of the tree when no item holds them, and childProperties,
 * which maps an item type to the name of its multi-valued item property that
 * holds its children (sub-types inherit the entry of their nearest
 * super-type). An item may be held by several parents.</p>
 *
 * <p>The item operations copy, link, move, unlink and delete items through
 * the tree; they need a MutableRepository. Items are named either by their
 * tree path, whose parent entry names the parent the item is seen under, or
 * as RepositoryItems.</p>
 **/
public class RepositoryTreeDefinition
  extends BasicTreeDefinition
{
  //-------------------------------------
  // property: repository
  Repository mRepository;

  /**
   * Sets the repository whose items the tree shows.
   **/
  public void setRepository(Repository pRepository) {
    mRepository = pRepository;
  }

  public Repository getRepository() {
    return mRepository;
  }

  //-------------------------------------
  // property: rootItemTypes
  String[] mRootItemTypes = new String[0];

  /**
   * Sets the item types whose items, when no item holds them, are the roots.
   **/
  public void setRootItemTypes(String[] pRootItemTypes) {
    mRootItemTypes = pRootItemTypes;
  }

  public String[] getRootItemTypes() {
    return mRootItemTypes;
  }

  //-------------------------------------
  // property: childProperties
  Map mChildProperties = new HashMap();

  /**
   * Sets, for each item type that holds children, the name of the
   * multi-valued item property that holds them.
   **/
  public void setChildProperties(Map pChildProperties) {
    mChildProperties = pChildProperties;
  }

  public Map getChildProperties() {
    return mChildProperties;
  }

  //---------------------------------------------------------------------------
  // Reading the tree
  //---------------------------------------------------------------------------

  /**
   * Returns the nodes of the items of the root item types that no item holds.
   **/
  public List getRootNodes(String pPath) throws TreeException
  {
    try {
      List roots = new ArrayList();
      for (int i = 0; i < mRootItemTypes.length; i++) {
        RepositoryView view = getRepository().getView(mRootItemTypes[i]);
        RepositoryItem[] items = view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
        for (int j = 0; items != null && j < items.length; j++) {
          if (!roots.contains(items[j]) && getParentItems(items[j]).isEmpty())
            roots.add(items[j]);
        }
      }
      return createNodes(pPath, roots);
    }
    catch (RepositoryException e) {
      throw new TreeException(e);
    }
  }

  /**
   * Returns the nodes of the children of the item pId of type pType, those
   * of type pChildType (or a sub-type) when it is not null, from pStartIndex
   * on, pCount of them (-1 for all).
   **/
  public List getChildren(String pPath, String pId, String pType,
                          String pChildType, int pStartIndex, int pCount)
    throws TreeException
  {
    try {
      List children = new ArrayList();
      RepositoryItem parent = StringUtils.isBlank(pId) ? null : getRepository().getItem(pId, pType);
      if (parent != null) {
        RepositoryItemDescriptor childType = (pChildType == null) ? null : getRepository().getItemDescriptor(pChildType);
        Iterator iter = getChildItems(parent).iterator();
        while (iter.hasNext()) {
          RepositoryItem child = (RepositoryItem)iter.next();
          if (childType == null || RepositoryUtils.isTypeOfItemDesc(child.getItemDescriptor(), childType))
            children.add(child);
        }
      }
      int start = Math.min(Math.max(pStartIndex, 0), children.size());
      int end = (pCount < 0) ? children.size() : Math.min(start + pCount, children.size());
      return createNodes(pPath, children.subList(start, end));
    }
    catch (RepositoryException e) {
      throw new TreeException(e);
    }
  }

  /**
   * Returns the item type of the children of the node's type, if it has any.
   **/
  public List getChildTypes(TreeNode pNode) throws TreeException
  {
    List types = new ArrayList();
    String childType = getChildItemType(pNode.getType());
    if (childType != null)
      types.add(childType);
    return types;
  }

  /**
   * Returns the item types whose children may be items of type pType.
   **/
  public List getParentTypesForType(String pType)
  {
    List parentTypes = new ArrayList();
    List superTypes = getSuperTypesForType(pType);
    String[] names = getRepository().getItemDescriptorNames();
    for (int i = 0; i < names.length; i++) {
      if (superTypes.contains(getChildItemType(names[i])))
        parentTypes.add(names[i]);
    }
    return parentTypes;
  }

  /**
   * Returns the item types that may be parents of every node of pNodePaths.
   **/
  public Collection getPossibleParentTypes(List pNodePaths)
  {
    List parentTypes = null;
    try {
      Iterator iter = pNodePaths.iterator();
      while (iter.hasNext()) {
        TreeNode info = getTreeNodeFactory().createNodeInfo((String)iter.next());
        List types = getParentTypesForType(info.getType());
        if (parentTypes == null)
          parentTypes = types;
        else
          parentTypes.retainAll(types);
      }
    }
    catch (TreeException e) {
      if (isLoggingError())
        logError(e);
      parentTypes = null;
    }
    return (parentTypes == null) ? new ArrayList() : parentTypes;
  }

  /**
   * Returns pType followed by its super-types in the repository.
   **/
  public ArrayList getSuperTypesForType(String pType)
  {
    ArrayList types = new ArrayList();
    types.add(pType);
    try {
      RepositoryItemDescriptor desc = getRepository().getItemDescriptor(pType);
      while (desc instanceof RepositoryItemDescriptorContainer
             && (desc = ((RepositoryItemDescriptorContainer)desc).getParentItemDescriptor()) != null)
        types.add(desc.getItemDescriptorName());
    }
    catch (RepositoryException e) {
      // not an item type, such as the root indicator of a bucket: no super-types
    }
    return types;
  }

  /**
   * Returns the display name of the item type.
   **/
  public String getDisplayNameForType(String pType)
  {
    try {
      return getRepository().getItemDescriptor(pType).getBeanDescriptor().getDisplayName();
    }
    catch (RepositoryException e) {
      return pType;
    }
  }

  /**
   * Returns the name under which the repository is known in asset URIs.
   **/
  public String getContainerName(String pType)
  {
    return getContainerPath(pType);
  }

  /**
   * Returns the component path of the repository, or its name if it is not
   * a registered component.
   **/
  public String getContainerPath(String pType)
  {
    String path = AssetUtils.lookupAssetSourceName(getRepository());
    return (path == null) ? getRepository().getRepositoryName() : path;
  }

  /**
   * Returns every item type of the tree as <code>containerPath:type</code>.
   **/
  public Collection getFullyQualifiedTypes()
  {
    List qualified = new ArrayList();
    Iterator iter = getTreeTypes().iterator();
    while (iter.hasNext()) {
      String type = (String)iter.next();
      qualified.add(getContainerPath(type) + ":" + type);
    }
    return qualified;
  }

  /**
   * Returns the item types of the tree, mapped to their display names.
   **/
  public HashMap getCreateableTypes() throws TreeException
  {
    HashMap types = new HashMap();
    Iterator iter = getTreeTypes().iterator();
    while (iter.hasNext()) {
      String type = (String)iter.next();
      types.put(type, getDisplayNameForType(type));
    }
    return types;
  }

  /**
   * Returns the item types of the tree: the root item types, the item types
   * of children, and their sub-types.
   **/
  public List getTreeTypes()
  {
    List baseTypes = new ArrayList();
    Collections.addAll(baseTypes, mRootItemTypes);
    Iterator iter = getChildProperties().keySet().iterator();
    while (iter.hasNext())
      baseTypes.add(getChildItemType((String)iter.next()));
    List types = new ArrayList();
    String[] names = getRepository().getItemDescriptorNames();
    for (int i = 0; i < names.length; i++) {
      if (!Collections.disjoint(getSuperTypesForType(names[i]), baseTypes))
        types.add(names[i]);
    }
    return types;
  }

  /**
   * Returns the name of the property holding the children of items of type
   * pType, from the entry of pType or its nearest super-type; null if they
   * have no children.
   **/
  public String getChildPropertyName(String pType)
  {
    Iterator iter = getSuperTypesForType(pType).iterator();
    while (iter.hasNext()) {
      String property = (String)getChildProperties().get(iter.next());
      if (property != null)
        return property;
    }
    return null;
  }

  /**
   * Returns the item type of the children of items of type pType, or null.
   **/
  public String getChildItemType(String pType)
  {
    String property = getChildPropertyName(pType);
    if (property == null)
      return null;
    try {
      RepositoryPropertyDescriptor pd =
        (RepositoryPropertyDescriptor)getRepository().getItemDescriptor(pType).getPropertyDescriptor(property);
      return pd.getComponentItemDescriptor().getItemDescriptorName();
    }
    catch (RepositoryException e) {
      if (isLoggingError())
        logError(e);
      return null;
    }
  }

  /**
   * Returns a new list of the children of pParent.
   **/
  public List getChildItems(RepositoryItem pParent) throws RepositoryException
  {
    String property = getChildPropertyName(getItemType(pParent));
    Object children = (property == null) ? null : pParent.getPropertyValue(property);
    return (children == null) ? new ArrayList() : new ArrayList((Collection)children);
  }

  /**
   * Returns the items that hold pItem among their children.
   **/
  public List getParentItems(RepositoryItem pItem) throws RepositoryException
  {
    List parents = new ArrayList();
    Iterator iter = getChildProperties().keySet().iterator();
    while (iter.hasNext()) {
      RepositoryView view = getRepository().getView((String)iter.next());
      RepositoryItem[] items = view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
      for (int i = 0; items != null && i < items.length; i++) {
        if (!parents.contains(items[i]) && getChildItems(items[i]).contains(pItem))
          parents.add(items[i]);
      }
    }
    return parents;
  }

  //---------------------------------------------------------------------------
  // Item operations
  //---------------------------------------------------------------------------

  /**
   * Adds a copy of the item at pItemPath, with copies of its children, to the
   * children of the item at pDestPath.
   * @return the tree path of the copy
   **/
  public String cloneItem(String pItemPath, String pDestPath)
    throws TreeException, RepositoryException
  {
    return createNode(pDestPath, copyInto(getItemForPath(pItemPath), getItemForPath(pDestPath))).getPath();
  }

  /**
   * Adds a copy of pItem, with copies of its children, to the children of pDest.
   **/
  public void cloneItem(RepositoryItem pItem, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    copyInto(pItem, pDest);
  }

  /**
   * Adds a copy of the item at pItemPath, with copies of its children, to the
   * children of pDest.
   **/
  public void cloneItem(String pItemPath, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    copyInto(getItemForPath(pItemPath), pDest);
  }

  /**
   * Adds the item at pItemPath to the children of the item at pDestPath.
   * @return the tree path of the item under its new parent
   **/
  public String linkItem(String pItemPath, String pDestPath)
    throws TreeException, RepositoryException
  {
    RepositoryItem item = getItemForPath(pItemPath);
    addChild(getItemForPath(pDestPath), item);
    return createNode(pDestPath, item).getPath();
  }

  /**
   * Adds pItem to the children of pDest.
   **/
  public void linkItem(RepositoryItem pItem, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    addChild(pDest, pItem);
  }

  /**
   * Adds the item at pItemPath to the children of pDest.
   **/
  public void linkItem(String pItemPath, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    addChild(pDest, getItemForPath(pItemPath));
  }

  /**
   * Moves the item at pItemPath from the parent its path names (or, with
   * pMoveFromAll, from all its parents) to the children of the item at pDestPath.
   * @return the tree path of the item at its new place
   **/
  public String moveItem(String pItemPath, String pDestPath, boolean pMoveFromAll)
    throws TreeException, RepositoryException
  {
    RepositoryItem item = getItemForPath(pItemPath);
    moveItem(item, pMoveFromAll ? null : pItemPath, getItemForPath(pDestPath));
    return createNode(pDestPath, item).getPath();
  }

  /**
   * Moves the item at pItemPath from the parent its path names (or, with
   * pMoveFromAll, from all its parents) to the children of pDest.
   **/
  public void moveItem(String pItemPath, RepositoryItem pDest, boolean pMoveFromAll)
    throws TreeException, RepositoryException
  {
    moveItem(getItemForPath(pItemPath), pMoveFromAll ? null : pItemPath, pDest);
  }

  /**
   * Moves pItem to the children of pDest, from the parent that its tree path
   * pItemPath names (none for a root), or from all its parents when
   * pItemPath is null.
   **/
  public void moveItem(RepositoryItem pItem, String pItemPath, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    checkChild(pDest, pItem);
    List parents = (pItemPath == null) ? getParentItems(pItem) : new ArrayList();
    RepositoryItem parent = (pItemPath == null) ? null : getParentItemForPath(pItemPath);
    if (parent != null)
      parents.add(parent);
    for (int i = 0; i < parents.size(); i++)
      removeChild((RepositoryItem)parents.get(i), pItem);
    addChild(pDest, pItem);
  }

  /**
   * Removes the item at pItemPath from the children of the parent its path names.
   * @exception NoParentToRemoveFromException if the path names no parent, or one
   * that does not hold the item
   **/
  public void unlinkItem(String pItemPath)
    throws TreeException, RepositoryException
  {
    RepositoryItem item = getItemForPath(pItemPath);
    RepositoryItem parent = getParentItemForPath(pItemPath);
    if (parent == null || !getChildItems(parent).contains(item))
      throw new NoParentToRemoveFromException(item.getItemDisplayName() + " has no parent to be removed from");
    removeChild(parent, item);
  }

  /**
   * Removes the item at pItemPath from the children of all its parents.
   * @exception NoParentToRemoveFromException if it has no parent
   **/
  public void unlinkItemFromAll(String pItemPath)
    throws TreeException, RepositoryException
  {
    unlinkItemFromAll(getItemForPath(pItemPath));
  }

  /**
   * Removes pItem from the children of all its parents.
   * @exception NoParentToRemoveFromException if it has no parent
   **/
  public void unlinkItemFromAll(RepositoryItem pItem)
    throws TreeException, RepositoryException
  {
    List parents = getParentItems(pItem);
    if (parents.isEmpty())
      throw new NoParentToRemoveFromException(pItem.getItemDisplayName() + " has no parent to be removed from");
    for (int i = 0; i < parents.size(); i++)
      removeChild((RepositoryItem)parents.get(i), pItem);
  }

  /**
   * Removes the item at pItemPath from its parents and the repository.
   * @exception CannotDeleteNonEmptyContainerException if it has children
   **/
  public void deleteItem(String pItemPath)
    throws TreeException, RepositoryException
  {
    deleteItem(getItemForPath(pItemPath));
  }

  /**
   * Removes pItem from its parents and the repository.
   * @exception CannotDeleteNonEmptyContainerException if it has children
   **/
  public void deleteItem(RepositoryItem pItem)
    throws TreeException, RepositoryException
  {
    if (!getChildItems(pItem).isEmpty())
      throw new CannotDeleteNonEmptyContainerException(pItem.getItemDisplayName() + " is not empty");
    List parents = getParentItems(pItem);
    for (int i = 0; i < parents.size(); i++)
      removeChild((RepositoryItem)parents.get(i), pItem);
    getMutableRepository().removeItem(pItem.getRepositoryId(), getItemType(pItem));
  }

  //---------------------------------------------------------------------------
  // Helpers
  //---------------------------------------------------------------------------

  /**
   * Returns the repository as a MutableRepository, for the item operations.
   **/
  protected MutableRepository getMutableRepository()
  {
    return (MutableRepository)getRepository();
  }

  protected String getItemType(RepositoryItem pItem) throws RepositoryException
  {
    return pItem.getItemDescriptor().getItemDescriptorName();
  }

  /**
   * Returns the item that the last entry of the tree path pPath names.
   **/
  protected RepositoryItem getItemForPath(String pPath)
    throws TreeException, RepositoryException
  {
    TreeNode info = getTreeNodeFactory().createNodeInfo(pPath);
    RepositoryItem item = StringUtils.isBlank(info.getId()) ? null : getRepository().getItem(info.getId(), info.getType());
    if (item == null)
      throw new TreeException("no item at " + pPath);
    return item;
  }

  /**
   * Returns the item that the tree path pPath names as the parent of its
   * last entry, passing over buckets; null for a root.
   **/
  protected RepositoryItem getParentItemForPath(String pPath)
    throws TreeException, RepositoryException
  {
    String path = TreeNode.getParentPath(pPath);
    while (!StringUtils.isBlank(path) && getTreeNodeFactory().createNodeInfo(path).getIsBucket())
      path = TreeNode.getParentPath(path);
    return StringUtils.isBlank(path) ? null : getItemForPath(path);
  }

  /**
   * Returns the node of pItem under the node at pParentPath.
   **/
  protected TreeNode createNode(String pParentPath, RepositoryItem pItem) throws TreeException
  {
    try {
      return getTreeNodeFactory().createNode(pParentPath, AssetUtils.createAssetURI(pItem), this);
    }
    catch (AssetResolverException e) {
      throw new TreeException(e);
    }
  }

  protected List createNodes(String pParentPath, List pItems) throws TreeException
  {
    List nodes = new ArrayList();
    for (int i = 0; i < pItems.size(); i++)
      nodes.add(createNode(pParentPath, (RepositoryItem)pItems.get(i)));
    return nodes;
  }

  /**
   * Throws a TreeException unless items of pParent's type hold children of pItem's type.
   **/
  protected void checkChild(RepositoryItem pParent, RepositoryItem pItem)
    throws TreeException, RepositoryException
  {
    String childType = getChildItemType(getItemType(pParent));
    if (childType == null
        || !RepositoryUtils.isTypeOfItemDesc(pItem.getItemDescriptor(), getRepository().getItemDescriptor(childType)))
      throw new TreeException(pParent.getItemDisplayName() + " cannot hold " + pItem.getItemDisplayName());
  }

  /**
   * Adds pItem to the children of pParent, unless it is there already.
   **/
  protected void addChild(RepositoryItem pParent, RepositoryItem pItem)
    throws TreeException, RepositoryException
  {
    checkChild(pParent, pItem);
    List children = getChildItems(pParent);
    if (!children.contains(pItem)) {
      children.add(pItem);
      setChildItems(pParent, children);
    }
  }

  protected void removeChild(RepositoryItem pParent, RepositoryItem pItem) throws RepositoryException
  {
    List children = getChildItems(pParent);
    children.remove(pItem);
    setChildItems(pParent, children);
  }

  protected void setChildItems(RepositoryItem pParent, List pChildren) throws RepositoryException
  {
    MutableRepositoryItem parent = getMutableRepository().getItemForUpdate(pParent.getRepositoryId(), getItemType(pParent));
    parent.setPropertyValue(getChildPropertyName(getItemType(pParent)), pChildren);
    getMutableRepository().updateItem(parent);
  }

  /**
   * Adds a copy of pItem, with copies of its children, to the children of pDest.
   * @return the copy
   **/
  protected RepositoryItem copyInto(RepositoryItem pItem, RepositoryItem pDest)
    throws TreeException, RepositoryException
  {
    checkChild(pDest, pItem);
    RepositoryItem copy = copyItem(pItem);
    addChild(pDest, copy);
    return copy;
  }

  /**
   * Adds to the repository a copy of pItem whose children are copies of its children.
   **/
  protected RepositoryItem copyItem(RepositoryItem pItem) throws RepositoryException
  {
    MutableRepositoryItem copy = RepositoryUtils.cloneItem(pItem, false, null, null, getMutableRepository(), null);
    String property = getChildPropertyName(getItemType(pItem));
    if (property != null) {
      List children = new ArrayList();
      Iterator iter = getChildItems(pItem).iterator();
      while (iter.hasNext())
        children.add(copyItem((RepositoryItem)iter.next()));
      copy.setPropertyValue(property, children);
    }
    return getMutableRepository().addItem(copy);
  }
}
