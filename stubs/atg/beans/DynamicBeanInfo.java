/*
 * Stand-in for the platform's dynamic bean info: the properties of a bean whose properties may
 * be known only at run time (a java class, or a repository item descriptor).
 */
package atg.beans;

/**
 * Describes the properties of a dynamic bean.
 */
public interface DynamicBeanInfo
{
  public DynamicBeanDescriptor getBeanDescriptor();

  /** The property named pName, or null */
  public DynamicPropertyDescriptor getPropertyDescriptor(String pName);

  public DynamicPropertyDescriptor[] getPropertyDescriptors();

  public boolean hasProperty(String pName);
}
