/*
 * Stand-in for the platform's virtual file interface.
 */
package atg.vfs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file or folder of a virtual file system.
 */
public interface VirtualFile
{
  /** The last name of the path */
  public String getName();

  public VirtualPath getVirtualPath();

  public VirtualFileSystem getFileSystem();

  /** The folder holding this file, or null for the root */
  public VirtualFile getParentFile();

  /** The child named pName; it need not exist yet */
  public VirtualFile getChild(String pName);

  /** The names of the children, null if this is not a folder */
  public String[] list();

  public boolean exists();

  public boolean isDirectory();

  public VirtualFileDescriptor getFileDescriptor();

  /** Deletes the file or empty folder; false if it could not */
  public boolean delete();

  public InputStream getInputStream() throws IOException;

  /** Creates or truncates the file */
  public OutputStream getOutputStream() throws IOException;
}
