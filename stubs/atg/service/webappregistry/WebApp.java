/*
 * Stand-in for the platform's description of a deployed web application.
 */
package atg.service.webappregistry;

/**
 * A web application: its name and context root.
 */
public class WebApp
{
  String mName;
  String mContextRoot;

  public WebApp(String pName, String pContextRoot)
  {
    mName = pName;
    mContextRoot = pContextRoot;
  }

  public String getName() { return mName; }
  public String getContextRoot() { return mContextRoot; }

  public String toString() { return mName + " at " + mContextRoot; }
}
