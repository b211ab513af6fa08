/*
 * Stand-in for the platform's repositories: a repository component that keeps its items in
 * memory. Its item descriptors and first items come from a definition file (the property
 * definitionFile, read when the component starts; format: see RepositoryDefinitionLoader).
 */
package atg.repository;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;
import atg.repository.content.FolderItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A MutableRepository held in memory.
 */
public class InMemoryRepository extends GenericService implements MutableRepository
{
  String mRepositoryName;
  String mDefinitionFile;
  boolean mFolderItems;
  int mLastId;
  Map<String, GSAItemDescriptor> mDescriptors = new LinkedHashMap<String, GSAItemDescriptor>();
  /** The stored items by type, then id, in the order they were added */
  Map<String, Map<String, InMemoryRepositoryItem>> mItems = new LinkedHashMap<String, Map<String, InMemoryRepositoryItem>>();

  /** The name; defaults to the component's name */
  public String getRepositoryName() { return (mRepositoryName == null) ? getName() : mRepositoryName; }
  public void setRepositoryName(String pRepositoryName) { mRepositoryName = pRepositoryName; }

  /** The definition file: a class path resource, else a file path */
  public String getDefinitionFile() { return mDefinitionFile; }
  public void setDefinitionFile(String pDefinitionFile) { mDefinitionFile = pDefinitionFile; }

  /** Whether the items are FolderItems, which know their path, as in a content repository */
  public boolean isFolderItems() { return mFolderItems; }
  public void setFolderItems(boolean pFolderItems) { mFolderItems = pFolderItems; }

  public void doStartService() throws ServiceException
  {
    super.doStartService();
    if (mDefinitionFile == null)
      return;
    try {
      InputStream in = getClass().getClassLoader().getResourceAsStream(mDefinitionFile);
      Reader reader = new InputStreamReader((in != null) ? in : new FileInputStream(mDefinitionFile), "UTF-8");
      try {
        loadDefinition(reader);
      }
      finally {
        reader.close();
      }
    }
    catch (IOException e) {
      throw new ServiceException(e);
    }
    catch (RepositoryException e) {
      throw new ServiceException(e);
    }
  }

  /**
   * Adds the descriptors and items of a definition.
   */
  public void loadDefinition(Reader pDefinition) throws IOException, RepositoryException
  {
    new RepositoryDefinitionLoader(this).load(pDefinition);
  }

  public void addItemDescriptor(GSAItemDescriptor pDescriptor)
  {
    mDescriptors.put(pDescriptor.getItemDescriptorName(), pDescriptor);
    mItems.put(pDescriptor.getItemDescriptorName(), new LinkedHashMap<String, InMemoryRepositoryItem>());
  }

  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException
  {
    RepositoryItemDescriptor desc = mDescriptors.get(pName);
    if (desc == null)
      throw new RepositoryException("no item descriptor " + pName + " in " + getRepositoryName());
    return desc;
  }

  public String[] getItemDescriptorNames()
  {
    return mDescriptors.keySet().toArray(new String[mDescriptors.size()]);
  }

