/*
 * Stand-in for the platform's bean descriptor of generated repository beans: a
 * java.beans BeanDescriptor whose attribute pairs become feature values.
 */
package atg.repository.tojava.runtime;

import java.awt.Image;
import java.beans.BeanDescriptor;

/**
 * A bean descriptor built from its flags and name/value attribute pairs.
 */
public class BeanDescriptorImpl extends BeanDescriptor
{
  public BeanDescriptorImpl(Class pBeanClass, Class pCustomizerClass,
                            Image pIconColor16, Image pIconColor32, Image pIconMono16, Image pIconMono32,
                            boolean pExpert, boolean pHidden, boolean pPreferred, Object[] pAttributes)
  {
    super(pBeanClass, pCustomizerClass);
    setExpert(pExpert);
    setHidden(pHidden);
    setPreferred(pPreferred);
    PropertyDescriptorImpl.setValues(this, pAttributes);
  }
}
