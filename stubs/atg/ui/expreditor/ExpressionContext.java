/*
 * Stand-in for the platform's expression editor context: what the expressions of one
 * model share.
 */
package atg.ui.expreditor;

/**
 * The context that the expressions of one tree share.
 */
public interface ExpressionContext
{
}
