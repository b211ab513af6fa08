/*
 * Stand-in for the platform's repository interface.
 */
package atg.repository;

/**
 * A store of typed items.
 */
public interface Repository
{
  public String getRepositoryName();

  /** The stored item of type pDescriptorName with id pId, or null */
  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException;

  /** The item descriptor named pName; RepositoryException if there is none */
  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException;

  public String[] getItemDescriptorNames();

  /** The view of the items of type pName */
  public RepositoryView getView(String pName) throws RepositoryException;
}
