/*
 * Stand-in for the platform's expression editor terminal: a leaf that the editor shows,
 * with a value, a text and a type.
 */
package atg.ui.expreditor;

/**
 * A leaf expression.
 */
public class TerminalExpression extends Expression
{
  Object mValue;
  String mText;
  ExpressionType mType = ExpressionType.NONE;

  public TerminalExpression()
  {
  }

  public TerminalExpression(Object pValue, String pText)
  {
    mValue = pValue;
    mText = pText;
  }

  public Object getValue() { return mValue; }
  public void setValue(Object pValue) { mValue = pValue; }

  /**
   * The text set, else the value's.
   */
  public String getText()
  {
    if (mText != null || mValue == null)
      return mText;
    return mValue.toString();
  }

  public void setText(String pText) { mText = pText; }

  public ExpressionType getType() { return mType; }
  public void setType(ExpressionType pType) { mType = pType; }
}
