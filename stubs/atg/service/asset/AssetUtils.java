/*
 * Stand-in for the platform's asset helpers. An asset URI names a container by its Nucleus path,
 * then an item by type and id, or a file by its path:
 *
 *   atgasset:/atg/shop/Catalog?type=product&id=p1
 *   atgasset:/atg/shop/Files?path=/docs/about.html
 *
 * (values URL-encoded).
 */
package atg.service.asset;

import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.vfs.VirtualFile;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Makes asset URIs and gives the resolver.
 */
public class AssetUtils
{
  public static final String PREFIX = "atgasset:/";

  static final AssetResolver sAssetResolver = new AssetResolver();

  public static AssetResolver getAssetResolver()
  {
    return sAssetResolver;
  }

  /**
   * The name under which pContainer (a repository or file system) is known in asset URIs: its
   * Nucleus path, or null if it is not a registered component.
   */
  public static String lookupAssetSourceName(Object pContainer)
  {
    return (pContainer instanceof GenericService) ? ((GenericService)pContainer).getAbsoluteName() : null;
  }

  /**
   * The URI of a repository item or virtual file.
   */
  public static String createAssetURI(Object pAsset) throws AssetResolverException
  {
    try {
      if (pAsset instanceof RepositoryItem) {
        RepositoryItem item = (RepositoryItem)pAsset;
        return createAssetURI(null, null, null, containerName(item.getRepository()),
                              item.getItemDescriptor().getItemDescriptorName(), item.getRepositoryId(), null);
      }
    }
    catch (RepositoryException e) {
      throw new AssetResolverException(e);
    }
    if (pAsset instanceof VirtualFile) {
      VirtualFile file = (VirtualFile)pAsset;
      return createAssetURI(null, null, null, containerName(file.getFileSystem()), null, null,
                            file.getVirtualPath().getPath("/"));
    }
    throw new AssetResolverException("not an asset: " + pAsset);
  }

  static String containerName(Object pContainer) throws AssetResolverException
  {
    String name = lookupAssetSourceName(pContainer);
    if (name == null)
      throw new AssetResolverException("not a registered container: " + pContainer);
    return name;
  }

  /**
   * The URI naming, in the container pContainerName, the item of type pType with id pId, or the
   * file at pPath; an item of unknown (null) type is named by its id alone. The first three
   * arguments would qualify a version; this stand-in keeps no versions and takes them only as null.
   */
  public static String createAssetURI(String pVersionManagerName, String pWorkspaceName, String pVersion,
                                      String pContainerName, String pType, String pId, String pPath)
    throws AssetResolverException
  {
    if (pVersionManagerName != null || pWorkspaceName != null || pVersion != null)
      throw new AssetResolverException("no versioned assets");
    if (pContainerName == null || (pPath == null && pId == null))
      throw new AssetResolverException("an asset URI needs a container and an id, or a path");
    return createURI(pContainerName, pType, pId, pPath);
  }

  static String createURI(String pContainerName, String pType, String pId, String pPath)
  {
    String container = pContainerName.startsWith("/") ? pContainerName.substring(1) : pContainerName;
    if (pPath != null)
      return PREFIX + container + "?path=" + encode(pPath);
    return PREFIX + container + "?" + ((pType == null) ? "" : "type=" + encode(pType) + "&") + "id=" + encode(pId);
  }

  static String encode(String pValue)
  {
    try {
      return URLEncoder.encode(pValue, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  static String decode(String pValue)
  {
    try {
      return URLDecoder.decode(pValue, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
