package atg.web.expreditor;

import atg.ui.expreditor.ChoiceExpression;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.TerminalExpression;

/**
 * A terminal shown as a button, e.g. to add or remove an optional part of an expression.
 * A click moves the nearest choice around the button to its next alternative, after the
 * last back to the first.
 */
public class ButtonExpression extends TerminalExpression {

  //-------------------------------------
  // Constructors
  //-------------------------------------

  public ButtonExpression() {
  }

  public ButtonExpression(String pText) {
    setText(pText);
  }

  //-------------------------------------
  // Public methods
  //-------------------------------------

  /**
   * Called when the button is clicked on the client.
   */
  public void buttonClicked() {
    for (Expression expr = getParent(); expr != null; expr = expr.getParent()) {
      if (expr instanceof ChoiceExpression) {
        ChoiceExpression choice = (ChoiceExpression)expr;
        choice.setChoiceIndex((choice.getChoiceIndex() + 1) % choice.getExpressions().size());
        return;
      }
    }
  }
}
