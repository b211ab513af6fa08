/*
 * Stand-in for the platform's writable repository item interface.
 */
package atg.repository;

/**
 * A repository item whose properties can be set.
 */
public interface MutableRepositoryItem extends RepositoryItem
{
  public void setPropertyValue(String pPropertyName, Object pValue);
}
