/*
 * Stand-in for the platform's exception for a refused execute right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the execute right on a component is refused.
 */
public class ComponentExecuteDeniedException extends SecurityException
{
  public ComponentExecuteDeniedException(String pComponentPath)
  {
    super("execute denied: " + pComponentPath);
  }
}
