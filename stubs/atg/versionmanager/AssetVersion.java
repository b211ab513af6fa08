/*
 * Stand-in for the platform's version of a versioned asset.
 */
package atg.versionmanager;

import atg.repository.RepositoryItem;
import atg.versionmanager.exceptions.VersionException;

/**
 * One version of a versioned repository item.
 */
public interface AssetVersion
{
  /** The item as it is in this version */
  public RepositoryItem getRepositoryItem() throws VersionException;
}
