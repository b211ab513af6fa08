/*
 * Presents the Nucleus component namespace as a browsable tree of TreeNode objects, starting at a
 * configurable root path. Listing reads the configurations Nucleus reports under a path and sorts
 * their names. It then builds one node per child, resolving each full path so that the component's
 * runtime class becomes the node type. Node paths coming back from the tree are turned into
 * Nucleus paths by rebuilding the node through the tree node factory and reading its id. Move and
 * delete go through the ComponentManager after a per-user access check against the Nucleus
 * security domain. The remaining clone, link, move and unlink methods change nothing.
 */
package atg.web.tree.nucleus;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.core.util.StringUtils;
import atg.naming.NameResolver;
import atg.nucleus.ComponentControlDeniedException;
import atg.nucleus.ComponentCreateDeniedException;
import atg.nucleus.ComponentExecuteDeniedException;
import atg.nucleus.ComponentListDeniedException;
import atg.nucleus.ComponentReadDeniedException;
import atg.nucleus.ComponentRemoveDeniedException;
import atg.nucleus.ComponentRenameDeniedException;
import atg.nucleus.ComponentSecurityDomain;
import atg.nucleus.ComponentWriteDeniedException;
import atg.nucleus.ConfigurationState;
import atg.nucleus.Nucleus;
import atg.nucleus.NucleusNameResolver;
import atg.security.AccessRight;
import atg.security.SecuredResource;
import atg.security.ThreadSecurityManager;
import atg.security.User;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.service.asset.AssetWrapper;
import atg.ui.component.model.ComponentConfigInfo;
import atg.ui.component.model.ComponentManager;
import atg.web.tree.BasicTreeDefinition;
import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.CannotDeleteNonEmptyContainerException;
import atg.web.tree.LocalizedTreeException;
import atg.web.tree.MutableTreeDefinition;
import atg.web.tree.NoParentToRemoveFromException;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeNodeFactory;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * <p>This class allows a view of the nucleus configuration parameters.</p>
 * <p>
 * The path format follows the ConfigurationManager.getComponent format.  example:
 *
 * /
 *
 * ^
 * |
 * rootPath
 * 
 * There are nodes for each of these paths.
 * </p>
 **/

public class NucleusTreeDefinition extends BasicTreeDefinition implements MutableTreeDefinition {
  
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/nucleus/NucleusTreeDefinition.java#2 $$Change: 651448 $";

  /**
   * Type names returned by the parent-type methods and getChildTypes. These fields are static but
   * not final, so reassigning one changes later results only until the cached lists below have
   * been built.
   */
  public static String TYPE_NAME_CONTEXT = "atg.nucleus.GenericContext";
  public static String TYPE_COMPONENT = "java.lang.Object";
  
  //-------------------------------------
  // member variables
  //-------------------------------------

  /**
   * the root config path to start browsing from within nucleus
   **/
  String mRootPath;
  /**
   * Setting null here makes the getter fall back to "/" on its next call.
   */
  public void setRootPath(String pRootPath) {
    mRootPath = pRootPath;
  }
  /**
   * if rootPath is not set, set rootPath to "/" 
   * 
   * @return the root config path to start browsing from within nucleus
   **/
  public String getRootPath() {
    // Lazily defaults to "/" and stores it, so an unset root browses from the Nucleus root.
    if(mRootPath == null){
      mRootPath = "/";
    }
    return mRootPath;
  }

  ComponentManager mComponentManager;
  public void setComponentManager(ComponentManager pComponentManager) {
    mComponentManager = pComponentManager;
  }
  public ComponentManager getComponentManager() {
    if(mComponentManager == null){
      // Looked up once from the global Nucleus and cached. If the lookup yields null, the field
      // stays null and the next call tries again, which is why methods below test the result for
      // null.
      mComponentManager = (ComponentManager)Nucleus.getGlobalNucleus().resolveName("/atg/devtools/ComponentManager");
    }
    return mComponentManager;
  }

  /**
   * @return the NucleusTreeNodeFactory for the current nucleus
   **/
  @Override
  public TreeNodeFactory getDefaultTreeNodeFactory() {
    // Resolved from the global Nucleus on every call rather than cached.
    return (TreeNodeFactory)Nucleus.getGlobalNucleus().resolveName("/atg/web/tree/NucleusTreeNodeFactory");
  }

