/*
 * Stand-in for the platform's virtual file, here a file or folder below the local folder of a
 * LocalVirtualFileSystem.
 */
package atg.vfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A file of a LocalVirtualFileSystem.
 */
public class LocalVirtualFile implements VirtualFile, VirtualFileDescriptor
{
  LocalVirtualFileSystem mFileSystem;
  VirtualPath mVirtualPath;

  public LocalVirtualFile(LocalVirtualFileSystem pFileSystem, VirtualPath pVirtualPath)
  {
    mFileSystem = pFileSystem;
    mVirtualPath = pVirtualPath;
  }

  File getLocalFile()
  {
    return mFileSystem.toLocalFile(mVirtualPath);
  }

  public String getName()
  {
    String[] names = mVirtualPath.getNames();
    return (names.length == 0) ? "" : names[names.length - 1];
  }

  public VirtualPath getVirtualPath() { return mVirtualPath; }
  public VirtualFileSystem getFileSystem() { return mFileSystem; }

  public VirtualFile getParentFile()
  {
    VirtualPath parent = mVirtualPath.getParentPath();
    return (parent == null) ? null : new LocalVirtualFile(mFileSystem, parent);
  }

  public VirtualFile getChild(String pName)
  {
    return new LocalVirtualFile(mFileSystem, mVirtualPath.getChildPath(pName));
  }

  /** The children's names in name order, null if this is not a folder */
  public String[] list()
  {
    String[] names = getLocalFile().list();
    if (names != null)
      Arrays.sort(names);
    return names;
  }

  public boolean exists() { return getLocalFile().exists(); }
  public boolean isDirectory() { return getLocalFile().isDirectory(); }
  public VirtualFileDescriptor getFileDescriptor() { return this; }
  public String getFileType() { return LocalVirtualFileSystem.getFileType(getLocalFile()); }
  public boolean delete() { return getLocalFile().delete(); }
  public InputStream getInputStream() throws IOException { return new FileInputStream(getLocalFile()); }
  public OutputStream getOutputStream() throws IOException { return new FileOutputStream(getLocalFile()); }

  public boolean equals(Object pOther)
  {
    return (pOther instanceof LocalVirtualFile) && ((LocalVirtualFile)pOther).mFileSystem == mFileSystem
      && ((LocalVirtualFile)pOther).mVirtualPath.toString().equals(mVirtualPath.toString());
  }

  public int hashCode() { return mVirtualPath.toString().hashCode(); }

  public String toString() { return mFileSystem.getVFSName() + ":" + mVirtualPath; }
}
