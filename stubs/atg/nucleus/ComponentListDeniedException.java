/*
 * Stand-in for the platform's exception for a refused list right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the list right on a component is refused.
 */
public class ComponentListDeniedException extends SecurityException
{
  public ComponentListDeniedException(String pComponentPath)
  {
    super("list denied: " + pComponentPath);
  }
}
