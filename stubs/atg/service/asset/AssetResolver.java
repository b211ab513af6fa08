/*
 * Stand-in for the platform's asset resolver: reads an asset URI (see AssetUtils) and finds its
 * container in Nucleus, a Repository (the URI names type and id) or a VirtualFileSystem (the URI
 * names the file's path), then the item or file in it.
 */
package atg.service.asset;

import atg.nucleus.Nucleus;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileSystem;
import atg.vfs.VirtualPath;

/**
 * Turns asset URIs into AssetWrappers.
 */
public class AssetResolver
{
  /**
   * The asset pAssetURI names, or null if its container, item or file does not exist.
   *
   * @exception IllegalArgumentException if pAssetURI is not an asset URI
   * @exception AssetResolverException if the container fails to find the item
   */
  public AssetWrapper resolveAsset(String pAssetURI) throws AssetResolverException
  {
    AssetInfo info = getAssetInfo(pAssetURI);
    Object container = Nucleus.getGlobalNucleus().resolveName(info.getContainerPath());
    if (container instanceof Repository) {
      if (info.getType() == null || info.mId == null)
        throw new IllegalArgumentException("no item type and id in " + pAssetURI);
      try {
        RepositoryItem item = ((Repository)container).getItem(info.mId, info.getType());
        if (item == null)
          return null;
        RepositoryItemDescriptor desc = item.getItemDescriptor();
        return new AssetWrapper(item, AssetWrapper.REPOSITORY_ITEM, info.getContainerPath(),
                                desc.getItemDescriptorName(), item.getRepositoryId(), null,
                                item.getItemDisplayName(), desc.getBeanDescriptor().getDisplayName());
      }
      catch (RepositoryException e) {
        throw new AssetResolverException(pAssetURI, e);
      }
    }
    if (container instanceof VirtualFileSystem) {
      VirtualFile file = ((VirtualFileSystem)container).getFile(new VirtualPath(info.getId(), "/"));
      if (!file.exists())
        return null;
      String type = file.getFileDescriptor().getFileType();
      return new AssetWrapper(file, AssetWrapper.VIRTUAL_FILE, info.getContainerPath(), type, null,
                              file.getVirtualPath().getPath("/"), file.getName(), type);
    }
    return null;
  }

  /**
   * The parts of pAssetURI, not resolved.
   *
   * @exception IllegalArgumentException if pAssetURI is not an asset URI
   */
  public AssetInfo getAssetInfo(String pAssetURI)
  {
    if (pAssetURI == null || !pAssetURI.startsWith(AssetUtils.PREFIX))
      throw new IllegalArgumentException("not an asset URI: " + pAssetURI);
    String rest = pAssetURI.substring(AssetUtils.PREFIX.length());
    int query = rest.indexOf('?');
    String container = "/" + ((query < 0) ? rest : rest.substring(0, query));
    String type = null;
    String id = null;
    String path = null;
    String[] params = (query < 0) ? new String[0] : rest.substring(query + 1).split("&");
    for (int i = 0; i < params.length; i++) {
      String[] pair = params[i].split("=", 2);
      String value = (pair.length < 2) ? "" : AssetUtils.decode(pair[1]);
      if ("type".equals(pair[0]))
        type = value;
      else if ("id".equals(pair[0]))
        id = value;
      else if ("path".equals(pair[0]))
        path = value;
    }
    // A file URI carries no type: the file system gives the file's type
    Object fileSystem = (type == null && path != null) ? Nucleus.getGlobalNucleus().resolveName(container) : null;
    if (fileSystem instanceof VirtualFileSystem)
      type = ((VirtualFileSystem)fileSystem).getFile(new VirtualPath(path, "/")).getFileDescriptor().getFileType();
    return new AssetInfo(container, type, id, path);
  }
}
