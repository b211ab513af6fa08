/*
 * Adapts virtual files to the item-mapping scheme: canMap accepts a VirtualFile object or a path
 * that resolves to a VirtualFileSystem component. initialize sets the item name from the file's
 * type, and sets the item path from either a fixed folder component or the repository file
 * system's default name. getItemDynamicBeanInfo builds bean info from the editor, the file or a
 * placeholder, and caches it. initialize and the bean info lookup both read the item through
 * getVirtualFile, which casts it.
 */
package atg.web.viewmapping;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.nucleus.Nucleus;
import atg.vfs.DummyVirtualFile;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileSystem;
import atg.vfs.repository.RepositoryVirtualFile;
import atg.vfs.repository.RepositoryVirtualFileSystem;

import java.beans.IntrospectionException;

/**
 * ItemMapper implementation which maps virtual files and virtual file
 * systems.
 */
public class VirtualFileItemMapper extends ItemMapper {

  public static String CLASS_VERSION =
  "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/VirtualFileItemMapper.java#2 $$Change: 651448 $";

  private final static String FOLDER_REPOSITORY =
    "/atg/epub/file/ConfigFileSystem";
  private final static String FOLDER_TYPE = "fileFolder";
  private final static String ITEM_TYPE = "File";

  /**
   * Cached result of getItemDynamicBeanInfo. It stays null after a failed lookup, so the next call
   * tries again.
   */
  private DynamicBeanInfo mVFDynamicBeanInfo;

  //---------------------------------------------------------------------------
  // Overrides for base methods that this class extends
  //---------------------------------------------------------------------------

  @Override
  public void initialize () {
    VirtualFile vf = getVirtualFile();
    if (vf != null) {
      setItemName(vf.getFileDescriptor().getFileType());
      // The folder check runs first, so a folder inside a repository file system still gets
      // FOLDER_REPOSITORY. A non-folder outside a repository keeps whatever path it already had.
      if (getItemName().equals(FOLDER_TYPE)) {
        setItemPath(FOLDER_REPOSITORY);
      } else if (vf instanceof RepositoryVirtualFile) {
        RepositoryVirtualFileSystem rvfs =
          (RepositoryVirtualFileSystem) vf.getFileSystem();
        setItemPath(rvfs.getDefaultName());
      }
    }
  }

  @Override
  public DynamicBeanInfo getItemDynamicBeanInfo () {
    if (mVFDynamicBeanInfo == null) {
      // Sources are tried in order: the editor, then the virtual file, then a DummyVirtualFile, so
      // bean info exists even with no item. Once the result is cached, later editor changes are
      // not seen.
      Object editorItem = getItemEditor();
      if (editorItem == null) {
        editorItem = getVirtualFile();
      }
      if (editorItem == null) {
        // Default to using a DummyVirtualFile for the bean info.
        editorItem =
          new DummyVirtualFile(null, null);
      }
      try {
        mVFDynamicBeanInfo = DynamicBeans.getBeanInfo(editorItem);
      } catch (IntrospectionException ie) {
        System.out.println
          ("VirtualFileItemMapper.getItemDynamicBeanInfo()");
        System.out.println
          ("  couldn't get DynamicBeanInfo for item");
        ie.printStackTrace();
      }
    }
    return mVFDynamicBeanInfo;
  }

  @Override
  public String getItemType () {
    return ITEM_TYPE;
  }

  @Override
  public boolean canMap (Nucleus pNucleus, Object pObject) {
    return pObject instanceof VirtualFile;
  }

  @Override
  public boolean canMap (Nucleus pNucleus, String pPath, String pType) {
    // The path must resolve to a virtual file system component.
    Object obj = pNucleus.resolveName(pPath, true);
    // pType is ignored. A path that resolves to null, or to any other component type, gives false.
    return obj instanceof VirtualFileSystem;
  }

  //---------------------------------------------------------------------------
  // Methods for implementing this class
  //---------------------------------------------------------------------------

  @Override
  public VirtualFile getVirtualFile () {
    return (VirtualFile) getItem();
  }

  //---------------------------------------------------------------------------
  // standard Java object methods
  //---------------------------------------------------------------------------

  @Override
  public String toString () {
    return "(" + getClass().getName() + " " + super.toString() + ")";
  }

}
