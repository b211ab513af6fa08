/*
 * Stand-in for the platform's placeholder virtual file: a file that holds nothing, used where
 * only the kind of object matters.
 */
package atg.vfs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A virtual file without content.
 */
public class DummyVirtualFile implements VirtualFile
{
  VirtualFileSystem mFileSystem;
  VirtualPath mVirtualPath;

  public DummyVirtualFile(VirtualFileSystem pFileSystem, VirtualPath pVirtualPath)
  {
    mFileSystem = pFileSystem;
    mVirtualPath = pVirtualPath;
  }

  public String getName()
  {
    String[] names = (mVirtualPath == null) ? new String[0] : mVirtualPath.getNames();
    return (names.length == 0) ? "" : names[names.length - 1];
  }

  public VirtualPath getVirtualPath() { return mVirtualPath; }
  public VirtualFileSystem getFileSystem() { return mFileSystem; }
  public VirtualFile getParentFile() { return null; }
  public VirtualFile getChild(String pName) { return null; }
  public String[] list() { return null; }
  public boolean exists() { return false; }
  public boolean isDirectory() { return false; }
  public VirtualFileDescriptor getFileDescriptor() { return null; }
  public boolean delete() { return false; }
  public InputStream getInputStream() { return new ByteArrayInputStream(new byte[0]); }

  public OutputStream getOutputStream() throws IOException
  {
    throw new IOException("a dummy file cannot be written");
  }
}