  public List getRootNodes(String pPath) throws TreeException {
    // The root nodes are the children of the root path. The path argument is not read, and the
    // type strings and paging values passed here are not read by getChildren either.
    List roots = getChildren(null,getRootPath(),"foo","foo",0,-1);

    return roots;
  }

  @Override
  public boolean hasChildren(TreeNode pNode) throws TreeException {
    // A node has children when Nucleus reports at least one configuration under its id, which is
    // the node's full Nucleus path.
    return (Nucleus.getGlobalNucleus().getConfigurations(pNode.getId()).size() > 0);
  }

  /**
   * pParentPath is not used.
   */
  public List getChildren(String pParentPath, String pId, 
                          String pType, String pChildType,int pStartIndex,int pCount) throws TreeException {

    ArrayList nodes = new ArrayList();
    if(isLoggingDebug()){ logDebug("getChildren for id = " + pId); }
    // pId is the Nucleus path of the parent, and a blank id means the Nucleus root.
    String path = pId;
    if(StringUtils.isBlank(path)){
      path = "/";
    }
    if(isLoggingDebug()){ logDebug("path = " + path); }


    Dictionary configs = Nucleus.getGlobalNucleus().getConfigurations(path);
    // Child names are sorted so listings come out in a stable alphabetical order. pStartIndex and
    // pCount are not read, so every child is returned.
    Enumeration e = sortStringEnumeration(configs.keys());

    while(e.hasMoreElements()) {
      String configName = (String)e.nextElement();
      // Adds the separator once, before the first child, so names join cleanly: path "/atg" and
      // name "dynamo" give "/atg/dynamo". A root of "/" is left as is.
      if(!path.endsWith("/")){
        path += "/";
      }
      String subPath = path + configName;

      // Each child is built in full here, which costs one Nucleus name resolution per child.
      nodes.add(createNodeForNucleusPath(subPath));
    }

    return nodes;
  }

  /**
   * 
   * @return a list with one string, TYPE_COMPONENT
   **/

  ArrayList mChildTypes = null;
  public List getChildTypes(TreeNode pNode) throws TreeException {
    if(mChildTypes == null){
      // Built once and shared: every call returns the same list instance, so a caller that
      // modifies it changes the result of all later calls.
      mChildTypes = new ArrayList();
      mChildTypes.add(TYPE_COMPONENT);
    }
    return mChildTypes;
  }

  ArrayList mListWithOnlyContext = null;
  /**
   * The single-entry list is built lazily and shared by getParentTypesForType and
   * getPossibleParentTypes, so both return the same instance.
   */
  void initListWithOnlyContext(){
    mListWithOnlyContext = new ArrayList();
    mListWithOnlyContext.add(TYPE_NAME_CONTEXT);
  }
  List getListWithOnlyContext(){
    if(mListWithOnlyContext == null){
      initListWithOnlyContext();
    }
    return mListWithOnlyContext;
  }

  /**
   * @param pType not used here
   * @return this returns a list with TYPE_NAME_CONTEXT
   */
  public List getParentTypesForType(String pType){
    // Every type is reported as having a name context as its only parent type.
    return getListWithOnlyContext();
  }
  /**
   * 
   * @param pNodePaths not used here
   * @return this returns a list with TYPE_NAME_CONTEXT
   **/
  public Collection getPossibleParentTypes(List pNodePaths){
    return getListWithOnlyContext();
  }



  ArrayList mFullyQualifiedTypes = null;
  public Collection getFullyQualifiedTypes(){
    // The same lazily built two-entry list is returned on each call.
    if(mFullyQualifiedTypes == null){
      mFullyQualifiedTypes = new ArrayList();
      mFullyQualifiedTypes.add("nucleus:component");
      mFullyQualifiedTypes.add("nucleus:nameContext");
    }
    return mFullyQualifiedTypes;
  }

  /**
   * @return "nucleus"
   **/
  public String getContainerName(String pType) {
    // The container name is fixed whatever the type; createNodeForNucleusPath passes null here.
    return "nucleus";
  }
  /**
   * @return "/"
   */
  public String getContainerPath(String pType) {
    // Always "/" for any type, so every icon lookup in createNodeForNucleusPath uses the same
    // container path.
    return "/";
  }


  /**
   * unsupported
   *
   * @return null
   */
  @Override
  public List getFamilyTreePaths(String pAssetURI) throws TreeException {
    return null;
  }

