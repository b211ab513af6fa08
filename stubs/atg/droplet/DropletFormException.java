/*
 * Stand-in for the platform's form exception: an error tied to a form property path.
 */
package atg.droplet;

import javax.servlet.ServletException;

/**
 * A form error for the property at a path such as /atg/Form.address.city.
 */
public class DropletFormException extends ServletException
{
  String mPropertyPath;

  public DropletFormException(String pMessage, String pPropertyPath)
  {
    super(pMessage);
    mPropertyPath = pPropertyPath;
  }

  public DropletFormException(String pMessage, Throwable pCause, String pPropertyPath)
  {
    super(pMessage, pCause);
    mPropertyPath = pPropertyPath;
  }

  public String getPropertyPath()
  {
    return mPropertyPath;
  }

  /**
   * The last element of the property path.
   */
  public String getPropertyName()
  {
    return (mPropertyPath == null) ? null : mPropertyPath.substring(mPropertyPath.lastIndexOf('.') + 1);
  }
}
