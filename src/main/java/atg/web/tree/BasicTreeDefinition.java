package atg.web.tree;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.web.service.IconRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * <p>
 * An abstract TreeDefinition from which all TreeDefinitions can descend..
 *
 */
public abstract class BasicTreeDefinition extends GenericService implements TreeDefinition {

    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/BasicTreeDefinition.java#2 $$Change: 651448 $";

    /**
     * Icon registry; resolved from /atg/web/service/IconRegistry if not set.
     */
    protected IconRegistry mIconRegistry = null;

    /**
     * Resolved from the global Nucleus on first use and cached. A later setIconRegistry call
     * replaces the cached value.
     */
    public IconRegistry getIconRegistry() {
        if (mIconRegistry == null) {
            mIconRegistry = (IconRegistry) Nucleus.getGlobalNucleus().resolveName("/atg/web/service/IconRegistry");
        }
        return mIconRegistry;
    }

    public void setIconRegistry(IconRegistry pIconRegistry) {
        mIconRegistry = pIconRegistry;
    }


    /**
     * Nucleus path to the style finder component for this tree
     */

    String mStyleFinderPath = null;

    public void setStyleFinderPath(String pStyleFinderPath) {
        mStyleFinderPath = pStyleFinderPath;
    }


    public String getStyleFinderPath() {
        return mStyleFinderPath;
    }

    /**
     * TreeNode Factory
     */
    TreeNodeFactory mTreeNodeFactory = null;


    public void setTreeNodeFactory(TreeNodeFactory pTreeNodeFactory) {
        mTreeNodeFactory = pTreeNodeFactory;
    }


    /**
     * The default implementation returns the one specified by setTreeNodeFactory,
     * or the default one if none was set.
     */
    public TreeNodeFactory getTreeNodeFactory() {
        // The default factory is resolved once and kept. Later calls never look it up again unless
        // a factory is set to null.
        if (mTreeNodeFactory == null) {
            mTreeNodeFactory = getDefaultTreeNodeFactory();
        }
        return mTreeNodeFactory;
    }

    /**
     * If there is no TreeNodeFactory assigned via the setTreeNodeFactory(...) method,
     * then return this one. In this case, we assume the service named:
     * /atg/web/tree/BasicTreeNodeFactory exists. For other TreeNodeFactories, you
     * should specifiy the TreeNodeFactory for each tree.
     */
    public TreeNodeFactory getDefaultTreeNodeFactory() {
        return (TreeNodeFactory) Nucleus.getGlobalNucleus().resolveName("/atg/web/tree/BasicTreeNodeFactory");
    }

    /**
     * Boolean value indicating whether the root node of a
     * tree appears as the "Default Parent"
     */
    boolean mUseRootNodeAsDefaultParent;

    public void setUseRootNodeAsDefaultParent(boolean pUseRootNodeAsDefaultParent) {
        mUseRootNodeAsDefaultParent = pUseRootNodeAsDefaultParent;
    }

    public boolean getUseRootNodeAsDefaultParent() {
        return mUseRootNodeAsDefaultParent;
    }