  /**
   * @return an ArrayList containing pType
   */
  @Override
  public ArrayList getSuperTypesForType(String pType) {
    // No type hierarchy is computed: a type's only super type is itself, so "a.b.Widget" gives
    // ["a.b.Widget"].
    ArrayList list = new ArrayList();
    list.add(pType);
    return list;
  }


  /**
   * <p>
   * to look up display name specify this value for the the assetManagerDisplayName
   * descriptor value in the beanInfo object.
   * </p>
   * <p>
   * else use BeanDescriptor.getDisplayName()
   * </p>
   */
  @Override
  public String getDisplayNameForType(String pType) {
    // A blank type returns null before any class loading.
    if(StringUtils.isBlank(pType)){ return null; }

    String typeDisplayName = null;

    try{
      // The class is loaded through Nucleus so its bean info can be read. A failure to load or
      // introspect is logged and leaves the name null, so the fallback below applies.
      Class cl = Nucleus.loadClass(pType);
      DynamicBeanInfo beanInfo = DynamicBeans.getBeanInfoFromType(cl);
      // The assetManagerDisplayName descriptor value takes precedence over the bean's plain
      // display name.
      typeDisplayName = (String)beanInfo.getBeanDescriptor().getValue("assetManagerDisplayName");    
      if(typeDisplayName == null){
        typeDisplayName = beanInfo.getBeanDescriptor().getDisplayName();
      }
    } catch (IntrospectionException e) {
      if (isLoggingError())
        logError(e);
    } catch (ClassNotFoundException e) {
      if(isLoggingError()){ logError(e); }
    }

    if(StringUtils.isBlank(typeDisplayName)){
      // Falls back to the simple class name, so "a.b.Widget" becomes "Widget". A name with no dot
      // is returned whole, since lastIndexOf gives -1 and substring then starts at 0.
      typeDisplayName = pType.substring(pType.lastIndexOf(".") + 1);
    }

    return typeDisplayName;
  }

  /**
   * @return true if the pType is resolvable to a class.
   */
  public boolean isTypeCreatable(String pType){
    // A type is creatable exactly when Nucleus can load it as a class; a blank type is rejected
    // without loading.
    if(StringUtils.isBlank(pType)){ return false; }    
    try{
      Nucleus.loadClass(pType);
      return true;
    } catch (ClassNotFoundException e) {
      // The failure is logged at error level, so probing an unknown type leaves an error entry in
      // the log.
      if(isLoggingError()){ logError(e); }
    }
    return false;
  }

  public TreeNode createNodeForNucleusPath(String pPath) throws TreeException {
    if(isLoggingDebug()){ logDebug("\n\ncreateNode for nucleus path pPath = " + pPath); }

    TreeNode node = new TreeNode();
    node.setTreeDef(this);
    node.setContainerName( getContainerName(null) ) ;
    // The label is the last path segment, so "/atg/dynamo/Configuration" gives "Configuration".
    // The id keeps the full Nucleus path, which getNucleusPathForNodePath later reads back.
    node.setLabel( pPath.substring(pPath.lastIndexOf("/") + 1) ) ;
    node.setId( pPath ) ;    

    Object obj = Nucleus.getGlobalNucleus().resolveName(pPath);

    // The node type is the runtime class name of whatever the path resolves to. When nothing
    // resolves, type and super types stay unset, and isNodeOfType then reports false for every
    // test type.
    if(obj == null){
      if(isLoggingDebug()){ logDebug("obj is null"); }
    }else{
      if(isLoggingDebug()){ logDebug("path resolves to : " + obj); }
      node.setType( obj.getClass().getName() );
      node.setSuperTypes( getSuperTypesForType(node.getType()) ) ;
    }

    // URI and path come from the tree node factory, which must be a BasicTreeNodeFactory or the
    // cast fails with ClassCastException. Both builders receive the node, so its id, label and
    // type are filled in first.
    node.setURI( ((BasicTreeNodeFactory)getTreeNodeFactory()).createURI( node ) ); 
    node.setPath( ((BasicTreeNodeFactory)getTreeNodeFactory()).createNodePath(null, node) );

    // the icon registry is given the container path, not the node path
    String containerPath = getContainerPath(node.getType());
    
    node.setIconName( getIconRegistry().getIconUrl(containerPath, node.getType(), "nucleus") );

    if(isLoggingDebug()){ logDebug("created node: " + node); }
    return node;
  }

