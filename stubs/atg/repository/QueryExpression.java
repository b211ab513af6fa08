/*
 * Stand-in for the platform's query expression: a property of the item or a constant.
 */
package atg.repository;

/**
 * A value inside a query.
 */
public interface QueryExpression
{
  /** The value for pItem (the stand-in's way to evaluate it) */
  public Object getValue(RepositoryItem pItem);
}
