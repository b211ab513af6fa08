package atg.web.expreditor;

import atg.ui.expreditor.Expression;
import atg.ui.expreditor.ExpressionContext;
import atg.ui.expreditor.ExpressionVisitor;
import atg.ui.expreditor.TerminalExpression;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the expression tree that one editor on a page shows, for ExpressionController to
 * update. Each terminal shown gets an id the first time it is listed, which the page sends
 * back to name the terminal it changes.
 */
public class ExpressionModel {

  //-------------------------------------
  // Members
  //-------------------------------------

  private Expression mRootExpression;

  /** Ids of the terminals listed so far **/
  private Map<Expression, String> mTerminalIds = new IdentityHashMap<Expression, String>();

  //-------------------------------------
  // Constructors
  //-------------------------------------

  /**
   * Creates a model of pRootExpression, which gets pContext and is initialized.
   */
  public ExpressionModel(ExpressionContext pContext, Expression pRootExpression) {
    mRootExpression = pRootExpression;
    mRootExpression.setContext(pContext);
    mRootExpression.initialize();
  }

  //-------------------------------------
  // Public methods
  //-------------------------------------

  public Expression getRootExpression() {
    return mRootExpression;
  }

  /**
   * Returns the terminals shown, in order: those in the current alternative of each choice.
   */
  public List<TerminalExpression> getTerminals() {
    final List<TerminalExpression> terminals = new ArrayList<TerminalExpression>();
    mRootExpression.accept(new ExpressionVisitor() {
        public boolean visit(Expression pExpression, Object pParam) {
          if (pExpression instanceof TerminalExpression)
            terminals.add((TerminalExpression)pExpression);
          return pExpression.acceptShown(this, pParam);
        }
      }, null);
    return terminals;
  }

  /**
   * Returns the id of pTerminal in this model, giving it the next one if it has none.
   */
  public synchronized String getTerminalId(TerminalExpression pTerminal) {
    String id = mTerminalIds.get(pTerminal);
    if (id == null) {
      id = "t" + mTerminalIds.size();
      mTerminalIds.put(pTerminal, id);
    }
    return id;
  }

  /**
   * Returns the shown terminal with id pTerminalId, or null if none has it.
   */
  public Expression findExpression(String pTerminalId) {
    List<TerminalExpression> terminals = getTerminals();
    for (int i = 0; i < terminals.size(); i++) {
      if (getTerminalId(terminals.get(i)).equals(pTerminalId))
        return terminals.get(i);
    }
    return null;
  }
}
