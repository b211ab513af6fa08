/*
 * Stand-in for the platform's virtual file system descriptor.
 */
package atg.vfs;

/**
 * Describes a virtual file system.
 */
public interface VirtualFileSystemDescriptor
{
  /** The names of every file type of the file system */
  public String[] getAllFileTypes();
}
