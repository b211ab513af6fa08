/*
 * Stand-in for the platform's security exception: an access was refused.
 */
package atg.security;

/**
 * Thrown when an access right is refused.
 */
public class SecurityException extends Exception
{
  public SecurityException(String pMessage)
  {
    super(pMessage);
  }
}
