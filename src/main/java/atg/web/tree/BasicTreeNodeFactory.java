package atg.web.tree;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.service.asset.AssetWrapper;
import atg.web.service.IconRegistry;

import java.util.ArrayList;

/**
 * Each path entry is preceded by sPathEntryDivider, and its fields are separated by
 * sPathInnerDivider. createNodePath and createNodeInfo must agree on field order.
 */
public class BasicTreeNodeFactory extends GenericService implements TreeNodeFactory {

    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/BasicTreeNodeFactory.java#2 $$Change: 651448 $";
    /**
     * Creates a TreeNode from the given path and populates it using the
     * tree definition. This can be over-ridden to use a module-specific TreeNode
     * subclass.
     */
    public TreeNode createNode(String pPath, TreeDefinition pTreeDefinition) throws TreeException {

        if (isLoggingDebug()) {
            logDebug("createNode for path : " + pPath);
        }
        // A null definition returns null, whereas the three-argument createNode throws in the same
        // case.
        if (pTreeDefinition == null) {
            return null;
        }
        // The path is parsed first; the tree definition then fills in properties derived from type
        // and id.
        TreeNode node = createNodeInfo(pPath);

        node = populateNode(node, pTreeDefinition);

        return node;
    }

    /**
     * creates a new TreeNode that contains asset specific node path. Override
     * this method to create and populate a custom TreeNode.
     */
    public TreeNode createNode(String pParentPath, String pAssetURI, TreeDefinition pTreeDefinition) throws TreeException {
        if (isLoggingDebug()) {
            logDebug("createNode for parent path : " + pParentPath + " and asset uri = " + pAssetURI);
        }

        // check for invalid arguments
        if (pTreeDefinition == null) {
            throw new TreeException("null tree model passed to GenericTreeNodeFactory.createNode()");
        }

        if (pAssetURI == null) {
            throw new TreeException("null asset uri passed to GenericTreeNodeFactory.createNode()");
        }

        // create the base node.
        TreeNode node = new TreeNode();
        // The tree definition must be set before getIconName, which reads it from the node.
        node.setTreeDef(pTreeDefinition);
        node.setURI(pAssetURI);

        try {
            // now, resolve the asset to get it's internal label
            AssetWrapper asset = AssetUtils.getAssetResolver().resolveAsset(pAssetURI);
            if (asset == null) {
                // An asset that cannot be resolved yields a null node, not an exception.
                return null;
            }

            node.setLabel(asset.getDisplayName());

            // retrieve the assets type and init the super types
            node.setType(asset.getType());
            // Super types depend on the type just set, so these two calls must stay in this order.
            node.setSuperTypes(pTreeDefinition.getSuperTypesForType(node.getType()));

            // get the containerName
            node.setContainerName(asset.getContainerName());
            // get the id
            node.setId(asset.getId());
            // init the path
            node.setPath(createNodePath(pParentPath, node));

            // The path, icon and tooltip all need the type and id set above.
            node.setIconName(getIconName(node));

            node.setToolTipText(getToolTipText(node));

        } catch (AssetResolverException e) {
            throw new TreeException(e);
        }
        return node;
    }

    /**
     * creates a node/asset specific URI from the container name, type and id of pNode. Override
     * this method to change how URIs are created.
     */
    public String createURI(TreeNode pNode) throws TreeException {

        try {
            // Only the container name, type and id go into the URI.
            return AssetUtils.createAssetURI(null, null, null, pNode.getContainerName(), pNode.getType(), pNode.getId(), null);
        } catch (AssetResolverException e) {
            throw new TreeException(e);
        }
    }

