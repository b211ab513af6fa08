/*
 * Stand-in for the platform's query building: queries that test items in memory. Item values
 * compare with ids and with other items by id.
 */
package atg.repository;

import java.util.Collection;
import java.util.Iterator;

/**
 * A QueryBuilder whose queries are evaluated on items in memory.
 */
public class SimpleQueryBuilder implements QueryBuilder
{
  public QueryExpression createPropertyQueryExpression(final String pPropertyName)
  {
    return new QueryExpression() {
      public Object getValue(RepositoryItem pItem) { return pItem.getPropertyValue(pPropertyName); }
      public String toString() { return pPropertyName; }
    };
  }

  public QueryExpression createConstantQueryExpression(final Object pValue)
  {
    return new QueryExpression() {
      public Object getValue(RepositoryItem pItem) { return pValue; }
      public String toString() { return String.valueOf(pValue); }
    };
  }

  public Query createComparisonQuery(final QueryExpression pLeft, final QueryExpression pRight, final int pOperator)
    throws RepositoryException
  {
    if (pOperator < GREATER_THAN || pOperator > NOT_EQUALS)
      throw new RepositoryException("unknown comparison operator " + pOperator);
    return new Query() {
      public boolean matches(RepositoryItem pItem) {
        Object left = comparable(pLeft.getValue(pItem));
        Object right = comparable(pRight.getValue(pItem));
        if (pOperator == EQUALS || pOperator == NOT_EQUALS)
          return (left == null ? right == null : left.equals(right)) == (pOperator == EQUALS);
        if (!(left instanceof Comparable) || right == null)
          return false;
        int order = ((Comparable)left).compareTo(right);
        switch (pOperator) {
          case GREATER_THAN: return order > 0;
          case GREATER_THAN_OR_EQUALS: return order >= 0;
          case LESS_THAN: return order < 0;
          default: return order <= 0;
        }
      }
    };
  }

  /**
   * Items compare by id.
   */
  static Object comparable(Object pValue)
  {
    return (pValue instanceof RepositoryItem) ? ((RepositoryItem)pValue).getRepositoryId() : pValue;
  }

  public Query createIncludesQuery(final QueryExpression pCollection, final QueryExpression pValue)
  {
    return new Query() {
      public boolean matches(RepositoryItem pItem) {
        Object collection = pCollection.getValue(pItem);
        Object value = comparable(pValue.getValue(pItem));
        if (!(collection instanceof Collection))
          return false;
        Iterator iter = ((Collection)collection).iterator();
        while (iter.hasNext()) {
          Object element = comparable(iter.next());
          if (element == null ? value == null : element.equals(value))
            return true;
        }
        return false;
      }
    };
  }

  public Query createAndQuery(final Query[] pQueries)
  {
    return new Query() {
      public boolean matches(RepositoryItem pItem) {
        for (int i = 0; i < pQueries.length; i++)
          if (!pQueries[i].matches(pItem))
            return false;
        return true;
      }
    };
  }

  public Query createOrQuery(final Query[] pQueries)
  {
    return new Query() {
      public boolean matches(RepositoryItem pItem) {
        for (int i = 0; i < pQueries.length; i++)
          if (pQueries[i].matches(pItem))
            return true;
        return false;
      }
    };
  }

  public Query createNotQuery(final Query pQuery)
  {
    return new Query() {
      public boolean matches(RepositoryItem pItem) { return !pQuery.matches(pItem); }
    };
  }

  public Query createUnconstrainedQuery()
  {
    return new Query() {
      public boolean matches(RepositoryItem pItem) { return true; }
    };
  }
}
