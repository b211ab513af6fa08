/*
 * Stand-in for the platform's description of a component property configured with a
 * constant value.
 */
package atg.nucleus;

/**
 * A property of a configuration state that holds a constant value.
 */
public class ConfigurationConstant extends ConfigurationProperty
{
  Object mConstantValue;

  public ConfigurationConstant(String pName, Object pConstantValue)
  {
    super(pName);
    mConstantValue = pConstantValue;
  }

  public Object getConstantValue() { return mConstantValue; }
}
