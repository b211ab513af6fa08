/*
 * Stand-in for the platform's exception for a refused write right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the write right on a component is refused.
 */
public class ComponentWriteDeniedException extends SecurityException
{
  public ComponentWriteDeniedException(String pComponentPath)
  {
    super("write denied: " + pComponentPath);
  }
}
