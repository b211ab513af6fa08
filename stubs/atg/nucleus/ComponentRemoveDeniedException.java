/*
 * Stand-in for the platform's exception for a refused remove right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the remove right on a component is refused.
 */
public class ComponentRemoveDeniedException extends SecurityException
{
  public ComponentRemoveDeniedException(String pComponentPath)
  {
    super("remove denied: " + pComponentPath);
  }
}
