package atg.web.tree;

import java.util.List;

/**
 * Filters tree nodes by exact type. A null list places no restriction. A non-null empty accept
 * list rejects every node.
 */
public class AssetTypeTreeNodeFilter implements TreeNodeFilter
{
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/AssetTypeTreeNodeFilter.java#2 $$Change: 651448 $";

    
    List mAssetTypesToRemove;
    List mAssetTypesToAccept;

    public void setAssetTypesToRemove(List pAssetTypesToRemove)
    {
        mAssetTypesToRemove = pAssetTypesToRemove;
    }

    public List getAssetTypesToRemove()
    {
        return mAssetTypesToRemove;
    }

    public void setAssetTypesToAccept(List pAssetTypesToAccept)
    {
        mAssetTypesToAccept = pAssetTypesToAccept;
    }

    public List getAssetTypesToAccept()
    {
        return mAssetTypesToAccept;
    }

    /**
     * Return false to reject this node from a tree, true to allow it.
     * 
     * Subclasses should over-ride these functions to implement custom
     * filtering. For example, to eliminate all nodes of the same id as the
     * root node. The default algorithm simply eliminates from the list of
     * nodes to be returned, any nodes of the type specified in the 
     * setAssetTypesToRemove() area and allows all others. If the types to
     * be accepted are set using the setAssetTypesToAccept(...) method, then
     * only nodes of one of those types are allowed. A node whose type is in
     * the setAssetTypesToRemove(...) list is rejected even if its type is
     * also in the list of types to accept.
     */
    public boolean accept(TreeNode pNode)
    {
        // The removal list is checked first, so a type that appears in both lists is rejected.
        if ((getAssetTypesToRemove() != null) && getAssetTypesToRemove().contains(pNode.getType()))
        {
            return false;
        }
        // When an accept list is set, only listed types pass, even if the list is empty.
        if ((getAssetTypesToAccept() != null) && !getAssetTypesToAccept().contains(pNode.getType()))
        {
            return false;
        }

        return true;
    }

}
