/*
 * Stand-in for the platform's enumerated property whose values are strings.
 */
package atg.adapter.gsa;

/**
 * A String property limited to a list of values.
 */
public class StringEnumPropertyDescriptor extends GSAPropertyDescriptor
{
  String[] mEnumeratedValues = new String[0];

  public StringEnumPropertyDescriptor(String pName)
  {
    super(pName);
    setPropertyType(String.class);
  }

  public String[] getEnumeratedValues() { return mEnumeratedValues; }
  public void setEnumeratedValues(String[] pEnumeratedValues) { mEnumeratedValues = pEnumeratedValues; }
}