  @Override
  public boolean isNodeOfType(TreeNode pNode, String pTestTypeName){
    // a node whose path resolved to no component has no type
    if(pNode.getType() == null){ return false; }
    try{
      // Both names are loaded with Class.forName. The test passes when the test type is the node's
      // own class or one of its superclasses or interfaces. An unloadable name is logged and gives
      // false.
      Class nodeClass = Class.forName(pNode.getType());
      Class testClass = Class.forName(pTestTypeName);
      return testClass.isAssignableFrom(nodeClass);
    }catch(ClassNotFoundException e){
        if(isLoggingError()){ logError(e); }
    }
    return false;
  }

  protected TreeNode createNode(String pPath) throws TreeException {
    // Delegates to the configured factory, which turns a node path back into a TreeNode; the
    // path-conversion helpers below rely on this.
    return getTreeNodeFactory().createNode(pPath, this);
  }

  Enumeration sortStringEnumeration(Enumeration pE){
    // Drains the given enumeration into a Vector, so the input is consumed and cannot be reused
    // afterwards.
    Vector v = new Vector();
    while(pE.hasMoreElements()){
      v.addElement(pE.nextElement());
    }

    int i, j;
    int size;
    String value;

    size = v.size();

    // insertion sort
    for (i=1; i < size; i++) {
      value = (String) v.elementAt(i);
      for (j=i-1; j >= 0 && ((String) v.elementAt(j)).compareTo(value) > 0; j--)
        v.setElementAt(v.elementAt(j), j+1);
      // The write-back is skipped when nothing shifted, since then the value already sits at j+1,
      // which equals i.
      if (i != j+1)
        v.setElementAt(value, j+1);
    }

    return v.elements();
  }

  //-------------------------------------
  // mutable tree definition methods
  //-------------------------------------
  public String cloneAsset(String pAssetToCopyPath, String pDestPath) 
    throws TreeException {
    
    if(isLoggingDebug()){ 
      logDebug("cloneAsset for pAssetToCopyPath = " + pAssetToCopyPath + " pDestPath = " +pDestPath);
    }
    
    // Returns "/" after logging, without copying anything.
    return "/"; 
  }

  /**
   * These AssetWrapper and mixed forms of clone, link, move and unlink have empty bodies and
   * change nothing.
   */
  public void cloneAsset(AssetWrapper pAssetToCopy, AssetWrapper pDest) 
    throws TreeException{ }

  public void cloneAsset(String pAssetToCopyPath, AssetWrapper pDest) 
    throws TreeException{ }

  /**
   * Returns an empty string and creates no link.
   */
  public String linkAsset(String pAssetToLinkPath, String pDestPath) 
    throws TreeException { return ""; }

  public void linkAsset(AssetWrapper pAssetToLink, AssetWrapper pDest) 
    throws TreeException { }

  public void linkAsset(String pAssetToLinkPath, AssetWrapper pDest) 
    throws TreeException { }

  public String moveAsset(String pAssetToMovePath, String pDestPath, boolean pMoveFromAll) 
    throws TreeException {

    if(isLoggingDebug()){ logDebug("moveAsset for pAssetToMovePath = " + pAssetToMovePath + " pDestPath = " + pDestPath); }

    // The source node path is converted to its Nucleus path before the rename right is checked
    // against it. A denied check is rethrown as a LocalizedTreeException that wraps the cause.
    String nucleusSrcPath = getNucleusPathForNodePath(pAssetToMovePath);

    try{
      verifyAccess(nucleusSrcPath, ComponentSecurityDomain.RENAME);    
    }catch(atg.security.SecurityException e){
      throw new LocalizedTreeException("Security Exception!", e);
    }

    String nucleusDestPath = getNucleusPathForNodePath(pDestPath);

    // The moved component keeps its own name under the destination: source "/atg/a/Foo" with
    // destination "/atg/b" gives "/atg/b/Foo".
    String dest = nucleusDestPath + nucleusSrcPath.substring( nucleusSrcPath.lastIndexOf("/") );

    if(isLoggingDebug()){  logDebug ("nucleusSrcPath = " + nucleusSrcPath + " dest = " + dest);  }

    // The rename itself is done by the ComponentManager; pMoveFromAll is not read.
    boolean success = getComponentManager().renameComponent(nucleusSrcPath, dest, getNameResolver() );

    if(isLoggingDebug()){ logDebug( "was renameComponent successful? " + success); }

    if(success){
      // On success, a new node is built for the new Nucleus path and its tree path is returned. A
      // false result from the rename becomes a TreeException.
      return createNodeForNucleusPath(dest).getPath();
    }
    throw new TreeException("Move asset failed");
  }