    /**
     * Basic implementation of hasChildren() which returns true if any of the
     * child types of the pNode asset have at least one child.
     */
    public boolean hasChildren(TreeNode pNode) throws TreeException {
        // Stops at the first child type whose children list is non-empty. A node with no child
        // types has no children.
        List childTypes = getChildTypes(pNode);
        Iterator iter = childTypes.iterator();
        while (iter.hasNext()) {
            String childtype = (String) iter.next();
            // Each child type is queried with the node's own path, id and type.
            List children = getChildren(pNode.getPath(), pNode.getId(), pNode.getType(), childtype, 0, -1);
            if (children.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the name to display to the user in the type section of tooltips.
     * Subclasses should implement specific display names. For example, the
     * display name for the pType "product" may be "mySite Product".
     */
    public String getDisplayNameForType(String pType) {
        return pType;
    }

    /**
     * Gets the name to display to the user for the relationship between a
     * parent type and its children. Subclasses should implement specific
     * display names. The default returns pChildAccessor.
     */
    public String getDisplayNameForRelationship(String pChildAccessor, String pParentType) {
        return pChildAccessor;
    }

    /**
     * Determines if the given node is of the indicated pTestTypeName;
     * returns true if the TreeNode is exactly of the indicated type, false otherwise.
     */
    public boolean isNodeOfType(TreeNode pNode, String pTestTypeName) {
        String nodeType = pNode.getType();
        // A node without a type logs an error and counts as no match rather than throwing.
        if (nodeType == null) {
            logError("isNodeOfType: pNode.getType() returned null, returning false");
            return false;
        } else {
            // Exact match only; super types of the node are not considered.
            return nodeType.equals(pTestTypeName);
        }
    }

    /**
     * Given the type of an asset to create, and a path to a tree node that
     * was (presumably) user selected, return the nearest parent of the indicated
     * pNodePath to which the asset of pTypeToCreate could be property made a child.
     * If the originally selected parent is ok to use, it has no impact. If the
     * original sepcified path is not ok to parent such an asset, then go up
     * the tree until a node is found to which such an asset could be made child.
     */
    public TreeNode getNearestPossibleParent(String pTypeToCreate, String pPossibleParentPath) {
        // Returns null when the type has no parent types, when the path is null, when the top of
        // the tree is passed without a match, or when a TreeException occurs.
        try {

            if (isLoggingDebug()) {
                logDebug("getNearestPossibleParent(" + pTypeToCreate + ", " + pPossibleParentPath + ")");
            }

            // Get the list possible parent asset types for the type to create.
            // Eg: news-> page, contentfolder...
            Collection possibleParentTypes = getParentTypesForType(pTypeToCreate);

            if (possibleParentTypes == null) {
                return null;
            }

            String possibleParentPath = pPossibleParentPath;

            // abort if someone passed a null path
            if (possibleParentPath == null) {
                return null;
            }

            // The loop ends only on a type match or when no non-bucket parent remains.
            while (true) {
                // The candidate is rebuilt from its path on each pass, so its type reflects the
                // current definition.
                TreeNode possibleParentNode = getTreeNodeFactory().createNode(possibleParentPath, this);

                if (isLoggingDebug()) {
                    logDebug("testing if this is an appropriate parent: " + possibleParentNode);
                }

                // loop over each of the acceptable parent asset types
                for (Iterator iter = possibleParentTypes.iterator(); iter.hasNext();) {
                    String testType = (String) iter.next();
                    if (isLoggingDebug()) {
                        logDebug("testing type: " + testType);
                    }

                    // test if the possible parent node is of the testType.
                    if (isNodeOfType(possibleParentNode, testType

                    )) {

                        if (isLoggingDebug()) {
                            logDebug("Returning this from getNearestPossibleParent(): " + possibleParentNode.getPath());
                        }

                        return possibleParentNode;
                    }
                } // for

                // Note: Within a BucketingTree, the next code section will return
                // the correct non-bucket node ( eg, the firs level ) in situations where
                // the getParent() cannot, for buckets.

                // ok, on second thought, get my parent...

                TreeNode currentNode = getTreeNodeFactory().createNode(possibleParentPath, this);
                // A null parent means there are no more ancestors to try.
                TreeNode nonBucketParent = currentNode.getNonBucketParent();

                if (nonBucketParent == null) {
                    return null;
                }

                // The parent's path becomes the next candidate.
                possibleParentPath = nonBucketParent.getPath();

            }
        } catch (TreeException e) {
            // Tree errors are logged and reported to the caller as "no parent found".
            if (isLoggingError()) {
                logError(e);
            }
            return null;
        }
    }


    /**
     * By default, the "super-types" of an asset-type are simply an
     * array list containing only itself. For some non-repository items,
     * such as file system folders folder and web objects webliboject, these
     * should be overridden to provide a hierarchy, eg: folder-> file-> image.
     */
    public ArrayList getSuperTypesForType(String pType) {
        // A new list is built on each call, so callers may modify it.
        ArrayList list = new ArrayList();
        list.add(pType);
        return list;
    }

    /**
     * Construct the list of lists of paths in the tree to a particular asset. A CompositeTreeModel,
     * for example, has multiple roots and so to get a tree to the selected item, useful
     * to reveal all instances of it in the tree. Typically, if there is only one possible path,
     * this will return an array consisting of a single array with one element in it-a path to a node.
     * The default returns an empty list.
     */
    public List getFamilyTreePaths(String pAssetURI) throws TreeException {
        return new ArrayList();
    }

    /**
     * Returns a list of fake nodes to display as children of the root node.
     * The default returns an empty list; override this method to supply fake nodes.
     */
    public List getChildrenForFakeNode(String pPath) throws TreeException {
        return new ArrayList();
    }


    /**
     * boolean that determines whether to show the setParent button.
     */
    boolean mAllowSetParent = true;

    public void setAllowSetParent(boolean pAllowSetParent) {
        mAllowSetParent = pAllowSetParent;
    }

    public boolean getAllowSetParent() {
        return mAllowSetParent;
    }

    /**
     * boolean that determines whether a change of a node's parent requires
     * the tree to be refreshed.
     */

    public void setParentChangeRequiresRefresh(boolean pParentChangeRequiresRefresh) {
        mParentChangeRequiresRefresh = pParentChangeRequiresRefresh;
    }

    public boolean getParentChangeRequiresRefresh() {
        return mParentChangeRequiresRefresh;
    }

    boolean mParentChangeRequiresRefresh = false;

    /* Returns the list of properties of the passed in asset whose change triggers a
    * refresh of this node. The default returns an empty list; override this, if you
    * desire to have more complex trigger rules.
    */
    public ArrayList getRefreshTriggerProperties(Object pAsset) {
        return new ArrayList();
    }

    /**
     * @return  whether a TreeDefinition supports retreiving the count of
     * the children of a node including its hierarchy.
     */
    public boolean countChildrenEnabled() {
        // Counting is off by default. A subclass that returns true here must also override
        // getChildrenCountByType, which otherwise throws.
        return false;
    }


    /**
     * @param pId is the id of a tree node.
     * @param pType is the asset type corresponding to the ID.
     *      For a bucketing tree, it is recommended to pass in a bucket node
     *      ID and bucket node asset type to get back a map of counts.
     * @return a Map containing the counts of visible children which are of asset
     * type X that pId contains and is represented in the tree.
     * For example, if the type "contentFolder" had "contentFolder" and "news" sub-types, 
     * and the "contentFolder" had two sub-folders and 
     * 3 news items, then the map would contain {"contentFolder"=>Integer(2), "news"=>Integer(3)}. 
     */
    public Map getChildrenCountByType(String pId, String pType)
            throws TreeException {
        // Throws an unchecked exception, not a TreeException, so callers must check
        // countChildrenEnabled first.
        throw new RuntimeException("getChildrenCountByType() is Not implemented!");
    }


    /**
     * @return a Map containing all of the children residing in all possible roots by asset type
     */
    public Map getRootCountByType()
            throws TreeException {
        throw new RuntimeException("getChildrenCountByType() is Not implemented!");
    }

    /**
     * @return whether a TreeDefinition supports retrieving the count of
     * the root nodes.
     */
    public boolean countRootsEnabled() {
        // Pairs with getRootCountByType, which throws unless it is overridden.
        return false;
    }


}
