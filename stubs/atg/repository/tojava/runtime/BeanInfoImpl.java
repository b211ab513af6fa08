/*
 * Stand-in for the platform's BeanInfo base of generated repository beans: a plain
 * java.beans BeanInfo over the descriptors it is given.
 */
package atg.repository.tojava.runtime;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * A BeanInfo holding one bean descriptor and its property descriptors.
 */
public class BeanInfoImpl extends SimpleBeanInfo
{
  private final BeanDescriptor mBeanDescriptor;
  private final PropertyDescriptor[] mPropertyDescriptors;

  public BeanInfoImpl(BeanDescriptorImpl pBeanDescriptor, PropertyDescriptor[] pPropertyDescriptors)
  {
    mBeanDescriptor = pBeanDescriptor;
    mPropertyDescriptors = pPropertyDescriptors;
  }

  @Override
  public BeanDescriptor getBeanDescriptor()
  {
    return mBeanDescriptor;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return (mPropertyDescriptors == null) ? null : mPropertyDescriptors.clone();
  }

  /**
   * Reads pHex, two hex digits a byte, as a java.io object stream and returns the object in it.
   */
  public static Object deserialize(String pHex)
    throws IntrospectionException
  {
    byte[] bytes = new byte[pHex.length() / 2];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte) Integer.parseInt(pHex.substring(2 * i, 2 * i + 2), 16);
    try {
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
      try {
        return in.readObject();
      }
      finally {
        in.close();
      }
    }
    catch (IOException ioe) {
      throw introspectionException(ioe);
    }
    catch (ClassNotFoundException cnfe) {
      throw introspectionException(cnfe);
    }
  }

  private static IntrospectionException introspectionException(Exception pCause)
  {
    IntrospectionException ie = new IntrospectionException("cannot read serialized value: " + pCause);
    ie.initCause(pCause);
    return ie;
  }
}
