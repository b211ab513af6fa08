/*
 * Stand-in for the platform's expression editor terminal choice: the terminals that can
 * stand in a terminal's place.
 */
package atg.ui.expreditor;

import java.util.List;

/**
 * The alternatives for one terminal: the leading terminal of each alternative of the
 * nearest choice around it, in order (just the terminal itself outside any choice).
 */
public class TerminalChoice
{
  TerminalExpression mTerminal;
  TerminalList mTerminals;

  public TerminalChoice(TerminalExpression pTerminal)
  {
    mTerminal = pTerminal;
  }

  public TerminalList getTerminals()
  {
    if (mTerminals == null) {
      mTerminals = new TerminalList();
      Expression choice = mTerminal.getParent();
      while (choice != null && !(choice instanceof ChoiceExpression))
        choice = choice.getParent();
      if (choice == null)
        mTerminals.addTerminal(mTerminal);
      else {
        List<Expression> alternatives = choice.getExpressions();
        for (int i = 0; i < alternatives.size(); i++)
          mTerminals.addTerminal(leadingTerminal(alternatives.get(i)));
      }
    }
    return mTerminals;
  }

  /**
   * The first terminal shown in pExpression, or null.
   */
  static TerminalExpression leadingTerminal(Expression pExpression)
  {
    if (pExpression instanceof TerminalExpression)
      return (TerminalExpression) pExpression;
    List<Expression> shown = pExpression.getShownExpressions();
    for (int i = 0; i < shown.size(); i++) {
      TerminalExpression terminal = leadingTerminal(shown.get(i));
      if (terminal != null)
        return terminal;
    }
    return null;
  }
}
