/*
 * Stand-in for the platform's repository mapper: maps repository paths to the paths
 * of the repositories that stand for them.
 */
package atg.repository;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds a map from repository path to mapped repository path.
 */
public class RepositoryMapper
{
  /** Repository path to the path of the repository mapped to it */
  public Map getRepositoryMappings() { return mRepositoryMappings; }
  public void setRepositoryMappings(Map pRepositoryMappings) { mRepositoryMappings = pRepositoryMappings; }
  private Map mRepositoryMappings;

  /**
   * Returns the repository path that is mapped to pMappedPath, or null.
   */
  public String getReverseMappedRepositoryPath(String pMappedPath)
  {
    if (mRepositoryMappings == null || pMappedPath == null)
      return null;
    for (Iterator i = mRepositoryMappings.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry entry = (Map.Entry) i.next();
      if (pMappedPath.equals(entry.getValue()))
        return (String) entry.getKey();
    }
    return null;
  }
}
