/*
 * Stand-in for the platform's repository item interface.
 */
package atg.repository;

/**
 * A typed item of a repository.
 */
public interface RepositoryItem
{
  public String getRepositoryId();

  public Object getPropertyValue(String pPropertyName);

  public RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  public Repository getRepository();

  /** The value of the descriptor's display-name property, else the id */
  public String getItemDisplayName();
}
