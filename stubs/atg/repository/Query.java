/*
 * Stand-in for the platform's repository query.
 */
package atg.repository;

/**
 * A condition on repository items.
 */
public interface Query
{
  /** Whether pItem satisfies this query (the stand-in's way to run a query) */
  public boolean matches(RepositoryItem pItem);
}
