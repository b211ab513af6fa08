/*
 * Stand-in for the platform's virtual file descriptor.
 */
package atg.vfs;

/**
 * Describes one virtual file.
 */
public interface VirtualFileDescriptor
{
  /** The file's type name */
  public String getFileType();
}
