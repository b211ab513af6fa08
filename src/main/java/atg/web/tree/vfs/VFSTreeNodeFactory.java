package atg.web.tree.vfs;

import atg.core.util.StringUtils;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileDescriptor;
import atg.vfs.VirtualPath;
import atg.web.WebUIResources;
import atg.web.service.IconRegistry;
import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.TreeDefinition;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

/**
 * An implementation of TreeNodeFactory that calls VFS-specific methods to initialize
 * nodes.
 * 
 **/
public class VFSTreeNodeFactory extends BasicTreeNodeFactory
{

  public static String  CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/VFSTreeNodeFactory.java#2 $$Change: 651448 $";

  /**
   * Entries must include the leading period and match exactly, case-sensitively. Example: ".txt"
   * turns the label "notes.txt" into "notes".
   */
  protected String[] mExtensionsToHide = null;
  
  /**
   * Returns VFS file extensions that should NOT be displayed with the
   * node label. Any node with an extension contained in this array
   * will display the filename without the extenstion.
   */
  public String[] getExtensionsToHide() {
    return mExtensionsToHide;
  }
  
  /**
   * Sets the array of VFS file extensions that
   * should not be shown with file names.
   */
  public void setExtensionsToHide(String[] pExtensions) {
    mExtensionsToHide = pExtensions;
  }

  // Overrides BasicTreeNodeFactory.createNode()
  public TreeNode createNode( 
    String pParentPath, 
    String pAssetURI, 
    TreeDefinition pTreeDefinition
    ) throws TreeException
  {
    VFSTreeNode node = new VFSTreeNode();
    // The definition must be a VFSTreeDefinition. pParentPath is ignored, since the path is
    // rebuilt from the resolved file.
    setTreeNodePropFromURI( node,
                            pAssetURI, 
                            (VFSTreeDefinition)pTreeDefinition );
    return node;
  }

  // Overrides BasicTreeNodeFactory.createNode()
  public TreeNode createNode( String pPath,
                              TreeDefinition pTreeDefinition )
    throws TreeException
  {
    // A null path is an error, but an empty path returns a node with no fields set.
    if( pPath == null )
      throw new TreeException( WebUIResources.format( "tree.message.errorCreatingNode" ) );
    VFSTreeNode node = new VFSTreeNode();
    if( !StringUtils.isEmpty( pPath ) )
    {
      // Tokenize the path on the inner divider to get the
      // required raw type, id, and container info
      String pathentry = pPath.substring( pPath.lastIndexOf( TreeNode.sPathEntryDivider )
                                        + TreeNode.sPathEntryDivider.length() );
      // Only the last path entry is parsed; ancestor entries are ignored.
      String tokens[] = StringUtils.splitStringAtString( pathentry,
                                                         TreeNode.sPathInnerDivider );
      // A bucket node gets only its path; type and id stay unset.
      if( tokens[ 0 ].equals( TreeNode.sBucketIndicator ) ) {
        // Special bucket case
        node.setIsBucket( true );
        node.setPath( pPath );
      } else {
        // tokens[ 0 ] = raw type name [ required ]
        // tokens[ 1 ] = raw id [ required ]
        node.setType( tokens[ 0 ] );
        node.setId( tokens[ 1 ] );
        // For VFS, we don't support the node being in one container
        // and the store it is kept in being another.
        node.setContainerName( pTreeDefinition.getContainerName( tokens[ 0 ] ) );
        // Use the node fields to build the URI
        String uri = createURI( node );
        // Type and id are first taken from the path only to build the URI. They are then
        // overwritten with the values from the resolved file.
        setTreeNodePropFromURI( node, uri, (VFSTreeDefinition)pTreeDefinition );
      } 
    } 
    return node;
  }

  /** Overrides BasicTreeNodeFactory.createURI()
   **/
  public String createURI( TreeNode pNode )
    throws TreeException
  {
    try {
      // Only the container name and id go into the URI; the type does not.
      return AssetUtils.createAssetURI( null, null, null,
                                        pNode.getContainerName(),
                                        null, null,
                                        pNode.getId() );
    } catch ( AssetResolverException e ) {
      // Wrap in a TreeException
      throw new TreeException( e );
    }
  }
  
