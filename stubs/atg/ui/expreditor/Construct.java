/*
 * Stand-in for the platform's expression editor construct: the grammar element an
 * expression is made from, with its name and attributes.
 */
package atg.ui.expreditor;

import java.util.HashMap;
import java.util.Map;

/**
 * A named construct with attributes.
 */
public class Construct
{
  String mName;
  Map<String, String> mAttributes = new HashMap<String, String>();

  public Construct(String pName)
  {
    mName = pName;
  }

  public String getName() { return mName; }

  /**
   * Returns the attribute pName, or null if the construct has none.
   */
  public String getAttribute(String pName)
  {
    return mAttributes.get(pName);
  }

  public void setAttribute(String pName, String pValue)
  {
    mAttributes.put(pName, pValue);
  }
}
