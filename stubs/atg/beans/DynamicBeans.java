/*
 * Stand-in for the platform's dynamic beans helper: bean info of repository items (their item
 * descriptors) and of plain objects and classes (through java.beans.Introspector).
 */
package atg.beans;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static access to dynamic bean info.
 */
public class DynamicBeans
{
  /**
   * The bean info of pBean: a repository item's descriptor, else its class's.
   */
  public static DynamicBeanInfo getBeanInfo(Object pBean)
    throws IntrospectionException
  {
    if (pBean instanceof RepositoryItem) {
      try {
        return ((RepositoryItem)pBean).getItemDescriptor();
      }
      catch (RepositoryException e) {
        throw new IntrospectionException(e.getMessage());
      }
    }
    return getBeanInfoFromType(pBean.getClass());
  }

  /**
   * The bean info of a class, or of the class of pType when it is not one.
   */
  public static DynamicBeanInfo getBeanInfoFromType(Object pType)
    throws IntrospectionException
  {
    Class type = (pType instanceof Class) ? (Class)pType : pType.getClass();
    return new IntrospectedBeanInfo(Introspector.getBeanInfo(type));
  }

  /**
   * Dynamic bean info over a java.beans.BeanInfo.
   */
  static class IntrospectedBeanInfo implements DynamicBeanInfo
  {
    DynamicBeanDescriptor mBeanDescriptor;
    Map<String, DynamicPropertyDescriptor> mProperties = new LinkedHashMap<String, DynamicPropertyDescriptor>();

    IntrospectedBeanInfo(BeanInfo pBeanInfo)
    {
      java.beans.BeanDescriptor bd = pBeanInfo.getBeanDescriptor();
      mBeanDescriptor = new DynamicBeanDescriptor(bd.getBeanClass());
      mBeanDescriptor.setDisplayName(bd.getDisplayName());
      mBeanDescriptor.setHidden(bd.isHidden());
      mBeanDescriptor.setExpert(bd.isExpert());
      Enumeration<String> names = bd.attributeNames();
      while (names.hasMoreElements()) {
        String name = names.nextElement();
        mBeanDescriptor.setValue(name, bd.getValue(name));
      }
      PropertyDescriptor[] pds = pBeanInfo.getPropertyDescriptors();
      for (int i = 0; pds != null && i < pds.length; i++)
        mProperties.put(pds[i].getName(), new DynamicPropertyDescriptor(pds[i]));
    }

    public DynamicBeanDescriptor getBeanDescriptor() { return mBeanDescriptor; }
    public DynamicPropertyDescriptor getPropertyDescriptor(String pName) { return mProperties.get(pName); }
    public boolean hasProperty(String pName) { return mProperties.containsKey(pName); }

    public DynamicPropertyDescriptor[] getPropertyDescriptors()
    {
      return mProperties.values().toArray(new DynamicPropertyDescriptor[mProperties.size()]);
    }
  }
}
