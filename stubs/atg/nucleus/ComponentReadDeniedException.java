/*
 * Stand-in for the platform's exception for a refused read right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the read right on a component is refused.
 */
public class ComponentReadDeniedException extends SecurityException
{
  public ComponentReadDeniedException(String pComponentPath)
  {
    super("read denied: " + pComponentPath);
  }
}
