/*
 * Stand-in for the platform's dynamic property descriptor: name, type, component type of a
 * multi-valued property, readable and writable flags, and attribute values.
 */
package atg.beans;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Enumeration;

/**
 * Describes one property of a dynamic bean.
 */
public class DynamicPropertyDescriptor extends FeatureDescriptor
{
  Class mPropertyType;
  Class mComponentPropertyType;
  boolean mReadable = true;
  boolean mWritable = true;

  public DynamicPropertyDescriptor()
  {
  }

  public DynamicPropertyDescriptor(String pName)
  {
    setName(pName);
  }

  /**
   * A copy of a java.beans property descriptor.
   */
  public DynamicPropertyDescriptor(PropertyDescriptor pDescriptor)
  {
    setName(pDescriptor.getName());
    setDisplayName(pDescriptor.getDisplayName());
    setShortDescription(pDescriptor.getShortDescription());
    setHidden(pDescriptor.isHidden());
    setExpert(pDescriptor.isExpert());
    mPropertyType = pDescriptor.getPropertyType();
    if (mPropertyType != null && mPropertyType.isArray())
      mComponentPropertyType = mPropertyType.getComponentType();
    mReadable = pDescriptor.getReadMethod() != null;
    mWritable = pDescriptor.getWriteMethod() != null;
    Enumeration<String> names = pDescriptor.attributeNames();
    while (names.hasMoreElements()) {
      String name = names.nextElement();
      setValue(name, pDescriptor.getValue(name));
    }
  }

  public Class getPropertyType() { return mPropertyType; }
  public void setPropertyType(Class pPropertyType) { mPropertyType = pPropertyType; }

  /** The type of the elements of a multi-valued property, else null */
  public Class getComponentPropertyType() { return mComponentPropertyType; }
  public void setComponentPropertyType(Class pComponentPropertyType) { mComponentPropertyType = pComponentPropertyType; }

  public boolean isReadable() { return mReadable; }
  public void setReadable(boolean pReadable) { mReadable = pReadable; }

  public boolean isWritable() { return mWritable; }
  public void setWritable(boolean pWritable) { mWritable = pWritable; }
}
