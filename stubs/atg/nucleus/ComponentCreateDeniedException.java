/*
 * Stand-in for the platform's exception for a refused create right on a component.
 */
package atg.nucleus;

import atg.security.SecurityException;

/**
 * Thrown when the create right on a component is refused.
 */
public class ComponentCreateDeniedException extends SecurityException
{
  public ComponentCreateDeniedException(String pComponentPath)
  {
    super("create denied: " + pComponentPath);
  }
}
