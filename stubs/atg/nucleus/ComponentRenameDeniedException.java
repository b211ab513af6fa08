/*
 * Stand-in for the platform's exception for a refused rename right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the rename right on a component is refused.
 */
public class ComponentRenameDeniedException extends SecurityException
{
  public ComponentRenameDeniedException(String pComponentPath)
  {
    super("rename denied: " + pComponentPath);
  }
}
