/*
 * Stand-in for the platform's dynamic bean descriptor: a java.beans.BeanDescriptor that also
 * names the resource bundle of its resource keys (the attribute "resourceBundle").
 */
package atg.beans;

import atg.servlet.ServletUtil;

import java.beans.BeanDescriptor;
import java.util.ResourceBundle;

/**
 * Describes a dynamic bean.
 */
public class DynamicBeanDescriptor extends BeanDescriptor
{
  public static final String RESOURCE_BUNDLE = "resourceBundle";

  public DynamicBeanDescriptor(Class pBeanClass)
  {
    super(pBeanClass);
  }

  /**
   * The bundle named by the "resourceBundle" attribute, in the user's locale, or null.
   */
  public ResourceBundle getResourceBundle()
  {
    String name = (String)getValue(RESOURCE_BUNDLE);
    return (name == null) ? null : ResourceBundle.getBundle(name, ServletUtil.getUserLocale());
  }
}
