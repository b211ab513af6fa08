/*
 * Stand-in for the platform's security user; plain: a named user.
 */
package atg.security;

/**
 * The user on whose behalf a thread works.
 */
public class User
{
  String mName;

  public User(String pName)
  {
    mName = pName;
  }

  public String getName() { return mName; }

  public String toString() { return mName; }
}
