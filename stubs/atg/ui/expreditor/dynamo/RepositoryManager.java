/*
 * Stand-in for the platform's expression editor repository manager: finds the host's
 * repositories by component path or by repository name.
 */
package atg.ui.expreditor.dynamo;

import atg.nucleus.GenericService;
import atg.repository.Repository;

/**
 * Finds repositories among those configured (component paths in repositoryPaths).
 */
public class RepositoryManager extends GenericService
{
  String[] mRepositoryPaths = new String[0];

  public String[] getRepositoryPaths() { return mRepositoryPaths; }
  public void setRepositoryPaths(String[] pRepositoryPaths) { mRepositoryPaths = pRepositoryPaths; }

  /**
   * The repository registered at pPath, or null.
   */
  public Repository getRepositoryByPath(String pPath)
  {
    Object component = resolveName(pPath);
    return (component instanceof Repository) ? (Repository) component : null;
  }

  /**
   * The configured repository named pName, or null.
   */
  public Repository getRepository(String pName)
  {
    for (int i = 0; i < mRepositoryPaths.length; i++) {
      Repository repository = getRepositoryByPath(mRepositoryPaths[i]);
      if (repository != null && pName.equals(repository.getRepositoryName()))
        return repository;
    }
    return null;
  }
}
