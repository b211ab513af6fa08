/*
 * Stand-in for the platform's item descriptor of its SQL repository, here the descriptor of the
 * in-memory repository: an item type with a super-type and a display-name property.
 */
package atg.adapter.gsa;

import atg.repository.ItemDescriptorImpl;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemDescriptorContainer;

/**
 * An item type with an optional super-type.
 */
public class GSAItemDescriptor extends ItemDescriptorImpl
  implements RepositoryItemDescriptorContainer
{
  GSAItemDescriptor mSuperTypeDescriptor;
  String mItemDisplayNameProperty;

  public GSAItemDescriptor(Repository pRepository, String pItemDescriptorName)
  {
    super(pRepository, pItemDescriptorName);
  }

  /** The super-type, or null */
  public GSAItemDescriptor getSuperTypeDescriptor() { return mSuperTypeDescriptor; }
  public void setSuperTypeDescriptor(GSAItemDescriptor pSuperTypeDescriptor) { mSuperTypeDescriptor = pSuperTypeDescriptor; }

  /** The super-type */
  public RepositoryItemDescriptor getParentItemDescriptor() { return mSuperTypeDescriptor; }
  public RepositoryItemDescriptor getParentDescriptor() { return mSuperTypeDescriptor; }

  /** The property holding an item's display name; inherited from the super-type when not set */
  public String getItemDisplayNameProperty()
  {
    if (mItemDisplayNameProperty == null && mSuperTypeDescriptor != null)
      return mSuperTypeDescriptor.getItemDisplayNameProperty();
    return mItemDisplayNameProperty;
  }

  public void setItemDisplayNameProperty(String pItemDisplayNameProperty) { mItemDisplayNameProperty = pItemDisplayNameProperty; }
}
