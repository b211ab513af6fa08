/*
 * Stand-in for the platform's thread security manager; plain: holds the user the host
 * bound to the current thread.
 */
package atg.security;

/**
 * Gives the user bound to the current thread.
 */
public class ThreadSecurityManager
{
  private static final ThreadLocal<User> sCurrentUser = new ThreadLocal<User>();

  /**
   * Returns the user the host bound to this thread, or null.
   */
  public static User currentUser()
  {
    return sCurrentUser.get();
  }

  /**
   * Binds pUser to this thread.
   */
  public static void setCurrentUser(User pUser)
  {
    sCurrentUser.set(pUser);
  }
}
