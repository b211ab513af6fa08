/*
 * Stand-in for the platform's property descriptor of generated repository beans: a
 * java.beans PropertyDescriptor whose attribute pairs become feature values.
 */
package atg.repository.tojava.runtime;

import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * A property descriptor built from its names, flags and name/value attribute pairs.
 * The accessors are the bean class's own ones for the property; the method-name,
 * editor and category arguments are not used by the generated beans (always null).
 */
public class PropertyDescriptorImpl extends PropertyDescriptor
{
  public PropertyDescriptorImpl(String pName, Class pBeanClass, String pReadMethodName,
                                String pDisplayName, String pWriteMethodName, String pShortDescription,
                                Class pPropertyEditorClass, boolean pExpert, boolean pHidden,
                                boolean pPreferred, String pCategory, boolean pBound,
                                boolean pConstrained, Object[] pAttributes)
    throws IntrospectionException
  {
    super(pName, pBeanClass);
    setDisplayName(pDisplayName);
    setShortDescription(pShortDescription);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    setBound(pBound);
    setConstrained(pConstrained);
    setValues(this, pAttributes);
  }

  /**
   * Sets each name/value pair of pAttributes as a feature value of pFeature.
   */
  static void setValues(FeatureDescriptor pFeature, Object[] pAttributes)
  {
    if (pAttributes == null)
      return;
    for (int i = 0; i + 1 < pAttributes.length; i += 2)
      pFeature.setValue((String) pAttributes[i], pAttributes[i + 1]);
  }
}
