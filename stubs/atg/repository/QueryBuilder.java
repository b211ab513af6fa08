/*
 * Stand-in for the platform's query builder: the kinds of queries the module builds.
 */
package atg.repository;

/**
 * Builds queries for a RepositoryView.
 */
public interface QueryBuilder
{
  public static final int GREATER_THAN = 0;
  public static final int GREATER_THAN_OR_EQUALS = 1;
  public static final int LESS_THAN = 2;
  public static final int LESS_THAN_OR_EQUALS = 3;
  public static final int EQUALS = 4;
  public static final int NOT_EQUALS = 5;

  /** The value of the property pPropertyName of the item */
  public QueryExpression createPropertyQueryExpression(String pPropertyName) throws RepositoryException;

  public QueryExpression createConstantQueryExpression(Object pValue) throws RepositoryException;

  /** Compares two expressions with one of the operators above */
  public Query createComparisonQuery(QueryExpression pLeft, QueryExpression pRight, int pOperator) throws RepositoryException;

  /** Whether the collection pCollection holds pValue */
  public Query createIncludesQuery(QueryExpression pCollection, QueryExpression pValue) throws RepositoryException;

  public Query createAndQuery(Query[] pQueries) throws RepositoryException;

  public Query createOrQuery(Query[] pQueries) throws RepositoryException;

  public Query createNotQuery(Query pQuery) throws RepositoryException;

  /** Matches every item */
  public Query createUnconstrainedQuery() throws RepositoryException;
}
