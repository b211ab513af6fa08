/*
 * Stand-in for the platform's secured resource: answers whether a user holds a right on it.
 */
package atg.security;

/**
 * A resource that access rights apply to.
 */
public interface SecuredResource
{
  /**
   * Returns whether pUser holds pRight on this resource.
   */
  public boolean hasAccess(User pUser, AccessRight pRight);
}
