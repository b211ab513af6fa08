package atg.web.tree;

import atg.service.asset.AssetWrapper;

import java.util.HashMap;

/**
 * <p>A TreeDefinition whose assets can be copied, linked, moved, unlinked
 * and deleted through the tree.</p>
 *
 * <p>Assets are named either by their tree path or by an AssetWrapper.
 * Methods taking a destination path return the tree path of the asset
 * at its new place.</p>
 **/
public interface MutableTreeDefinition extends TreeDefinition
{
  /**
   * Copies the asset at pAssetToCopyPath under the asset at pDestPath.
   * @return the tree path of the copy
   **/
  public String cloneAsset(String pAssetToCopyPath, String pDestPath)
    throws TreeException;

  /**
   * Copies pAssetToCopy under pDest.
   **/
  public void cloneAsset(AssetWrapper pAssetToCopy, AssetWrapper pDest)
    throws TreeException;

  /**
   * Copies the asset at pAssetToCopyPath under pDest.
   **/
  public void cloneAsset(String pAssetToCopyPath, AssetWrapper pDest)
    throws TreeException;

  /**
   * Adds the asset at pAssetToLinkPath as a child of the asset at pDestPath,
   * keeping its other parents.
   * @return the tree path of the asset under its new parent
   **/
  public String linkAsset(String pAssetToLinkPath, String pDestPath)
    throws TreeException;

  /**
   * Adds pAssetToLink as a child of pDest, keeping its other parents.
   **/
  public void linkAsset(AssetWrapper pAssetToLink, AssetWrapper pDest)
    throws TreeException;

  /**
   * Adds the asset at pAssetToLinkPath as a child of pDest, keeping its other parents.
   **/
  public void linkAsset(String pAssetToLinkPath, AssetWrapper pDest)
    throws TreeException;

  /**
   * Moves the asset at pAssetToMovePath under the asset at pDestPath; with
   * pMoveFromAll it leaves all its other parents too.
   * @return the tree path of the asset at its new place
   **/
  public String moveAsset(String pAssetToMovePath, String pDestPath, boolean pMoveFromAll)
    throws TreeException;

  /**
   * Moves the asset at pAssetToMovePath under pDest; with pMoveFromAll it
   * leaves all its other parents too.
   **/
  public void moveAsset(String pAssetToMovePath, AssetWrapper pDest, boolean pMoveFromAll)
    throws TreeException;

  /**
   * Moves pAssetWrapper from all its parents to pDest.
   **/
  public void moveAssetFromAll(AssetWrapper pAssetWrapper, AssetWrapper pDest)
    throws TreeException;

  /**
   * Removes the asset at pAssetToRemovePath from the parent that its path names.
   **/
  public void unlinkAsset(String pAssetToRemovePath)
    throws TreeException, NoParentToRemoveFromException;

  /**
   * Removes the asset at pAssetToRemovePath from all its parents.
   **/
  public void unlinkAssetFromAll(String pAssetToRemovePath)
    throws TreeException, NoParentToRemoveFromException;

  /**
   * Removes pAsset from all its parents.
   **/
  public void unlinkAssetFromAll(AssetWrapper pAsset)
    throws TreeException, NoParentToRemoveFromException;

  /**
   * Deletes the asset at pAssetToDeletePath.
   **/
  public void deleteAsset(String pAssetToDeletePath)
    throws TreeException, CannotDeleteNonEmptyContainerException;

  /**
   * Deletes pAssetWrapper.
   **/
  public void deleteAsset(AssetWrapper pAssetWrapper)
    throws TreeException, CannotDeleteNonEmptyContainerException;

  /**
   * Returns the types of asset that can be created in this tree, mapped to
   * the names to show to the user.
   **/
  public HashMap getCreateableTypes() throws TreeException;
}
