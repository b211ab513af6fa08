/*
 * Stand-in for the platform's repository property descriptor: a dynamic property descriptor
 * that knows its data type name and, for properties holding items, their item descriptor.
 */
package atg.repository;

import atg.beans.DynamicPropertyDescriptor;

/**
 * Describes one property of an item type.
 */
public class RepositoryPropertyDescriptor extends DynamicPropertyDescriptor
{
  String mTypeName;
  boolean mMultiValued;
  RepositoryItemDescriptor mPropertyItemDescriptor;
  RepositoryItemDescriptor mComponentItemDescriptor;

  public RepositoryPropertyDescriptor(String pName)
  {
    super(pName);
  }

  /** The data type name as defined ("string", "int", or an item type's name; of the elements if multi-valued) */
  public String getTypeName() { return mTypeName; }
  public void setTypeName(String pTypeName) { mTypeName = pTypeName; }

  public boolean isMultiValued() { return mMultiValued; }
  public void setMultiValued(boolean pMultiValued) { mMultiValued = pMultiValued; }

  /** The item type of a single item value, else null */
  public RepositoryItemDescriptor getPropertyItemDescriptor() { return mPropertyItemDescriptor; }
  public void setPropertyItemDescriptor(RepositoryItemDescriptor pDescriptor) { mPropertyItemDescriptor = pDescriptor; }

  /** The item type of the elements of a multi-valued item property, else null */
  public RepositoryItemDescriptor getComponentItemDescriptor() { return mComponentItemDescriptor; }
  public void setComponentItemDescriptor(RepositoryItemDescriptor pDescriptor) { mComponentItemDescriptor = pDescriptor; }
}
