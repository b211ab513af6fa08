/*
 * Stand-in for the platform's file over a repository item: its file type is the
 * item's item type.
 */
package atg.vfs.repository;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.vfs.DummyVirtualFile;
import atg.vfs.VirtualFileDescriptor;
import atg.vfs.VirtualPath;

/**
 * A file of a RepositoryVirtualFileSystem.
 */
public class RepositoryVirtualFile extends DummyVirtualFile implements VirtualFileDescriptor
{
  public RepositoryVirtualFile(RepositoryVirtualFileSystem pFileSystem, VirtualPath pPath, RepositoryItem pItem)
  {
    super(pFileSystem, pPath);
    mItem = pItem;
  }

  /** The item this file is */
  public RepositoryItem getRepositoryItem() { return mItem; }
  private RepositoryItem mItem;

  public boolean exists() { return true; }

  public VirtualFileDescriptor getFileDescriptor() { return this; }

  public String getFileType()
  {
    try {
      return mItem.getItemDescriptor().getItemDescriptorName();
    }
    catch (RepositoryException re) {
      return null;
    }
  }
}
