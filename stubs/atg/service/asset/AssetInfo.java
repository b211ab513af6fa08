/*
 * Stand-in for the platform's asset description: what an asset URI names (container, type, id,
 * file path), without resolving it.
 */
package atg.service.asset;

/**
 * The parts of an asset URI.
 */
public class AssetInfo
{
  String mContainerPath;
  String mType;
  String mId;
  String mPath;

  public AssetInfo(String pContainerPath, String pType, String pId, String pPath)
  {
    mContainerPath = pContainerPath;
    mType = pType;
    mId = pId;
    mPath = pPath;
  }

  /** The Nucleus path of the repository or file system */
  public String getContainerPath() { return mContainerPath; }

  /** The container's name in URIs: its Nucleus path */
  public String getContainerName() { return mContainerPath; }

  /** The item type or file type */
  public String getType() { return mType; }

  /** The item id, or the file's path */
  public String getId() { return (mId == null) ? mPath : mId; }

  /** The file's path in its file system, null for items */
  public String getPath() { return mPath; }

  public String toString()
  {
    return AssetUtils.createURI(mContainerPath, mType, mId, mPath);
  }
}
