package atg.web.tree.repository;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.service.asset.AssetWrapper;
import atg.web.tree.CannotDeleteNonEmptyContainerException;
import atg.web.tree.MutableTreeDefinition;
import atg.web.tree.NoParentToRemoveFromException;
import atg.web.tree.TreeException;

/**
* This class implements the MutableTreeDefinition interface by extending the
* RepositoryTreeDefinition.
**/
public class MutableRepositoryTreeDefinition
  extends RepositoryTreeDefinition
  implements MutableTreeDefinition
{
  //-------------------------------------
  /**
   * Class Version string
   */

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/repository/MutableRepositoryTreeDefinition.java#2 $$Change: 651448 $";

  //-------------------------------------
  //---------------------------------------------------------------------------
  // Asset Operations
  //---------------------------------------------------------------------------
  /**
   * ************************************************************************
   * Perform a deep "physical" copy of a specified asset by copying it to a 
   * specific location, <code>treePath</code>, within a RepositoryTreeNode tree.
   * Accept an Asset to be copied and the destination node but return
   * the path of the copied node to identify it with TreeDefinitions.
   * <P>
   * @param pAssetToCopyPath - the asset to copy 
   * @param pDestPath - the location within a RepositoryTreeNode to put the copy, 
   * or "destination".
   *
   * @return the path of the 'destination' node of the cloned/copied asset.
   *
   * @exception TreeException
   *******************************************************************************/
  public String cloneAsset(String pAssetToCopyPath, String pDestPath)
    throws TreeException
  {
    // Repository failures reach the caller as a TreeException with the RepositoryException kept as
    // its cause; any other exception passes through unwrapped.
    try
    { 
      // Returns the tree path of the new copy, as given by cloneItem.
      return cloneItem(pAssetToCopyPath, pDestPath);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
    
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Perform a deep "physical" copy of an asset by copying it to a new location
   * within an TreeDefinition implementation.  Accept an Asset to be copied and
   * the destination node.
   * <P>
   * @param pAssetToCopy - the asset to be copied to the new location (dest)
   * @param pDest - the destination asset within the repository tree
   *
   * @exception TreeException
   *******************************************************************************/
  public void cloneAsset(AssetWrapper pAssetToCopy, AssetWrapper pDest)
    throws TreeException
  {
    // Both wrappers must hold RepositoryItems. Any other asset type throws ClassCastException,
    // which this method does not catch or wrap.
    try
    {
      RepositoryItem itemToCopy = (RepositoryItem)pAssetToCopy.getAsset();
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
  
      // Nothing is returned here, unlike the path-based overload, because the caller already holds
      // the destination as an asset.
      cloneItem(itemToCopy,dest);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Perform a deep "physical" copy of an asset by copying it to a new location
   * within a TreeDefinition implementation.  Accept the path of an Asset to be
   * copied and the destination node.
   * <P>
   * @param pAssetToCopyPath - the path (in the repository tree) of the asset
   * to be copied to the new location (dest)
   * @param pDest - the destination asset within the repository tree
   *
   * @exception TreeException
   *******************************************************************************/
  public void cloneAsset(String pAssetToCopyPath, AssetWrapper pDest)
    throws TreeException
  {
    // The source is named by tree path and only the destination is unwrapped, so only pDest must
    // hold a RepositoryItem.
    try
    {
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
      cloneItem(pAssetToCopyPath, dest);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Link a specified asset to a <code>treePath</code>, within a RepositoryTreeNode tree.
   * Accept a RepositoryItem to be linked and the destination node but return
   * the path of the linked node to identify it 
   * with TreeDefinitions.
   * <P>
   * @param pAssetToLinkPath - the RepositoryItem path to link in the RepositoryTree
   * @param pDestPath - the destination path within the RepositoryTree for the new reference
   *
   * @return the path of the 'destination' node of the linked asset.
   *
   * @exception TreeException
   *******************************************************************************/
  public String linkAsset(String pAssetToLinkPath, String pDestPath)
    throws TreeException
  {
    // Link failures from the repository are reported as TreeException, the same as clone and move
    // failures.
    try
    {
      // Returns the tree path under which the linked item now appears.
      return linkItem(pAssetToLinkPath, pDestPath);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Link a specified asset to a destination asset within a TreeDefinition.
   *
   * @param pAssetToLink - The asset to be linked in the repository
   * @param pDest - The location in the repository of the new reference
   *******************************************************************************/
  public void linkAsset(AssetWrapper pAssetToLink, AssetWrapper pDest)
    throws TreeException
  {
    try
    {
      // Both wrappers must hold RepositoryItems; a cast failure is not wrapped as TreeException.
      RepositoryItem itemToLink = (RepositoryItem)pAssetToLink.getAsset();
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
      linkItem(itemToLink, dest);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Link a specified asset to a destination asset within a TreeDefinition.
   *
   * @param pAssetToLinkPath - The path of asset to be linked in the repository tree
   * @param pDest - The location in the repository tree of the new reference
   *******************************************************************************/
  public void linkAsset(String pAssetToLinkPath, AssetWrapper pDest)
    throws TreeException
  {
    try
    {
      // Only the destination is unwrapped; the item to link is resolved from its tree path by
      // linkItem.
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
      linkItem(pAssetToLinkPath, dest);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }
    
  //--------------------------------------
  /**
   * ***************************************************************************
   * Move an specified asset from one location <code>pAssetToMovePath</code>
   * to another location <code>pDestPath</code>.  Accepts an RepositoryItem
   * path to be moved and the destination RepositoryTreeNode.
   * The switch lets you say whether you want to move the asset from all
   * paths it is in within the tree.
   *
   * @param pAssetToMovePath - the path of an RepositoryItem to move
   * @param pDestPath - the path to move the node to
   * @param pMoveFromAll - whether to move the asset from all of its paths
   * @return the path to the moved node.
   *
   * @exception TreeException
   *******************************************************************************/
  public String moveAsset(String pAssetToMovePath, String pDestPath, boolean pMoveFromAll)
    throws TreeException
  {
    // pMoveFromAll is passed straight to moveItem, which decides whether every path of the item or
    // only this one is moved.
    try{
    return moveItem(pAssetToMovePath, pDestPath, pMoveFromAll);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Move an specified asset (pAssetWrapper) to another location (pDest).
   *
   * @param pAssetWrapper - the asset to move
   * @param pDest - the destination of the asset
   *
   * @exception TreeException
   *******************************************************************************/
  public void moveAssetFromAll(AssetWrapper pAssetWrapper, AssetWrapper pDest)
    throws TreeException
  {
    try
    {
      // Both wrappers must hold RepositoryItems. No source path is available in this overload, so
      // null is passed in the middle position of moveItem.
      RepositoryItem itemToMove = (RepositoryItem)pAssetWrapper.getAsset();
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
      moveItem(itemToMove, null, dest);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Move an specified asset from one location (pItemToMovePath) to another
   * location (pDest).
   *
   * @param pItemToMovePath - the path of the asset to move
   * @param pDest - the destination of the asset
   * @param pMoveFromAll - whether to move the asset from all of its paths
   *
   * @exception TreeException
   *******************************************************************************/
  public void moveAsset(String pItemToMovePath, AssetWrapper pDest, boolean pMoveFromAll)
    throws TreeException
  {
    try
    {
      // Only the destination is unwrapped. The source is still named by its path, so pMoveFromAll
      // keeps its meaning here.
      RepositoryItem dest = (RepositoryItem)pDest.getAsset();
      moveItem(pItemToMovePath, dest, pMoveFromAll);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
  }
  
  //--------------------------------------
  /**
   * ***************************************************************************
   * Removes a RepositoryItem path <code>pAssetToRemovePath</code> from its
   * immediate parent.  However, it does not really physically remove it from 
   * the object store, but rather removes any reference to this particular
   * child-node underneath its immediate parent.
   * 
   * @param pAssetToRemovePath - the path of RepositoryItem to remove from 
   * the parent folder
   *******************************************************************************/
  public void unlinkAsset(String pAssetToRemovePath)
    throws TreeException, NoParentToRemoveFromException
  {
    // Only RepositoryException is caught. NoParentToRemoveFromException from unlinkItem reaches
    // the caller unchanged, so it can tell a missing parent apart from a repository failure.
    try
    {
      unlinkItem(pAssetToRemovePath);
    }
    catch(RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Removes the references to the asset at <code>pAssetToRemovePath</code>
   * from all the paths it exists under in the repository tree.
   *
   * @param pAssetToRemovePath - the path of the asset to unlink
   *******************************************************************************/
  public void unlinkAssetFromAll(String pAssetToRemovePath)
    throws TreeException, NoParentToRemoveFromException
  {
    try
    {
      // As in unlinkAsset, NoParentToRemoveFromException passes through and only repository errors
      // are wrapped.
      unlinkItemFromAll(pAssetToRemovePath);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /**
   * ***************************************************************************
   * Removes the references to the asset <code>pAssetWrapper</code> from all
   * the paths it exists under in the repository tree.
   *
   * @param pAssetWrapper - the asset to unlink
   *
   * @exception TreeException
   *******************************************************************************/
  public void unlinkAssetFromAll(AssetWrapper pAssetWrapper)
    throws TreeException, NoParentToRemoveFromException
  {
    try
    {
      // The wrapper must hold a RepositoryItem; any other asset type fails the cast before
      // unlinkItemFromAll runs.
      RepositoryItem itemToUnlink = (RepositoryItem)pAssetWrapper.getAsset();
      unlinkItemFromAll(itemToUnlink);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /*****************************************************************************
   * Deletes the asset at the given path.
   *
   * @param pAssetToDeletePath the path of the asset to delete.
   * @exception TreeException
   *******************************************************************************/
  public void deleteAsset(String pAssetToDeletePath)
    throws TreeException, CannotDeleteNonEmptyContainerException
  {
    // CannotDeleteNonEmptyContainerException from deleteItem is not caught, so callers can react
    // to a non-empty container separately from other failures.
    try
    {
      deleteItem(pAssetToDeletePath);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }

  //--------------------------------------
  /*****************************************************************************
   * Deletes the given asset.
   * 
   * @param pAssetWrapper the asset to delete.
   * @exception TreeException
   *******************************************************************************/
  public void deleteAsset(AssetWrapper pAssetWrapper)
    throws TreeException, CannotDeleteNonEmptyContainerException
  {
    try
    {
      // The wrapper must hold a RepositoryItem. CannotDeleteNonEmptyContainerException passes
      // through here as in the path-based overload.
      RepositoryItem itemToDelete = (RepositoryItem)pAssetWrapper.getAsset();
      deleteItem(itemToDelete);
    }
    catch (RepositoryException re)
    {
      throw new TreeException(re);
    }
  }
}
