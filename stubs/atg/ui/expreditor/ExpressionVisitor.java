/*
 * Stand-in for the platform's expression editor visitor.
 */
package atg.ui.expreditor;

/**
 * Visits expressions; a visitor goes down into the shown sub-expressions itself.
 */
public interface ExpressionVisitor
{
  /**
   * Visits pExpression with pParam; returns whether the visit succeeded.
   */
  boolean visit(Expression pExpression, Object pParam);
}
