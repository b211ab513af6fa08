/*
 * Stand-in for the platform's exception for a refused control right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the control right on a component is refused.
 */
public class ComponentControlDeniedException extends SecurityException
{
  public ComponentControlDeniedException(String pComponentPath)
  {
    super("control denied: " + pComponentPath);
  }
}