  /**
   * The stored items of type pDescriptorName and its sub-types.
   */
  List<RepositoryItem> getItems(String pDescriptorName) throws RepositoryException
  {
    RepositoryItemDescriptor desc = getItemDescriptor(pDescriptorName);
    List<RepositoryItem> items = new ArrayList<RepositoryItem>();
    Iterator<GSAItemDescriptor> iter = mDescriptors.values().iterator();
    while (iter.hasNext()) {
      GSAItemDescriptor sub = iter.next();
      if (RepositoryUtils.isTypeOfItemDesc(sub, desc))
        items.addAll(mItems.get(sub.getItemDescriptorName()).values());
    }
    return items;
  }

  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException
  {
    List<RepositoryItem> items = getItems(pDescriptorName);
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getRepositoryId().equals(pId))
        return items.get(i);
    }
    return null;
  }

  public MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException
  {
    // Unlike the platform, this hands out the stored item itself rather than a separate copy for
    // editing, so each setPropertyValue is seen by every reader at once, before updateItem is
    // called.
    return (MutableRepositoryItem)getItem(pId, pDescriptorName);
  }

  public MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException
  {
    return createItem(null, pDescriptorName);
  }

  public MutableRepositoryItem createItem(String pId, String pDescriptorName) throws RepositoryException
  {
    GSAItemDescriptor desc = (GSAItemDescriptor)getItemDescriptor(pDescriptorName);
    String id = pId;
    while (id == null || (pId == null && getItem(id, pDescriptorName) != null))
      id = String.valueOf(++mLastId);
    return mFolderItems ? new FolderItem(this, desc, id) : new InMemoryRepositoryItem(this, desc, id);
  }

  public RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException
  {
    InMemoryRepositoryItem item = checkItem(pItem);
    Map<String, InMemoryRepositoryItem> items = mItems.get(item.mItemDescriptor.getItemDescriptorName());
    if (items.containsKey(item.getRepositoryId()))
      throw new DuplicateIdException("an item " + item + " is already in " + getRepositoryName());
    items.put(item.getRepositoryId(), item);
    return item;
  }

  public void updateItem(MutableRepositoryItem pItem) throws RepositoryException
  {
    // Only checks the value types and writes nothing, unlike the platform, which stores the
    // changes here; the changes were already made on the stored item.
    checkItem(pItem);
  }

  public void removeItem(String pId, String pDescriptorName) throws RepositoryException
  {
    RepositoryItem item = getItem(pId, pDescriptorName);
    if (item == null)
      throw new RepositoryException("no item " + pDescriptorName + ":" + pId + " in " + getRepositoryName());
    mItems.get(((InMemoryRepositoryItem)item).mItemDescriptor.getItemDescriptorName()).remove(pId);
  }

  /**
   * Checks that pItem is an item of this repository whose values fit their properties' types.
   */
  InMemoryRepositoryItem checkItem(MutableRepositoryItem pItem) throws RepositoryException
  {
    if (!(pItem instanceof InMemoryRepositoryItem) || pItem.getRepository() != this)
      throw new RepositoryException(pItem + " is not an item of " + getRepositoryName());
    InMemoryRepositoryItem item = (InMemoryRepositoryItem)pItem;
    Iterator<Map.Entry<String, Object>> iter = item.mValues.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<String, Object> entry = iter.next();
      DynamicPropertyDescriptor pd = item.mItemDescriptor.getPropertyDescriptor(entry.getKey());
      Object value = entry.getValue();
      if (value instanceof Collection && pd.getComponentPropertyType() != null) {
        Iterator elements = ((Collection)value).iterator();
        while (elements.hasNext())
          checkValue(pd, pd.getComponentPropertyType(), elements.next());
      }
      else
        checkValue(pd, pd.getPropertyType(), value);
    }
    return item;
  }

  void checkValue(DynamicPropertyDescriptor pDescriptor, Class pType, Object pValue) throws RepositoryException
  {
    if (pValue != null && pType != null && !pType.isInstance(pValue))
      throw new RepositoryException("property " + pDescriptor.getName() + " takes " + pType.getName() + ", not " + pValue);
  }

  public RepositoryView getView(String pName) throws RepositoryException
  {
    final RepositoryItemDescriptor desc = getItemDescriptor(pName);
    return new RepositoryView() {
      public String getViewName() { return desc.getItemDescriptorName(); }
      public RepositoryItemDescriptor getItemDescriptor() { return desc; }
      public QueryBuilder getQueryBuilder() { return new SimpleQueryBuilder(); }

      public RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException
      {
        List<RepositoryItem> found = new ArrayList<RepositoryItem>();
        List<RepositoryItem> items = getItems(desc.getItemDescriptorName());
        for (int i = 0; i < items.size(); i++) {
          if (pQuery.matches(items.get(i)))
            found.add(items.get(i));
        }
        return found.isEmpty() ? null : found.toArray(new RepositoryItem[found.size()]);
      }

      public int executeCountQuery(Query pQuery) throws RepositoryException
      {
        RepositoryItem[] found = executeQuery(pQuery);
        return (found == null) ? 0 : found.length;
      }
    };
  }
}
