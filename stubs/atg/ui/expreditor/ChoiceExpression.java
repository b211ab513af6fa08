/*
 * Stand-in for the platform's expression editor choice: its sub-expressions are
 * alternatives, one of which is current.
 */
package atg.ui.expreditor;

import java.util.Collections;
import java.util.List;

/**
 * An expression that shows one of its alternatives.
 */
public class ChoiceExpression extends Expression
{
  int mChoiceIndex = -1;

  /**
   * Makes the first alternative current, through setChoiceIndex, if none is.
   */
  public void initialize()
  {
    super.initialize();
    if (mChoiceIndex < 0 && !mExpressions.isEmpty())
      setChoiceIndex(0);
  }

  public int getChoiceIndex() { return mChoiceIndex; }

  /**
   * Makes alternative pIndex current.
   *
   * @throws IndexOutOfBoundsException if there is no such alternative
   */
  public void setChoiceIndex(int pIndex)
  {
    if (pIndex < 0 || pIndex >= mExpressions.size())
      throw new IndexOutOfBoundsException("No choice " + pIndex + " of " + mExpressions.size());
    mChoiceIndex = pIndex;
  }

  /**
   * Removes every alternative.
   */
  public void removeAllChoices()
  {
    mExpressions.clear();
    mChoiceIndex = -1;
  }

  /**
   * The current alternative, or null.
   */
  public Expression getCurrentChoice()
  {
    return (mChoiceIndex < 0 || mChoiceIndex >= mExpressions.size()) ? null : mExpressions.get(mChoiceIndex);
  }

  /**
   * Only the current alternative is shown.
   */
  public List<Expression> getShownExpressions()
  {
    Expression current = getCurrentChoice();
    return (current == null) ? Collections.<Expression>emptyList() : Collections.singletonList(current);
  }
}
