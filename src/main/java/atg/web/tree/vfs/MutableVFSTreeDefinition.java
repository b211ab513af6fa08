package atg.web.tree.vfs;

import atg.service.asset.AssetWrapper;
import atg.vfs.VirtualFile;
import atg.web.tree.CannotDeleteNonEmptyContainerException;
import atg.web.tree.MutableTreeDefinition;
import atg.web.tree.NoParentToRemoveFromException;
import atg.web.tree.TreeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements MutableTreeDefinition for a Virtual File System.
 */

public class MutableVFSTreeDefinition
   extends VFSTreeDefinition 
   implements MutableTreeDefinition
{
  //-------------------------------------
  /**
   * Class Version string
   */
    
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/MutableVFSTreeDefinition.java#2 $$Change: 651448 $";
  //-------------------------------------
  //-------------------------------------
  // Properties
  //-------------------------------------
  // BufferSize
  //-------------------------------------
  protected int mBufferSize = 10*1024;

  /**
   * Set the BufferSize property.
   * 
   **/
  public void setBufferSize(int pBufferSize){
    // Must be positive, because copyFiles allocates a byte array of this size for every copy. The
    // default is 10*1024 = 10240 bytes.
    mBufferSize = pBufferSize;
  }

  /**
   * Get the BufferSize property.
   * 
   **/
  public int getBufferSize(){
    return mBufferSize;
  }

  //-------------------------------------

  /**
   * Creates a copy of the given VirtualFile (pAssetToCopyPath)
   * in a given parent VirtualFile (pDestPath).
   *
   * CAUTION: This will overwrite any files with the same path given
   *          by the destination path.
   * 
   * @param pAssetToCopyPath - path of VirtualFile to be copied in asset tree 
   * @param pDestPath - path of destination parent VirtualFile
   * @return String the path in the asset tree of the copied VirtualFile
   * @exception TreeException if any errors occur.
   */
  public String cloneAsset(String pAssetToCopyPath, String pDestPath) 
    throws TreeException 
  {
    // The copy goes to the child of pDestPath that has the source's own name. Any existing file
    // there is overwritten.
    String destFilename;
    try {
      // Get source file
      VirtualFile srcFile = getFileForTreePath(pAssetToCopyPath);
      String srcFilename = srcFile.getName();

      // Get destination parent file
      VirtualFile destParentFile = getFileForTreePath(pDestPath);

      // Get destination child file
      VirtualFile destFile=destParentFile.getChild(srcFilename);
      // The returned path is built with sPathSeparator, so it can be used as a tree path for the
      // new file.
      destFilename = destFile.getVirtualPath().getPath(sPathSeparator);

      // Copy file
      copyFiles(srcFile, destFile);

    } catch (Exception ex)  {
      // Every failure, including runtime ones such as a path that does not resolve, becomes a
      // TreeException with the copy-error UI message.
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorCopyingItems"), ex);
    }
    
    return destFilename;
  }

  /**
   * Creates a copy of the given VirtualFile (pAssetToCopy)
   * in a given parent VirtualFile (pDest).
   *
   * CAUTION: This will overwrite any files with the same path given
   *          by the destination path.
   * 
   * @param pAssetToCopy - the VirtualFile to copy
   * @param pDest - the destination parent VirtualFile
   * @exception TreeException if any errors occur.
   */
  public void cloneAsset(AssetWrapper pAssetToCopy, AssetWrapper pDest) 
    throws TreeException 
  {
    try {
    // Get source file
    VirtualFile srcFile = (VirtualFile)pAssetToCopy.getAsset();
    // Both wrappers must hold VirtualFiles. A wrong type fails the cast, and that failure is also
    // reported as a copy error.
    VirtualFile parentDestFile =(VirtualFile) pDest.getAsset();
    String srcFilename = srcFile.getName();
    
    // Get destination child file
    VirtualFile destFile = parentDestFile.getChild(srcFilename);

    // Copy file
    copyFiles(srcFile, destFile);

    } catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorCopyingItems"), ex);
    }
  }
  
  /**
   * Creates a copy of the given VirtualFile (pAssetToCopyPath)
   * in a given parent VirtualFile (pDest).
   *
   * CAUTION: This will overwrite any files with the same path given
   *          by the destination path.
   * 
   * @param pAssetToCopyPath - path of VirtualFile to copy
   * @param pDest - the destination parent VirtualFile
   * @exception TreeException if any errors occur.
   */
  public void cloneAsset(String pAssetToCopyPath, AssetWrapper pDest) 
    throws TreeException 
  {
    try {
      // Get source file
      VirtualFile srcFile = getFileForTreePath(pAssetToCopyPath);        
      String srcFilename = srcFile.getName();

      // Get destination parent file
      VirtualFile parentDestFile = (VirtualFile)pDest.getAsset();
      
      // Get destination child file
      VirtualFile destFile = parentDestFile.getChild(srcFilename);

      // Copy file
      copyFiles(srcFile, destFile);
      
    } catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorCopyingItems"), ex);
    }
  }
 

  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   *
   * @param pAssetToLinkPath - path of VirtualFile to copy
   * @param pDestPath - the destination parent VirtualFile
   * @throws TreeException
   * @return String the path to the linked asset in the asset tree
   */
  public String linkAsset(String pAssetToLinkPath, String pDestPath) 
    throws TreeException 
  {
    // Links are not supported on a file system, so every link overload always throws.
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }
  
  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   * 
   * @param pAssetToLink - the VirtualFile to copy
   * @param pDest - the destination parent VirtualFile
   * @throws TreeException
   */
  public void linkAsset(AssetWrapper pAssetToLink, AssetWrapper pDest) 
    throws TreeException 
  {
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }

  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   *
   * @param pAssetToLinkPath - path of VirtualFile to copy
   * @param pDest - the destination parent VirtualFile
   * @throws TreeException
   */
  public void linkAsset(String pAssetToLinkPath, AssetWrapper pDest) 
    throws TreeException 
  {
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }

  /**
   * Moves the given VirtualFile (pAssetToMovePath) to the given
   * destination VirtualFile (pDestPath).
   * 
   * This is implemented as a copy and a delete - in all cases.
   * The 'pMoveFromAll' parameter is ignored.
   * 
   * CAUTION: This will overwrite any files with the same path
   * as the destination.
   *
   * @param pAssetToMovePath - path to a VirtualFile to move
   * @param pDestPath - the destination VirtualFile
   * @return String the moved asset's new treepath
   * @throws TreeException Thrown if any problems occur.
   */
  public String moveAsset(String pAssetToMovePath, String pDestPath, boolean pMoveFromAll) 
     throws TreeException 
  {
    // The new path is computed first, while the source file still exists to supply its name.
    String newpath = null;
    try {

      // Get source file
      VirtualFile srcFile = getFileForTreePath(pAssetToMovePath);
      String srcFilename = srcFile.getName();

      // Get destination parent file
      VirtualFile destParentFile = getFileForTreePath(pDestPath);

      // Get destination child file
      VirtualFile destFile=destParentFile.getChild(srcFilename);
      newpath = destFile.getVirtualPath().getPath(sPathSeparator);
      // A file moved into the folder it lives in is already in place.
      if (destFile.equals(srcFile)) { return newpath; }
      
      // Copy and Delete
      cloneAsset(pAssetToMovePath, pDestPath);
      // Runs only after the copy succeeds. If this delete fails, both the copy and the source
      // remain. Its TreeException is wrapped again below with the move-error message.
      deleteAsset(pAssetToMovePath);
      
    } catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorMovingItems"), ex);
    }
    
    // Everything was OK.
    return newpath;
  }

  /** Moves the given VirtualFile (pAssetToMovePath) to the given
   * destination VirtualFile (pDest).
   * 
   * This is implemented as a copy and a delete - in all cases.
   * The 'pMoveFromAll' parameter is ignored.
   * 
   * CAUTION: This will overwrite any files with the same path
   * as the destination.
   *
   * @param pAssetToMovePath - the path to the VirtualFile to move
   * @param pDest - the destination VirtualFile
   * @throws TreeException Thrown if any problems occur.
   */
  public void moveAsset(String pAssetToMovePath, AssetWrapper pDest, boolean pMoveFromAll) 
     throws TreeException 
  {
    try {
      // Copy then delete, as in the path-based move; pMoveFromAll has no effect because a file has
      // only one path. A file already in pDest stays where it is.
      if (getFileForTreePath(pAssetToMovePath).getParentFile().equals(pDest.getAsset())) { return; }
      cloneAsset(pAssetToMovePath, pDest);
      deleteAsset(pAssetToMovePath);
    } catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorMovingItems"), ex);
    }

  }

  /**
   * Move the given VirtualFile (pAssetWrapper) to the given
   * destination VirtualFile (pDest).
   * 
   * This is implemented as a copy and a delete.
   * 
   * CAUTION: This will overwrite any files with the same path
   * as the destination.
   *
   * @param pAssetWrapper - the VirtualFile to move
   * @param pDest - the destination VirtualFile
   * @throws TreeException Thrown if any problems occur.
   */
  public void moveAssetFromAll(AssetWrapper pAssetWrapper, AssetWrapper pDest) 
    throws TreeException 
  {
    try {
      if (((VirtualFile)pAssetWrapper.getAsset()).getParentFile().equals(pDest.getAsset())) { return; }
      cloneAsset(pAssetWrapper, pDest);
      // A failed delete leaves the new copy in place alongside the original.
      deleteAsset(pAssetWrapper);
    } catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg(
      "tree.message.errorMovingItems"), ex);
    }
  }


  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   *
   * @param pAssetToRemovePath
   * @throws TreeException
   */
  public void unlinkAsset(String pAssetToRemovePath) 
    throws TreeException, NoParentToRemoveFromException 
  {
    // Unlinking is unsupported for the same reason as linking and always throws.
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }

  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   *
   * @param pAssetToRemovePath
   * @throws TreeException
   */
  public void unlinkAssetFromAll(String pAssetToRemovePath) 
    throws TreeException, NoParentToRemoveFromException 
  {
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }
  
  /**
   * Unsupported - links are not a supported concept in a VirtualFileSystem.
   *
   * @param pAsset
   * @throws TreeException
   */
  public void unlinkAssetFromAll(AssetWrapper pAsset) 
    throws TreeException, NoParentToRemoveFromException 
  {
    throw new TreeException(getUIErrorMsg(
      "tree.message.errorUnsupportedOperation"));
  }

  /**
   * Permanently delete a VirtualFile, together with its contents,
   * from the FileSystem.
   * 
   * @param pAssetToDeletePath - path to the file to delete
   * @exception TreeException if an error occurs during delete
   */
  public void deleteAsset(String pAssetToDeletePath)  
    throws TreeException, CannotDeleteNonEmptyContainerException 
  {
    try {
      VirtualFile fileToDelete = getFileForTreePath(pAssetToDeletePath);
      // Delete file
      boolean deleteSucceeded = deleteFile(fileToDelete);
      // A false result is thrown here and caught by the handler below. The caller then sees the
      // delete-error message wrapping the same message.
      if (!deleteSucceeded) {
        // CannotDeleteNonEmptyContainerException is never thrown, because deleteFile removes the
        // contents first.
        throw new TreeException(getUIErrorMsg("tree.message.errorDeletingItems"));
      }
    }
     catch (Exception ex)  {
      throw new TreeException(getUIErrorMsg("tree.message.errorDeletingItems"), ex);
    }
  }
  
  /**
   * Permanently delete a VirtualFile, together with its contents,
   * from the FileSystem.
   *
   * @param pAssetWrapper - the VirtualFile instance to delete
   * @exception TreeException if an error occurs during delete
   */
  public void deleteAsset(AssetWrapper pAssetWrapper)
    throws TreeException, CannotDeleteNonEmptyContainerException 
  {
    try {
      // Delete file
      boolean deleteSucceeded = deleteFile((VirtualFile)pAssetWrapper.getAsset());
      if (!deleteSucceeded) {
        throw new TreeException(getUIErrorMsg("tree.message.errorDeletingItems"));
      }
      
    } catch (Exception ex) {
      throw new TreeException(getUIErrorMsg("tree.message.errorDeletingItems"),ex);
    }

  }
  
  /**
   * List all the types of File/Folder which *can* be created
   * 
   * @return HashMap Map of file-type (key) name and value 
   * (name to display to user)
   * @throws TreeException
   */
  public HashMap getCreateableTypes() throws TreeException {
    // Each type name is both key and display value. Duplicate names collapse into one entry, and
    // an empty list gives an empty map.
    List treeTypes = getFileTypesList();
    Iterator iter = treeTypes.listIterator();
    HashMap creatableTypes = new HashMap();
    while (iter.hasNext()) {
      String filetype = (String)iter.next();
      creatableTypes.put(filetype, filetype);
    }
    return creatableTypes;
  }

  /**
   * Copy the contents of <code>pSrcFile</code> to <code>pDestFile</code>.
   * <P>
   * @param pSrcFile
   * @param pDestFile
   * @throws IOException
   *
   */
  protected void copyFiles(VirtualFile pSrcFile, VirtualFile pDestFile) 
     throws IOException 
  {
    // Only the byte content is copied. The destination is created or truncated by its output
    // stream, so a file is not copied onto itself.
    if (pSrcFile.equals(pDestFile)) { return; }
    BufferedInputStream in  = new BufferedInputStream(pSrcFile.getInputStream());
    BufferedOutputStream out = null;
    int read = 0;
    try{
      out = new BufferedOutputStream(pDestFile.getOutputStream());
      byte[] buffer = new byte[getBufferSize()];
      // Each pass writes only the count actually read. For example, 25000 bytes with a 10240-byte
      // buffer are written as 10240, 10240 and 4520.
      while ((read=in.read(buffer)) != -1) {
        out.write(buffer,0,read);
      }
    }finally{
      // Closing the buffered output stream flushes its last partial buffer; without it the tail of
      // the file could be lost.
      in.close();
      if (out != null) { out.close(); }
    }
  }
  
        
  /**
   * Delete given file. If given file is 
   * non-empty the contents will be deleted 
   * together with the file itself. 
   * 
   * @param pFileToDelete File to delete from the FileSystem.
   * @return boolean <code>true</code> if delete was successful,
   * <code>false</code> otherwise.
   */
  protected boolean deleteFile(VirtualFile pFileToDelete) {
    // A null file counts as a failed delete, which callers turn into a TreeException.
    if (pFileToDelete == null)
      return false;
    
    // Children are deleted depth-first so a folder is already empty when its own delete runs.
    String[] children = pFileToDelete.list();    

    // A null or empty listing means a plain file or an empty folder, which is deleted directly.
    if (children != null && children.length > 0) {
      for (int i=0; i<children.length; i++)  {
        boolean childDeletionSucceeded = deleteFile(pFileToDelete.getChild(children[i]));
        if (!childDeletionSucceeded) {
          // Stops at the first failed child. Children already deleted are not restored, and the
          // parent is kept.
          return false;
        }
      }
    }
    
    // Delete file
    return pFileToDelete.delete();    
  }
}
