package atg.web.tree;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;
import atg.service.asset.AssetInfo;
import atg.service.asset.AssetUtils;

import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * <p> This class yields the name of a session tree component given
 * a container path and type name pair, or an asset URI.  On startup it
 * registers every fully qualified type of each configured global tree's
 * definition against the matching session tree component name.
 * 
 * </p>
 *
 *
 * @beaninfo
 *   description: 
 **/
public class TreeRegistry extends GenericService
{
  //---------------------------------------------------------------
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/TreeRegistry.java#2 $$Change: 651448 $";

  HashMap mTreeComponents = new HashMap();
  public void setTreeComponents(HashMap pTreeComponents) {
    mTreeComponents = pTreeComponents;
  }
  public HashMap getTreeComponents() {
    return mTreeComponents;
  }
  
  private HashMap mRegistry;

  //---------------------------------------------------------------
  //=== BEGIN SERVICE METHOD
  //---------------------------------------------------------------
  
  /**
   * Let's go ahead and pull out the tree definitions from each tree 
   * in the tree components and mark each of those
   **/
  public void doStartService() throws ServiceException {

    if(isLoggingDebug()) logDebug("Initializing TreeRegistry ...");

    // The registry is rebuilt from scratch on each start. Lookups made before the first start find
    // a null map.
    mRegistry = new HashMap();

    Iterator iter = getTreeComponents().keySet().iterator();

    while(iter.hasNext()) 
    {
      String sessionTreeComponentName = (String)iter.next();
      String globalTreeComponentName = (String)(getTreeComponents().get(sessionTreeComponentName));

      if(isLoggingDebug()) logDebug("Registering " + sessionTreeComponentName +  " : " + globalTreeComponentName);

      // Each configured global component must resolve to a BucketingTree. A null resolution or a
      // different class fails the whole start.
      BucketingTree globalTree = (BucketingTree)Nucleus.getGlobalNucleus()
        .resolveName(globalTreeComponentName);

      if(isLoggingDebug()) logDebug("globalTree resolved as = " + globalTree);

      TreeDefinition treedef = globalTree.getTreeDefinition();

      if(isLoggingDebug()) logDebug("treedef resolved as = " + treedef);

      Iterator typeiter = treedef.getFullyQualifiedTypes().iterator();

      while(typeiter.hasNext()) {
        String typeName = (String) typeiter.next();

        if(isLoggingDebug()) logDebug("adding to registry: key = " + typeName + " tree = " + sessionTreeComponentName);

        // we're all good, do the registering
        mRegistry.put(typeName, sessionTreeComponentName);      
      }
    }

  }


  /**
   * Returns the session tree component name registered for the given
   * container path and type name.
   **/
  public String getSessionTreeComponentName(String pContainerPath, String pTypeName) {

    // A registered type is found only if the definition's fully qualified type name has exactly
    // the form containerPath:typeName.
    String key = pContainerPath + ":" + pTypeName;

    if(isLoggingDebug()) logDebug("Looking up tree component for " + key);

    return (String) mRegistry.get(key);
  }

  public String getSessionTreeComponentName(String pAssetURI) {    
    AssetInfo info = AssetUtils.getAssetResolver().getAssetInfo(pAssetURI);
    String containerPath = info.getContainerPath();
    String type = info.getType();
    return getSessionTreeComponentName(containerPath,type);
  }

  public String printRegistry() {
    return mRegistry.toString();
  }

}