  /**
   * Gets the icon name for the given node. The icon name is derived from the container
   * and type of the node.
   **/
  public IconRegistry.IconUrl getIconName( TreeNode pNode )
  {
    VFSTreeDefinition treeDef = (VFSTreeDefinition)pNode.getTreeDef();
    String containerPath = treeDef.getContainerPath();
    return treeDef.getIconRegistry().getIconUrl( containerPath,
                                                 pNode.getType(),
                                                 "VirtualFile" );
  }
  
  
  public void copyTreeNodeProperties( TreeNode pSource, TreeNode pDest )
  {
    super.copyTreeNodeProperties( pSource, pDest );
    if( pSource instanceof VFSTreeNode &&
        pDest instanceof VFSTreeNode ) {
      ((VFSTreeNode)pDest).setIsFolder( ((VFSTreeNode)pSource).getIsFolder() );
    }
  }
  
  //------------------------------

  // Set the node from the information gleaned from the VirtualFile associated
  // with the URI.
  protected void setTreeNodePropFromURI( 
    VFSTreeNode pNode, 
    String pAssetURI, 
    VFSTreeDefinition pTreeDef
    ) throws TreeException
  {
    if( pAssetURI != null && pTreeDef != null ) {
      try {
        // Use AssetResolver to get the asset and assemble tree info.
        pNode.setTreeDef( pTreeDef );
        // The tree definition must be set before getIconName below, which casts the node's tree
        // definition.
        pNode.setURI( pAssetURI );
        pNode.setContainerName( pTreeDef.getContainerName() );

        // If the resolved asset is not a VirtualFile, the ClassCastException is wrapped in a
        // TreeException by the catch below.
        VirtualFile vfile = (VirtualFile)
                              AssetUtils.getAssetResolver().
                                          resolveAsset( pAssetURI ).getAsset();
        // Get information from the VirtualFile
        String sep = pTreeDef.getSeparator();
        VirtualFileDescriptor vfd = vfile.getFileDescriptor();
        String type = (vfd != null) ? vfd.getFileType() : null;
        VirtualPath vp = vfile.getVirtualPath();
        String fullpath = (vp != null) ?
                           vp.getPath( sep ) : null;
        // A file with no parent, such as the VFS root, gets a null parent type and parent id.
        VirtualFile parent = vfile.getParentFile();
        VirtualFileDescriptor pvfd = (parent != null) ?
                                      parent.getFileDescriptor() : null;
        String parentType =  (pvfd != null) ? pvfd.getFileType() : null;
        VirtualPath pvp = (parent != null) ?
                           parent.getVirtualPath() : null;
        String parentPath = (pvp != null) ?
                             pvp.getPath( sep ) : null;
        // Set all the derived values
        pNode.setType( type );
        pNode.setSuperTypes( pTreeDef.getSuperTypesForType( type ) );
        // The full virtual path becomes the id, which getChildren later resolves again through
        // getFileForVFSPath.
        pNode.setId( fullpath ); // Assume no qualifier necessary
        pNode.setParentType( parentType );
        pNode.setParentId( parentPath );
        pNode.setIsFolder( vfile.isDirectory() );
        pNode.setIsBucket( false );
        String displayName = vfile.getName();

        // Find the last period; lastIndexOf returns -1 if there is none.
        int index = displayName.lastIndexOf( '.' );

        // Only the last extension is checked: "a.tar.gz" yields ".gz". A name like ".profile" is
        // all extension, so hiding it leaves an empty label.
        if( index >= 0 ) {
          String ext = displayName.substring( index, displayName.length() );

          if( mExtensionsToHide != null ) {
            for( int j = 0; j < mExtensionsToHide.length; j++ ) {
              if( ext.equals( mExtensionsToHide[j] ) ) {
                displayName = displayName.substring( 0, index );
              }
            }
          }
        }

        pNode.setLabel( displayName );
        // Listed only to set the hasChildren flag.
        String[] childNames = vfile.list();
        
        if( childNames != null &&
            childNames.length > 0 ) 
          pNode.setHasChildren( true );
        else
          pNode.setHasChildren( false );

        // Fill out display string info
        pNode.setIconName( getIconName( pNode ) );
        pNode.setToolTipText( getToolTipText( pNode ) );

        // Override the derived path
        pNode.setPath( createNodePath( null, pNode ) );

      } catch ( Exception e ) {
        // Any failure, including a null file or name, is reported as a TreeException.
        throw new TreeException( e );
      }

    } else {
      // A null URI or tree definition cannot produce a node.
      throw new TreeException( WebUIResources.format( "tree.message.errorCreatingNode") );
    }

  }
  
}
