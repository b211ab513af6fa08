/*
 * Stand-in for the platform's service start exception.
 */
package atg.nucleus;

/**
 * Thrown when a service cannot start.
 */
public class ServiceException extends Exception
{
  public ServiceException(String pMessage)
  {
    super(pMessage);
  }

  public ServiceException(Throwable pCause)
  {
    super(pCause);
  }

  public ServiceException(String pMessage, Throwable pCause)
  {
    super(pMessage, pCause);
  }
}
