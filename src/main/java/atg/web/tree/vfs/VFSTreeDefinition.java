package atg.web.tree.vfs;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.servlet.ServletUtil;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileSystem;
import atg.vfs.VirtualFileSystemDescriptor;
import atg.vfs.VirtualPath;
import atg.web.WebUIResources;
import atg.web.tree.BasicTreeDefinition;
import atg.web.tree.TreeDefinition;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

//----------------------------------------------------------------------------

/**
 * Tree definition that presents a Virtual File System as an ordinary
 * filesystem of folders and files.
 **/
public class VFSTreeDefinition extends BasicTreeDefinition
                               implements TreeDefinition {

  public static String  CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/vfs/VFSTreeDefinition.java#2 $$Change: 651448 $";


  //-------------------- Class Fields, Properties
  // Path separator
  protected static String sPathSeparator = "/";

  // Separator between the VFS name and the type name in a
  // fully-qualified type.
  protected static final String QUALIFIED_TYPE_SEPARATOR = ":";

  // Default folder type name
  protected static final String FOLDER_TYPE_NAME = "folder";
  protected static final String DEFAULT_ROOT_PATH = "/";

  //----------------------------------------------------------------------------

  //-------------------- Properties

  //-------------------
  // property: fileSystem
  protected ArrayList<String>        mFullyQualifiedTypes = null;
  /**
   * Filled on first successful read. Stays null while there is no VFS or descriptor, so later
   * calls try again.
   */
  protected ArrayList<String>        mFileTypesList = null;
  protected VirtualFileSystem        mVFS = null;
  /**
   * Sets the virtual file system shown in the tree
   **/
  public void setFileSystem( VirtualFileSystem pVFS )
  {
    mVFS = pVFS;
  } 
  
  public VirtualFileSystem getFileSystem()
  {
    return mVFS;
  }  
  //-------------------

  //-------------------
  // property: rootPath
  protected String mRootPath = null;
  /**
   * Sets the root path
   **/
  public void setRootPath( String pRootPath )
  {
    mRootPath = pRootPath;
  }
  
  /**
   * Returns the root path
   **/
  public String getRootPath()
  {
    // A null root path is replaced by "/" and stored, so the default also applies after
    // setRootPath(null).
    if( mRootPath == null )
      mRootPath = DEFAULT_ROOT_PATH;
    return mRootPath;
  }

  /** END of property: rootPath **/
  //-------------------
  

  //-------------------
  // property: folderType
  /** property folderType **/
  protected String mFolderType = FOLDER_TYPE_NAME;
  /**
   * Set the folderType property.
   **/
  public void setFolderType( String pFolderType )
  {
    mFolderType = pFolderType;
  }
  
  /**
   * Return the folderType property.
   **/
  public String getFolderType()
  {
    return mFolderType;
  }
  /** END of property: folderType **/
  //-------------------  
  

  //----------------------------------------------------------------------------

  //-------------------- Interface Implementation

  public List getRootNodes( String pPath ) throws TreeException
  {
    ArrayList nodes = new ArrayList();
    try {
      // The root path is read as a VFS path, not a tree path. A root that does not resolve, or has
      // no entries, gives an empty list instead of an error.
      VirtualFile rootFile = getFileForVFSPath( getRootPath() );
      String[] childNames = rootFile != null ? 
                            rootFile.list() : null;
      if( childNames != null &&
          childNames.length > 0 ) {
        for( int i = 0; i < childNames.length; i++ ) {
          TreeNode childnode = createTreeNodeForFile( 
                                rootFile.getChild( childNames[ i ] ) );
          nodes.add( childnode );
        }
      }
      return nodes;
    } catch ( Exception e ) {
      throw new TreeException( 
        getUIErrorMsg( "tree.message.errorGettingRootNodes" ),
        e );
    }
  }

  /**
   * pId is taken as the VFS path of the parent. The path, type, child type, start index and count
   * are ignored, so every child is returned. An empty id gives an empty list.
   */
  public List getChildren( 
    String pPath, 
    String pId, 
    String pType,
    String pChildType,
    int pStartIndex,
    int pCount
    ) throws TreeException
  {
    ArrayList children = new ArrayList();
    try {
      VirtualFile vf = getFileForVFSPath( pId );
      String[] childNames = vf != null ? 
                            vf.list() : null;
      if( childNames != null &&
          childNames.length > 0 ) {
        for( int i = 0; i < childNames.length; i++ ) {
          TreeNode childnode = createTreeNodeForFile( 
                                vf.getChild( childNames[ i ] ) );
          children.add( childnode );
        }
      }
      return children;
    } catch ( Exception e ) {
      throw new TreeException( 
        getUIErrorMsg( "tree.message.errorGettingChildNodes" ),
        e );
    }
  }

  public boolean isNodeOfType( 
    TreeNode pNode, 
    String pTestTypeName 
    )
  {
    // Any node matches any type name.
    return true;
  }

  public TreeNode getNearestPossibleParent( 
    String pTypeToCreate,
    String pPossibleParentPath
    )
  {
    // Failures are logged and reported as null rather than thrown, as for an empty path.
    if( StringUtils.isEmpty( pPossibleParentPath ) )
      return null;
    
    // Create a node for the path and return its nearest non-bucket parent
    try {
      TreeNode node = createTreeNode( pPossibleParentPath );
      return node.getNonBucketParent();
    } catch ( TreeException e ) {
      if( isLoggingError() )
        logError( e );
      return null;
    }
  }
  
  public List getParentTypesForType( String pType )
  {
    // Every parent is a folder, whatever the type.
    List parentTypes = new ArrayList( 1 );
    parentTypes.add( getFolderType() );
    return parentTypes;
  }

  public Collection getPossibleParentTypes( List pNodePaths )
  {
    // Ambiguous -- assume folder
    List parentTypes = new ArrayList( 1 );
    parentTypes.add( getFolderType() );
    return parentTypes;
  }
  
  
  public Collection getFullyQualifiedTypes()
  {
    // Each file type is qualified with the VFS name
    if( mFullyQualifiedTypes == null ) {
      // Built only once. If the VFS, its name or its file types are missing on the first call, the
      // empty list is cached and never rebuilt. Example: a VFS named "store" with type "html"
      // gives "store:html".
      mFullyQualifiedTypes = new ArrayList();
      List<String> fileTypes = getFileTypesList();
      if( mVFS != null ) {
        String vfsName = mVFS.getVFSName();
        if( vfsName != null &&
            fileTypes != null ) {
          String type;
          ListIterator iter = fileTypes.listIterator();
          while( iter.hasNext() ) {
            type = (String)iter.next();
            String qualifiedTypeName = vfsName +
                                       QUALIFIED_TYPE_SEPARATOR +
                                       type;
            mFullyQualifiedTypes.add( qualifiedTypeName );            
          }
        }
      }
    }
    return mFullyQualifiedTypes;
  }


  public String getContainerName()
  {
    String containerName = null;
    // We are interested in the logical name here, not the
    // filesystem name.
    containerName = AssetUtils.lookupAssetSourceName( mVFS );
    // The asset source name is preferred. The VFS name is the fallback, and null is returned when
    // there is no VFS.
    if( containerName == null &&
        mVFS != null )
      containerName = mVFS.getVFSName();
    
    return containerName;
  }
  
  public String getContainerName( String pType )
  {
    // If your types map to different containers (different VFSes,
    // for instance), you'd have to override this to return
    // the appropriate VFS for the type.
    return getContainerName();
  }
  
  public String getContainerPath()
  {
    String containerPath = null;
    
    // A Nucleus component gives its absolute component name. Any other VFS gives its VFS name.
    if( mVFS instanceof GenericService )
      containerPath = ((GenericService)mVFS).getAbsoluteName();
    else if( mVFS != null )
      containerPath = mVFS.getVFSName();
    
    return containerPath;
  }

  public String getContainerPath( String pType )
  {
    // If your types map to different containers (different VFSes,
    // for instance), you'd have to override this to return
    // the appropriate VFS for the type.
    return getContainerPath();
  }


  public List getFamilyTreePaths( String pAssetURI )
    throws TreeException
  {
    // Family paths are never computed; this always returns an empty list.
    return new ArrayList();
  }

  public ArrayList getSuperTypesForType( String pType )
  {
    // Each type is its own only supertype.
    ArrayList list = new ArrayList();
    list.add( pType );
    return list;
  }
  
  
  // Return a list of type name strings
  public List getChildTypes( TreeNode pNode )
    throws TreeException
  {
    // Returns a copy so callers cannot change the cached list. It needs file types to be known,
    // because copying a null list throws NullPointerException.
    return new ArrayList<String>( getFileTypesList() );
  }
  
  
  public String getSeparator()
  {
    return sPathSeparator;
  }
  
  
  public List<String> getFileTypesList()
  {
    if( mFileTypesList == null &&
        mVFS != null ) {
      VirtualFileSystemDescriptor vfsd = mVFS.getDescriptor();
      if( vfsd != null ){
        String[] types = vfsd.getAllFileTypes();
        // Copied into an ArrayList because Arrays.asList is fixed-size.
        mFileTypesList = new ArrayList<String>( Arrays.asList( types ) );
      }
    }
    return mFileTypesList;
  }
  
  


  //----------------------------------------------------------------------------

  //------------------------------ Utility Methods

  protected VirtualFile getFileForVFSPath( String pVFSPath )
  {
    // Returns null for an empty path before mVFS is touched. Any other path requires the file
    // system to be set.
    if( StringUtils.isEmpty( pVFSPath ) )
      return null;
    VirtualPath vp = new VirtualPath( pVFSPath, sPathSeparator );
    return mVFS.getFile( vp );
  }
  
  protected VirtualFile getFileForTreePath( String pTreePath )
  {
    try {
      // The node id is the full VFS path set by the node factory.
      TreeNode node = createTreeNode( pTreePath );
      String vfsPath = node.getId();
      return getFileForVFSPath( vfsPath );
    } catch ( TreeException e ) {
      if( isLoggingError() )
        logError( e );
      return null;
    }
  }

  protected String getUIErrorMsg( String pResourceKey )
  {
    // Localized for the locale of the current request.
    return WebUIResources.format( pResourceKey,
                                  ServletUtil.getCurrentRequest() );
  }
  
  
  protected String getConsoleErrorMsg( String pResourceKey )
  {
    return WebUIResources.format( pResourceKey );      
  }

  /**
   * Builds a full node, including asset resolution, for every child just to test whether any
   * exist.
   */
  public boolean hasChildren( TreeNode pNode )
    throws TreeException
  {
    // Get children, return true if there are any, false otherwise
    List children = getChildren( pNode.getPath(),
                                 pNode.getId(),
                                 pNode.getType(),
                                 null,
                                 0, 
                                 -1 );
    
    if( children != null &&
        children.size() > 0 )
      return true;
    return false;
  }
  
  /**
   * Creates a TreeNode instance representing the given VirtualFile.
   **/
  protected TreeNode createTreeNodeForFile( VirtualFile pFile )
    throws TreeException
  {
    try {
      // The parent path is passed as null; the factory builds the node path itself.
      String assetURI = AssetUtils.createAssetURI( pFile );
      return getTreeNodeFactory().createNode( null, assetURI, this );
    } catch ( AssetResolverException e ) {
      throw new TreeException( e );
    }
  }

  protected TreeNode createTreeNode( String pNodePath )
    throws TreeException
  {
    return getTreeNodeFactory().createNode( pNodePath, this );
  }

}
