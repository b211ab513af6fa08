/*
 * Stand-in for the platform's expression editor terminal matcher.
 */
package atg.ui.expreditor;

/**
 * Makes a terminal shown.
 */
public class TerminalMatcher
{
  /**
   * Makes the alternative holding pTerminal current in every choice around it, through
   * setChoiceIndex. Returns whether any choice was around it.
   */
  public static boolean match(TerminalExpression pTerminal)
  {
    boolean matched = false;
    Expression child = pTerminal;
    for (Expression parent = child.getParent(); parent != null; child = parent, parent = parent.getParent()) {
      if (parent instanceof ChoiceExpression) {
        ((ChoiceExpression) parent).setChoiceIndex(parent.getExpressions().indexOf(child));
        matched = true;
      }
    }
    return matched;
  }
}