  public void moveAsset(String pAssetToMovePath, AssetWrapper pDest, boolean pMoveFromAll) 
    throws TreeException{ }

  public void moveAssetFromAll(AssetWrapper pAssetWrapper, AssetWrapper pDest) 
    throws TreeException{ }

  //-------------------------------------
  // delete methods
  //-------------------------------------
  public void unlinkAsset(String pAssetToRemovePath) 
    throws TreeException, NoParentToRemoveFromException { }

  public void unlinkAssetFromAll(String pAssetToRemovePath) 
    throws TreeException, NoParentToRemoveFromException { }

  public void unlinkAssetFromAll(AssetWrapper pAsset)
    throws TreeException, NoParentToRemoveFromException { }

  public void deleteAsset(String pAssetToDeletePath) 
    throws TreeException, CannotDeleteNonEmptyContainerException {

    if(isLoggingDebug()){ logDebug("delete Asset for path : " + pAssetToDeletePath); }

    // Checks run in this order: the config layer must be writable, then the user must hold REMOVE,
    // and only then is the component deleted. With no ComponentManager, the writability check
    // fails and the non-writable message is thrown.
    String path = getNucleusPathForNodePath(pAssetToDeletePath);

    if (!isComponentWritable(path)) {
      throw new LocalizedTreeException("Delete not allowed because this path is in non-writable config layer");
    }

    try{
      verifyAccess(path, ComponentSecurityDomain.REMOVE);    
    }catch(atg.security.SecurityException e){
      throw new LocalizedTreeException("Security Exception!", e);
    }

    // A false result from the ComponentManager is turned into a TreeException.
    boolean success = getComponentManager().deleteComponent(path, getNameResolver() );

    if(!success){ throw new TreeException("delete asset failed"); }

  }

  public void deleteAsset(AssetWrapper pAssetWrapper) 
    throws TreeException, CannotDeleteNonEmptyContainerException {

    if(isLoggingDebug()){ logDebug("delete Asset for asset wrapper : " + pAssetWrapper); }

    // This form passes the wrapped asset object straight to the ComponentManager; the writability
    // and access checks of the path form are not made here.
    boolean success = getComponentManager().deleteComponentObject(pAssetWrapper.getAsset());

    if(!success){ throw new TreeException("delete asset failed"); }
  }

  /**
   * Returns an empty map, so this tree offers no types to create.
   */
  public HashMap getCreateableTypes() throws TreeException { return new HashMap(); }

  private AssetWrapper getAssetWrapperForNodePath(String pNodePath) throws TreeException {
    if(isLoggingDebug()){ logDebug("getting asset wrapper for node path = " + pNodePath); }

    // The node is built only for the debug log of its URI. The asset is resolved from the node
    // path itself, and resolver failures are wrapped in a TreeException.
    TreeNode node = createNode(pNodePath);

    if(isLoggingDebug()){ logDebug("node.getURI() = " + node.getURI()); }

    try{
      return AssetUtils.getAssetResolver().resolveAsset( pNodePath );
    }catch(AssetResolverException e){
      throw new TreeException(e);
    }
  }

  private Object getComponentForNodePath(String pNodePath) throws TreeException {
    if(isLoggingDebug()){ logDebug("getting component for node path = " + pNodePath); }
    // Looks up the component named by the node's Nucleus path in the global Nucleus.
    return Nucleus.getGlobalNucleus().resolveName( getNucleusPathForNodePath(pNodePath) );
  }
  
  private String getNucleusPathForNodePath(String pNodePath) throws TreeException {
    if(isLoggingDebug()){ logDebug("getting nucleus path for node path = " + pNodePath); }

    // A node path is mapped to a Nucleus path by rebuilding the node through the factory and
    // reading its id, which for nodes built by createNodeForNucleusPath is the full Nucleus path.
    TreeNode node = createNode(pNodePath);
    if(isLoggingDebug()){ logDebug("node.getId() = " + node.getId()); }

    return node.getId();
  }

  private NameResolver getNameResolver(){
    // A new NucleusNameResolver over the global Nucleus is created on each call.
    return new NucleusNameResolver(Nucleus.getGlobalNucleus(), Nucleus.getGlobalNucleus(), false);
  }
  
  private ComponentSecurityDomain getSecurityDomain(){
    return Nucleus.getGlobalNucleus().getSecurityDomain();
  }

