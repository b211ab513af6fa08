/*
 * Stand-in for the platform's repository item: an item of an InMemoryRepository, its property
 * values held in a map.
 */
package atg.repository;

import atg.adapter.gsa.GSAItemDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * An item of an InMemoryRepository.
 */
public class InMemoryRepositoryItem implements MutableRepositoryItem
{
  String mRepositoryId;
  GSAItemDescriptor mItemDescriptor;
  InMemoryRepository mRepository;
  Map<String, Object> mValues = new HashMap<String, Object>();

  protected InMemoryRepositoryItem(InMemoryRepository pRepository, GSAItemDescriptor pItemDescriptor, String pRepositoryId)
  {
    mRepository = pRepository;
    mItemDescriptor = pItemDescriptor;
    mRepositoryId = pRepositoryId;
  }

  public String getRepositoryId() { return mRepositoryId; }
  public RepositoryItemDescriptor getItemDescriptor() { return mItemDescriptor; }
  public Repository getRepository() { return mRepository; }

  public Object getPropertyValue(String pPropertyName)
  {
    if (!mItemDescriptor.hasProperty(pPropertyName))
      throw new IllegalArgumentException("no property " + pPropertyName + " in " + mItemDescriptor);
    return mValues.get(pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pValue)
  {
    if (!mItemDescriptor.hasProperty(pPropertyName))
      throw new IllegalArgumentException("no property " + pPropertyName + " in " + mItemDescriptor);
    mValues.put(pPropertyName, pValue);
  }

  public String getItemDisplayName()
  {
    String property = mItemDescriptor.getItemDisplayNameProperty();
    Object name = (property == null) ? null : mValues.get(property);
    return (name == null) ? mRepositoryId : name.toString();
  }

  public String toString()
  {
    return mItemDescriptor.getItemDescriptorName() + ":" + mRepositoryId;
  }
}
