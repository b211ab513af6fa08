/*
 * Stand-in for the platform's repository exception.
 */
package atg.repository;

/**
 * A repository could not do what was asked.
 */
public class RepositoryException extends Exception
{
  public RepositoryException() { super(); }
  public RepositoryException(String pMessage) { super(pMessage); }
  public RepositoryException(Throwable pCause) { super(pCause); }
  public RepositoryException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