  private boolean isComponentWritable(String pPath) {
    // A missing ComponentManager counts as read-only. A path with no config info counts as
    // writable, as does one whose sources are writable.
    if (getComponentManager() != null) {
      ComponentConfigInfo info = getComponentManager().getConfigInfo(pPath, null);
      if (info == null || info.areSourcesWritable()) {
        if(isLoggingDebug()){ logDebug("Component at path "+pPath+" is writable"); }
        return true;
      }
    }
    if(isLoggingDebug()){ logDebug("Component at path "+pPath+" is read-only"); }
    return false;
  }

  private boolean hasAccess(ConfigurationState pState, AccessRight pRight) {
    if(isLoggingDebug()){ logDebug("HasAccess for state = " + pState + " and pRight = " + pRight); }

    // A missing configuration state, or a missing secured resource, means nothing restricts the
    // path, so access is granted. A security-domain error is logged and denies access.
    if(pState == null) {
      return true;
    }

    try {
      SecuredResource resource = getSecurityDomain().getResource(pState);

      if(isLoggingDebug()){ logDebug("resource = " + resource); }
      
      if(resource == null) {
        return true;
      }

      // The check is made for the user bound to the current thread, as returned by getCurrentUser.
      return resource.hasAccess(getCurrentUser(), pRight);

    } catch (atg.security.SecurityException e) {
      if(isLoggingError()){  logError("Internal error", e); }
      return false;
    }
  }

  private boolean hasAccess(String pPathname, AccessRight pRight) {
    // getConfigurationState returns null when there is no ComponentManager or the path is null, so
    // in both cases access is granted here.
    return hasAccess(getConfigurationState(pPathname), pRight);
  }

  private void throwSecurityException(String pPathname, AccessRight pRight) 
    throws atg.security.SecurityException {
    // Each of these eight rights maps to its matching denied exception, which names the path. Any
    // other right leads to no exception, so verifyAccess then returns normally.
    if (pRight.equals(ComponentSecurityDomain.CREATE)) {
      throw new ComponentCreateDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.REMOVE)) {
      throw new ComponentRemoveDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.READ)) {
      throw new ComponentReadDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.WRITE)) {
      throw new ComponentWriteDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.LIST)) {
      throw new ComponentListDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.CONTROL)) {
      throw new ComponentControlDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.EXECUTE)) {
      throw new ComponentExecuteDeniedException(pPathname);
    } else if (pRight.equals(ComponentSecurityDomain.RENAME)) {
      throw new ComponentRenameDeniedException(pPathname);
    }
  }
  
  /**
   * Checks whether the current user has the required rights on this resource.
   * If not, a SecurityException is thrown.
   */

  private void verifyAccess(String pPathname, AccessRight pRight) 
    throws atg.security.SecurityException {
    
    if(!hasAccess(pPathname, pRight)) {
      throwSecurityException(pPathname, pRight);
    }
  }

  private void verifyAccess(ConfigurationState pState, AccessRight pRight) 
    throws atg.security.SecurityException {
    
    // No path is known here, so the thrown exception carries null as its path name.
    if (!hasAccess(pState, pRight)) {
      throwSecurityException(null, pRight);
    }
  }  


  /**
   * Look up and return the ConfigurationState for a Component.
   * Returns null if no component manager is set or found, or the path is null.
   */

  public ConfigurationState getConfigurationState(String pPath) {
    
    if (getComponentManager() == null) {
      if(isLoggingDebug()){ logDebug("Configuration error: NucleusTreeDefinition.componentManager is null"); }
      return null;
    }

    if (pPath == null) {
      if(isLoggingDebug()){ logDebug("getConfigurationState was given a null path"); }
      return null;
    }

    return getComponentManager().getConfigurationState(pPath);
  }

  /**
   * Return the current user.
   */

  protected User getCurrentUser() {
    // Read from ThreadSecurityManager, so the result depends on which user is bound to the thread
    // that runs the check.
    return ThreadSecurityManager.currentUser();
  }

  public boolean itemExists(String pPath){
    if(getComponentManager() != null){
      if(isLoggingDebug()){ logDebug("Checking if item at " + pPath + " exists"); }
      // An item exists when the ComponentManager returns a component for the path through a fresh
      // Nucleus name resolver. With no manager, the answer is false.
      if(getComponentManager().getComponent(pPath, getNameResolver()) != null){
        return true;
      }     
    }
    return false;
  }// end item exists


} // end class
