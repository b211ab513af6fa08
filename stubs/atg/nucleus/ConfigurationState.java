/*
 * Stand-in for the platform's configuration state of a component: its class and its
 * properties, read from the registered component itself.
 */
package atg.nucleus;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configuration of one registered component.
 */
public class ConfigurationState
{
  String mComponentPath;
  Class mComponentClass;
  Map<String, ConfigurationProperty> mProperties = new LinkedHashMap<String, ConfigurationProperty>();

  /**
   * Describes pComponent, registered under pComponentPath. Each readable property becomes a
   * ConfigurationConstant holding its current value, except those whose value is a named
   * GenericService, which become links (plain ConfigurationProperty).
   */
  public ConfigurationState(String pComponentPath, Object pComponent)
    throws IntrospectionException
  {
    mComponentPath = pComponentPath;
    mComponentClass = pComponent.getClass();
    BeanInfo info = Introspector.getBeanInfo(mComponentClass, Object.class);
    PropertyDescriptor[] props = info.getPropertyDescriptors();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getReadMethod() == null)
        continue;
      Object value;
      try {
        value = props[i].getReadMethod().invoke(pComponent);
      }
      catch (Exception e) {
        continue;
      }
      String name = props[i].getName();
      if (value instanceof GenericService && ((GenericService) value).getAbsoluteName() != null)
        mProperties.put(name, new ConfigurationProperty(name));
      else
        mProperties.put(name, new ConfigurationConstant(name, value));
    }
  }

  public String getComponentPath() { return mComponentPath; }

  public Class getComponentClass() { return mComponentClass; }

  /**
   * Returns the property pName, or null if the component has none of that name.
   */
  public ConfigurationProperty getProperty(String pName)
  {
    return mProperties.get(pName);
  }
}
