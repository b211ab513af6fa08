/*
 * Stand-in for the platform's access right: one named right, such as read or remove.
 */
package atg.security;

/**
 * A named access right. Each right is one instance, compared by identity.
 */
public class AccessRight
{
  String mName;

  public AccessRight(String pName)
  {
    mName = pName;
  }

  public String getName() { return mName; }

  public String toString() { return mName; }
}
