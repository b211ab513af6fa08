/*
 * Stand-in for the platform's process editor visitor that finds the event an expression
 * is about.
 */
package atg.ui.process.expression;

import atg.ui.expreditor.Expression;
import atg.ui.expreditor.ExpressionVisitor;
import atg.ui.process.model.EventScope;

/**
 * Puts into its scope the event type named by the first construct shown that has an
 * "eventType" attribute.
 */
public class EventInfoVisitor implements ExpressionVisitor
{
  EventScope mEventScope;

  public EventInfoVisitor(EventScope pEventScope)
  {
    mEventScope = pEventScope;
  }

  public EventScope getEventScope() { return mEventScope; }

  public boolean visit(Expression pExpression, Object pParam)
  {
    if (mEventScope.getEventType() == null && pExpression.getConstruct() != null)
      mEventScope.setEventType(pExpression.getConstruct().getAttribute("eventType"));
    return pExpression.acceptShown(this, pParam);
  }
}
