/*
 * Stand-in for the platform's base item descriptor: name, repository, bean descriptor (whose
 * attributes hold display names, icons, bundles) and property descriptors.
 */
package atg.repository;

import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicPropertyDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An item descriptor with its properties.
 */
public class ItemDescriptorImpl implements RepositoryItemDescriptor
{
  String mItemDescriptorName;
  Repository mRepository;
  DynamicBeanDescriptor mBeanDescriptor = new DynamicBeanDescriptor(RepositoryItem.class);
  Map<String, DynamicPropertyDescriptor> mProperties = new LinkedHashMap<String, DynamicPropertyDescriptor>();

  public ItemDescriptorImpl(Repository pRepository, String pItemDescriptorName)
  {
    mRepository = pRepository;
    mItemDescriptorName = pItemDescriptorName;
    mBeanDescriptor.setDisplayName(pItemDescriptorName);
  }

  public String getItemDescriptorName() { return mItemDescriptorName; }
  public Repository getRepository() { return mRepository; }
  public DynamicBeanDescriptor getBeanDescriptor() { return mBeanDescriptor; }

  public RepositoryView getRepositoryView() throws RepositoryException
  {
    return mRepository.getView(mItemDescriptorName);
  }

  /** The "pluralDisplayName" attribute, else the display name */
  public String getPluralDisplayName()
  {
    String plural = (String)mBeanDescriptor.getValue("pluralDisplayName");
    return (plural == null) ? mBeanDescriptor.getDisplayName() : plural;
  }

  /** Adds (or replaces) a property */
  public void addPropertyDescriptor(DynamicPropertyDescriptor pDescriptor)
  {
    mProperties.put(pDescriptor.getName(), pDescriptor);
  }

  public DynamicPropertyDescriptor getPropertyDescriptor(String pName) { return mProperties.get(pName); }
  public boolean hasProperty(String pName) { return mProperties.containsKey(pName); }

  public DynamicPropertyDescriptor[] getPropertyDescriptors()
  {
    return mProperties.values().toArray(new DynamicPropertyDescriptor[mProperties.size()]);
  }

  public String toString()
  {
    return mRepository.getRepositoryName() + ":" + mItemDescriptorName;
  }
}
