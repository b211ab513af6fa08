/*
 * Stand-in for the platform's expression editor expression: a node of an expression tree,
 * made from a construct, with a shared context and sub-expressions in sequence.
 */
package atg.ui.expreditor;

import java.util.ArrayList;
import java.util.List;

/**
 * An expression with its sub-expressions.
 */
public class Expression
{
  Construct mConstruct;
  ExpressionContext mContext;
  Expression mParent;
  List<Expression> mExpressions = new ArrayList<Expression>();

  public Construct getConstruct() { return mConstruct; }
  public void setConstruct(Construct pConstruct) { mConstruct = pConstruct; }

  /**
   * The context set on this expression, else its parent's.
   */
  public ExpressionContext getContext()
  {
    if (mContext != null || mParent == null)
      return mContext;
    return mParent.getContext();
  }

  public void setContext(ExpressionContext pContext) { mContext = pContext; }

  public Expression getParent() { return mParent; }

  /**
   * Appends pExpression as a sub-expression.
   */
  public void addExpression(Expression pExpression)
  {
    pExpression.mParent = this;
    mExpressions.add(pExpression);
  }

  public List<Expression> getExpressions() { return mExpressions; }

  /**
   * The sub-expressions shown: all of them.
   */
  public List<Expression> getShownExpressions()
  {
    return mExpressions;
  }

  /**
   * Lets pVisitor visit each shown sub-expression; false if one visit failed.
   */
  public boolean acceptShown(ExpressionVisitor pVisitor, Object pParam)
  {
    boolean ok = true;
    List<Expression> shown = getShownExpressions();
    for (int i = 0; i < shown.size(); i++)
      ok = shown.get(i).accept(pVisitor, pParam) && ok;
    return ok;
  }

  /**
   * Initializes the sub-expressions after construction.
   */
  public void initialize()
  {
    for (int i = 0; i < mExpressions.size(); i++)
      mExpressions.get(i).initialize();
  }

  public boolean accept(ExpressionVisitor pVisitor, Object pParam)
  {
    return pVisitor.visit(this, pParam);
  }

  public ExpressionType getType() { return ExpressionType.NONE; }

  public String getText() { return null; }
}
