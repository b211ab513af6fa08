/*
 * Stand-in for the platform's repository view: the items of one type (with its sub-types),
 * queried through the view's QueryBuilder.
 */
package atg.repository;

/**
 * A queryable set of items of one type.
 */
public interface RepositoryView
{
  public String getViewName();

  public RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  public QueryBuilder getQueryBuilder();

  /** The matching items in the order they were stored, or null when none match */
  public RepositoryItem[] executeQuery(Query pQuery) throws RepositoryException;

  /** The number of matching items */
  public int executeCountQuery(Query pQuery) throws RepositoryException;
}
