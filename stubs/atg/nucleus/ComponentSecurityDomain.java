/*
 * Stand-in for the platform's security domain of components; plain: every right is
 * granted unless the host has denied it on a component path.
 */
package atg.nucleus;

import atg.security.AccessRight;
import atg.security.SecuredResource;
import atg.security.SecurityException;
import atg.security.User;

import java.util.HashSet;
import java.util.Set;

/**
 * The access rights on components and the secured resource of each component.
 */
public class ComponentSecurityDomain
{
  public static final AccessRight CREATE = new AccessRight("create");
  public static final AccessRight REMOVE = new AccessRight("remove");
  public static final AccessRight READ = new AccessRight("read");
  public static final AccessRight WRITE = new AccessRight("write");
  public static final AccessRight LIST = new AccessRight("list");
  public static final AccessRight CONTROL = new AccessRight("control");
  public static final AccessRight EXECUTE = new AccessRight("execute");
  public static final AccessRight RENAME = new AccessRight("rename");

  /** The denied rights, as "path rightName" */
  Set<String> mDenied = new HashSet<String>();

  /**
   * Denies pRight on the component at pComponentPath, to every user.
   */
  public synchronized void denyAccess(String pComponentPath, AccessRight pRight)
  {
    mDenied.add(pComponentPath + " " + pRight.getName());
  }

  synchronized boolean isDenied(String pComponentPath, AccessRight pRight)
  {
    return mDenied.contains(pComponentPath + " " + pRight.getName());
  }

  /**
   * Returns the secured resource of the component that pState describes.
   */
  public SecuredResource getResource(ConfigurationState pState) throws SecurityException
  {
    final String path = pState.getComponentPath();
    return new SecuredResource() {
      public boolean hasAccess(User pUser, AccessRight pRight) {
        return !isDenied(path, pRight);
      }
    };
  }
}
