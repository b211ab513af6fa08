/*
 * Stand-in for the platform's expression editor type of an expression's value.
 */
package atg.ui.expreditor;

/**
 * The type of an expression's value.
 */
public class ExpressionType
{
  /** No type */
  public static final ExpressionType NONE = new ExpressionType();
}