    /**
     * creates a node/asset specific path. Override
     * this method to easily change how paths are stored.
     */
    public String createNodePath(String pParentPath, TreeNode pNode) {
        StringBuffer path = new StringBuffer();

        // A blank parent path places the entry directly under the root divider.
        if (StringUtils.isBlank(pParentPath)) {
            path.append(TreeNode.sPathEntryDivider);
        } else {
            path.append(pParentPath).append(TreeNode.sPathEntryDivider);
        }

        if (pNode.getIsBucket()) {
            // The bucket entry holds the indicator, type, start, end, parent type and parent id.
            // The end is the start plus the size, for example 20 + 10 = 30, and createNodeInfo
            // turns it back into a size of 30 - 20 = 10.
            path.append(TreeNode.sBucketIndicator).append(TreeNode.sPathInnerDivider).append(pNode.getType()).append(TreeNode.sPathInnerDivider).append(pNode.getStartingIndex()).append(TreeNode.sPathInnerDivider).append(pNode.getStartingIndex() + pNode.getBucketSize()).append(TreeNode.sPathInnerDivider).append(pNode.getParentType()).append(TreeNode.sPathInnerDivider).append(pNode.getParentId());
        } else {
            path.append(pNode.getType()).append(TreeNode.sPathInnerDivider).append(pNode.getId());
        }
        return path.toString();
    }


    /**
     * copy the base properties from one node to another.
     */
    public void copyTreeNodeProperties(TreeNode pSource, TreeNode pDest) {
        pDest.setTreeDef(pSource.getTreeDef());
        pDest.setPath(pSource.getPath());
        pDest.setURI(pSource.getURI());
        pDest.setLabel(pSource.getLabel());
        pDest.setIconName(pSource.getIconName());
        pDest.setToolTipText(pSource.getToolTipText());
        pDest.setId(pSource.getId());
        pDest.setType(pSource.getType());
        pDest.setSuperTypes(pSource.getSuperTypes());
        pDest.setContainerName(pSource.getContainerName());
        pDest.setIsOpen(pSource.getIsOpen());
        pDest.setIsChecked(pSource.getIsChecked());
        pDest.setIsHighlighted(pSource.getIsHighlighted());
        pDest.setIsSelectable(pSource.getIsSelectable());
        pDest.setIsSelected(pSource.getIsSelected());
        pDest.setIsCheckable(pSource.getIsCheckable());
        pDest.setParentId(pSource.getParentId());
        pDest.setParentType(pSource.getParentType());
        pDest.setChildTypes(pSource.getChildTypes());
        pDest.setIsBucket(pSource.getIsBucket());
        pDest.setBucketSize(pSource.getBucketSize());
        pDest.setStartingIndex(pSource.getStartingIndex());

        try {
            // getHasChildren may throw. The failure is only logged, so the destination keeps its
            // earlier hasChildren value while every other property is still copied.
            pDest.setHasChildren(pSource.getHasChildren());
        } catch (TreeException e) {
            if (isLoggingError()) {
                logError(e);
            }
        }
    }


    /**
     * This implementation uses the node's tree def and type to return the
     * appropriate icon name. Assumes the given node is a properly populated
     * node
     */
    public IconRegistry.IconUrl getIconName(TreeNode pNode) {
        // Requires the node's definition to be a BasicTreeDefinition; any other type fails the
        // cast.
        BasicTreeDefinition treeDef = (BasicTreeDefinition) pNode.getTreeDef();
        String containerPath = treeDef.getContainerPath(pNode.getType());

        return treeDef.getIconRegistry().getIconUrl(containerPath,
                pNode.getType(),
                "RepositoryItem");
    }

    /**
     * This implementation returns the node id. Assumes the given node is a properly populated
     * node
     */
    public String getToolTipText(TreeNode pNode) {
        return pNode.getId();
    }

    /**
     * creates a fake node based on name, id and pTreeDefinition.
     */
    public TreeNode createFakeNode(String pNodeName, String pNodeId, BasicTreeDefinition pTreeDefinition) {
        //construct the fake node
        TreeNode fake = new TreeNode();
        fake.setId(pNodeId);
        // createNodeInfo marks a node as fake when its last path entry starts with this type.
        fake.setType(TreeNode.sFakeNodeType);
        fake.setLabel(pNodeName);
        // Fake nodes always claim children, without checking for any.
        fake.setHasChildren(true);
        fake.setTreeDef(pTreeDefinition);
        fake.setIsCheckable(false);
        fake.setIsSelectable(false);
        fake.setIsBucket(false);
        fake.setIconName(pTreeDefinition.getIconRegistry().getIconUrl("default",
                "default",
                "RepositoryItem"));

        // the fake node's only super type is the fake node type
        ArrayList supertypes = new ArrayList(1);
        supertypes.add(TreeNode.sFakeNodeType);
        fake.setSuperTypes(supertypes);

        StringBuffer path = new StringBuffer();
        // The path is one entry built from the fake type, "_div_" and the id.
        path.append(TreeNode.sPathEntryDivider).append(fake.getType()).append("_div_").append(fake.getId());
        fake.setPath(path.toString());

        return fake;
    }

