/*
 * Stand-in for the platform's expression editor literal: a terminal whose value the user
 * types.
 */
package atg.ui.expreditor;

/**
 * A terminal whose value is typed in as text.
 */
public class LiteralExpression extends TerminalExpression
{
  /**
   * Sets the value from pText: as a String, or for a ClassType of another class through
   * that class's String constructor (so "42" becomes an Integer for Integer).
   *
   * @throws IllegalArgumentException if pText does not convert; the value stays
   */
  public void setValueAsText(String pText)
  {
    Class type = (getType() instanceof ClassType) ? ((ClassType) getType()).getTypeClass() : String.class;
    if (type == String.class || pText == null) {
      setValue(pText);
      return;
    }
    try {
      setValue(type.getConstructor(String.class).newInstance(pText));
    }
    catch (Exception e) {
      throw new IllegalArgumentException("Not a " + type.getName() + ": " + pText, e);
    }
  }
}
