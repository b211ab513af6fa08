/*
 * Stand-in for the platform's virtual file system interface.
 */
package atg.vfs;

/**
 * A named tree of files.
 */
public interface VirtualFileSystem
{
  /** The file system's name */
  public String getVFSName();

  /** Describes the file types the file system holds */
  public VirtualFileSystemDescriptor getDescriptor();

  /** The file at pPath; it need not exist yet */
  public VirtualFile getFile(VirtualPath pPath);
}
