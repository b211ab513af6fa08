/*
 * Stand-in for the platform's description of one configured property of a component:
 * a property that links to another registered component.
 */
package atg.nucleus;

/**
 * One property of a component's configuration state.
 */
public class ConfigurationProperty
{
  String mName;

  public ConfigurationProperty(String pName)
  {
    mName = pName;
  }

  public String getName() { return mName; }
}
