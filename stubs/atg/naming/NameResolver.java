/*
 * Stand-in for the platform's name resolver: turns component names into components.
 */
package atg.naming;

/**
 * Resolves names to objects.
 */
public interface NameResolver
{
  /**
   * Returns the object named pName, or null.
   */
  public Object resolveName(String pName);
}