    /**
     * sets the tree definition, super types and container name of the given node and,
     * for non-bucket nodes, its URI and, unless the node is fake, its label, icon and tooltip.
     */
    public TreeNode populateNode(TreeNode pNode, TreeDefinition pTreeDefinition) throws TreeException {
        if (isLoggingDebug()) {
            logDebug("populateNode for path : " + (pNode == null ? null : pNode.getPath()));
        }
        if (pTreeDefinition == null) {
            return null;
        }
        if (pNode == null) {
            return null;
        }

        // A node with no path gets only its tree definition.
        pNode.setTreeDef(pTreeDefinition);

        if (pNode.getPath() == null) {
            return pNode;
        }

        // update the nodes properties
        pNode.setTreeDef(pTreeDefinition);

        // A bucket takes its super types and container from its parent type and receives no URI,
        // label, icon or tooltip.
        if (pNode.getIsBucket()) {
            pNode.setSuperTypes(pTreeDefinition.getSuperTypesForType(pNode.getParentType()));
            pNode.setContainerName(pTreeDefinition.getContainerName(pNode.getParentType()));
        } else {

            pNode.setSuperTypes(pTreeDefinition.getSuperTypesForType(pNode.getType()));
            pNode.setContainerName(pTreeDefinition.getContainerName(pNode.getType()));
            pNode.setURI(createURI(pNode));

            // Fake nodes skip asset resolution because they have no backing asset.
            if (!pNode.getIsFake()) {
                try {
                    AssetWrapper aw = AssetUtils.getAssetResolver().resolveAsset(pNode.getURI());
                    // If the asset does not resolve, the node keeps whatever label it already had.
                    if (aw != null) {
                        pNode.setLabel(aw.getDisplayName());
                    }

                } catch (AssetResolverException e) {
                    throw new TreeException(e);
                }

                pNode.setIconName(getIconName(pNode));

                pNode.setToolTipText(getToolTipText(pNode));
            }
        }

        return pNode;
    }

    /**
     * this method loads node type specific node info,like id.
     * pPath is the path of the node. These are object specific
     * and if you change the path creation, you should customize this method.
     */
    public TreeNode createNodeInfo(String pPath) {
        // construct a node based on the last segment of the path.
        TreeNode node = new TreeNode();

        // A null or empty path yields a bare node with no path, type or id.
        if (!StringUtils.isEmpty(pPath)) {
            node.setPath(pPath);

            // get the last entry of the path
            String lastpathentry = TreeNode.getLastPathEntry(pPath);

            node.setIsFake(lastpathentry.startsWith(TreeNode.sFakeNodeType));

            // now split the last path entry using the divider
            String[] tokens = StringUtils.splitStringAtString(lastpathentry, TreeNode.sPathInnerDivider);
            // below parses the pPath String and initializes all the property values

            // check to see if it is a bucket
            if (tokens[0].equals(TreeNode.sBucketIndicator)) {
                // Bucket tokens: 1 is the type, 2 the start, 3 the end, 4 the parent type and 5
                // the parent id.
                node.setIsBucket(true);
                node.setType(tokens[1]);
                // A non-numeric start or end throws NumberFormatException, which is unchecked and
                // not wrapped in a TreeException.
                node.setStartingIndex(Integer.parseInt(tokens[2]));
                int end_index = Integer.parseInt(tokens[3]);
                node.setBucketSize(end_index - node.getStartingIndex());
                node.setParentType(tokens[4]);
                //only setParendId if bucket used for sub tree and not for root node
                if (!tokens[4].equals(TreeNode.sRootIndicator)) {
                    // Buckets directly under the root carry no parent id token.
                    node.setParentId(tokens[5]);
                }

            } else   // it's normal
            {
                // get the node type and id direct from the last path entry
                node.setType(tokens[0]);
                // A normal entry is read as the type followed by the id.
                node.setId(tokens[1]);
            }
        }
        return node;
    }

}
