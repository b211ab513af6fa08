/*
 * Stand-in for the platform's writable repository interface.
 */
package atg.repository;

/**
 * A repository whose items can be created, changed and removed.
 */
public interface MutableRepository extends Repository
{
  /** A new item of type pDescriptorName with a generated id, not yet stored */
  public MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException;

  /** A new item of type pDescriptorName with id pId (null generates one), not yet stored */
  public MutableRepositoryItem createItem(String pId, String pDescriptorName) throws RepositoryException;

  /** Stores a created item; DuplicateIdException when its id is taken */
  public RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException;

  /** The stored item, to be changed and passed to updateItem */
  public MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException;

  /** Checks and stores the changes of an item */
  public void updateItem(MutableRepositoryItem pItem) throws RepositoryException;

  public void removeItem(String pId, String pDescriptorName) throws RepositoryException;
}
