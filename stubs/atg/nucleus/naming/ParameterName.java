/*
 * Stand-in for the platform's interned parameter name.
 */
package atg.nucleus.naming;

/**
 * A named request parameter.
 */
public class ParameterName
{
  String mName;

  ParameterName(String pName)
  {
    mName = pName;
  }

  public static ParameterName getParameterName(String pName)
  {
    return new ParameterName(pName);
  }

  public String getName()
  {
    return mName;
  }

  public String toString()
  {
    return mName;
  }
}
