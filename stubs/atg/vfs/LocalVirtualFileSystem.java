/*
 * Stand-in for the platform's virtual file system over a local folder: a component whose files
 * are those below the folder given by localPath. A file's type is its extension ("html" for
 * "a.html", "file" when it has none); folders are of type "folder".
 */
package atg.vfs;

import atg.nucleus.GenericService;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

/**
 * A virtual file system over a local folder.
 */
public class LocalVirtualFileSystem extends GenericService
  implements VirtualFileSystem, VirtualFileSystemDescriptor
{
  public static final String FOLDER_TYPE = "folder";

  File mLocalPath;
  String mVFSName;
  String[] mFileTypes;

  /** The local folder that holds the files */
  public File getLocalPath() { return mLocalPath; }
  public void setLocalPath(File pLocalPath) { mLocalPath = pLocalPath; }

  /** The name; defaults to the component's absolute name */
  public String getVFSName() { return (mVFSName == null) ? getAbsoluteName() : mVFSName; }
  public void setVFSName(String pVFSName) { mVFSName = pVFSName; }

  /** The file types; by default those found in the folder, and "folder" */
  public void setFileTypes(String[] pFileTypes) { mFileTypes = pFileTypes; }

  public VirtualFileSystemDescriptor getDescriptor()
  {
    return this;
  }

  public String[] getAllFileTypes()
  {
    if (mFileTypes != null)
      return mFileTypes;
    Set<String> types = new TreeSet<String>();
    collectTypes(mLocalPath, types);
    return types.toArray(new String[types.size()]);
  }

  void collectTypes(File pFile, Set<String> pTypes)
  {
    pTypes.add(getFileType(pFile));
    File[] children = pFile.listFiles();
    for (int i = 0; children != null && i < children.length; i++)
      collectTypes(children[i], pTypes);
  }

  /**
   * The type of a local file: "folder", its extension, or "file".
   */
  static String getFileType(File pFile)
  {
    if (pFile.isDirectory())
      return FOLDER_TYPE;
    String name = pFile.getName();
    int dot = name.lastIndexOf('.');
    return (dot > 0 && dot < name.length() - 1) ? name.substring(dot + 1) : "file";
  }

  public VirtualFile getFile(VirtualPath pPath)
  {
    return new LocalVirtualFile(this, pPath);
  }

  /**
   * The local file for a virtual path.
   */
  File toLocalFile(VirtualPath pPath)
  {
    File file = mLocalPath;
    String[] names = pPath.getNames();
    for (int i = 0; i < names.length; i++)
      file = new File(file, names[i]);
    return file;
  }
}
