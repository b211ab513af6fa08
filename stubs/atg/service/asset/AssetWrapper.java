/*
 * Stand-in for the platform's resolved asset: the real repository item or virtual file with what
 * its URI named.
 */
package atg.service.asset;

/**
 * A resolved asset.
 */
public class AssetWrapper extends AssetInfo
{
  public static final String REPOSITORY_ITEM = "RepositoryItem";
  public static final String VIRTUAL_FILE = "VirtualFile";

  Object mAsset;
  String mAssetFamily;
  String mDisplayName;
  String mTypeDisplayName;

  public AssetWrapper(Object pAsset, String pAssetFamily, String pContainerPath, String pType, String pId,
                      String pPath, String pDisplayName, String pTypeDisplayName)
  {
    super(pContainerPath, pType, pId, pPath);
    mAsset = pAsset;
    mAssetFamily = pAssetFamily;
    mDisplayName = pDisplayName;
    mTypeDisplayName = pTypeDisplayName;
  }

  /** The repository item or virtual file */
  public Object getAsset() { return mAsset; }

  /** "RepositoryItem" or "VirtualFile" */
  public String getAssetFamily() { return mAssetFamily; }

  public String getDisplayName() { return mDisplayName; }

  public String getTypeDisplayName() { return mTypeDisplayName; }
}
