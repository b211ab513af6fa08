/*
 * Stand-in for the platform's exception for an item id already in use.
 */
package atg.repository;

/**
 * An item with the same id and type is already stored.
 */
public class DuplicateIdException extends RepositoryException
{
  public DuplicateIdException(String pMessage) { super(pMessage); }
}
