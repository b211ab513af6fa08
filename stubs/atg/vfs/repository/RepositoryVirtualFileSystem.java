/*
 * Stand-in for the platform's file system over a repository: each item of the
 * configured item types is a file, named by its id; its item type is its file type.
 */
package atg.vfs.repository;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileSystem;
import atg.vfs.VirtualFileSystemDescriptor;
import atg.vfs.VirtualPath;

/**
 * A file system whose files are repository items.
 */
public class RepositoryVirtualFileSystem extends GenericService
  implements VirtualFileSystem, VirtualFileSystemDescriptor
{
  /** The repository holding the files */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }
  private Repository mRepository;

  /** The item types that are file types */
  public void setFileTypes(String[] pFileTypes) { mFileTypes = pFileTypes; }
  public String[] getAllFileTypes() { return mFileTypes; }
  private String[] mFileTypes = new String[0];

  /** The name the file system is known by: its Nucleus name */
  public String getDefaultName() { return getAbsoluteName(); }

  public String getVFSName() { return getAbsoluteName(); }

  public VirtualFileSystemDescriptor getDescriptor() { return this; }

  /**
   * The file of the item whose id is the last name of pPath; null if none.
   */
  public VirtualFile getFile(VirtualPath pPath)
  {
    String[] names = pPath.getNames();
    if (names.length == 0)
      return null;
    try {
      for (int i = 0; i < mFileTypes.length; i++) {
        RepositoryItem item = mRepository.getItem(names[names.length - 1], mFileTypes[i]);
        if (item != null)
          return new RepositoryVirtualFile(this, pPath, item);
      }
    }
    catch (RepositoryException re) {
      logError("cannot read file " + pPath, re);
    }
    return null;
  }
}
