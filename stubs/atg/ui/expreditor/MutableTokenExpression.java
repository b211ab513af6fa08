/*
 * Stand-in for the platform's expression editor token whose value can be changed.
 */
package atg.ui.expreditor;

/**
 * A token terminal with a changeable value.
 */
public class MutableTokenExpression extends TerminalExpression
{
}
