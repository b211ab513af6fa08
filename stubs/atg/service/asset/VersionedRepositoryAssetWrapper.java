/*
 * Stand-in for the platform's wrapper of one version of a repository item.
 */
package atg.service.asset;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.versionmanager.AssetVersion;
import atg.versionmanager.exceptions.VersionException;

/**
 * An asset wrapper holding an AssetVersion, described by the version's item.
 */
public class VersionedRepositoryAssetWrapper extends AssetWrapper
{
  public VersionedRepositoryAssetWrapper(AssetVersion pAssetVersion)
    throws RepositoryException, VersionException
  {
    this(pAssetVersion, pAssetVersion.getRepositoryItem());
  }

  VersionedRepositoryAssetWrapper(AssetVersion pAssetVersion, RepositoryItem pItem)
    throws RepositoryException
  {
    super(pAssetVersion, REPOSITORY_ITEM, AssetUtils.lookupAssetSourceName(pItem.getRepository()),
          pItem.getItemDescriptor().getItemDescriptorName(), pItem.getRepositoryId(), null,
          pItem.getItemDisplayName(), pItem.getItemDescriptor().getBeanDescriptor().getDisplayName());
  }
}
