package atg.web.repository;

import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.DuplicateIdException;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * This class is used to clone repository items.  The item is cloned,
 * passed to postClone, added to the repository and then passed to postAdd.
 *
 * @version $Id: //product/WebUI/version/10.0.3/src/classes/atg/web/repository/CloneHelper.java#2 $
 */
public class CloneHelper extends GenericService {
  //-------------------------------------
  /** Class version string */

  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/repository/CloneHelper.java#2 $$Change: 651448 $";

  //-------------------------------------
  //-------------------------------------
  // properties
  //-------------------------------------

  //-------------------------------------
  // cloneExcludeProperties - used to indexe the properties to EXCLUDE from the cloning
  // the hash will be keyed on the type being cloned and the value will be a list
  // of the property names.

  Map mCloneExcludeProperties;
  
  /**
   * Sets the Map of properties that should be excluded as the type of a repository 
   * item is cloned.  The format is:  type name ("repositoryPath:typeName")
   * followed by a semi colon-seperated list of property names.  For example, if
   * you do not want to included the "translations" and "displayName" properties 
   * when you clone a user, the value should be "/atg/userprofiling/ProfileAdapterRepository:user=translations;displayName",
   * @param pCloneExcludeProperties a Map of the properties that should be excluded with a key of 
   * the type of the repository item
   */
  public void setCloneExcludeProperties(Map pCloneExcludeProperties) {
    // Keys are "repositoryPath:typeName" and values semicolon-separated property names. The
    // processed form is built once on first use and cached, so replacing this map after the first
    // clone has no effect on cloning.
    mCloneExcludeProperties = pCloneExcludeProperties;
  }

  /**
   * Returns the properties that should be excluded as the type of a repository item is cloned
   * @return a Map of the properties that should be excluded with
   *                       a key of the type of the repository item
   */
  public Map getCloneExcludeProperties() {
    return mCloneExcludeProperties;
  }

  //-------------------------------------
  // processedCloneExcludedProperties - used to index the properties to EXCLUDE from the cloning
  // with the RepositoryUtils method  the hash  will be keyed on the full path of the
  // repository, and the value will be a hash keyed on the type name
  // of the item, and the value will be the list of the properties to ignore on the clone.

  Map mProcessedCloneExcludedProperties;
  
  public void setProcessedCloneExcludedProperties(Map pProcessedCloneExcludedProperties) 
  { mProcessedCloneExcludedProperties = pProcessedCloneExcludedProperties; }

  public synchronized Map getProcessedCloneExcludedProperties()
  {
    // Synchronized like the initializer, so the map is built at most once and no caller reads it
    // half built. With no exclusions configured it stays null and this returns null, which
    // callers have to allow for.
    if(mProcessedCloneExcludedProperties == null) 
      initializeProcessedCloneExcludedProperties();

    return mProcessedCloneExcludedProperties;
  }


  //-------------------------------------
  // builds the processed map lazily on first use
  private synchronized void initializeProcessedCloneExcludedProperties() 
  {
    if(mProcessedCloneExcludedProperties != null)
      // someone beat us to it
      return;

    if(mCloneExcludeProperties == null)
      // nothing to do (we don't refuse to clone anything)
      return;

    if(isLoggingDebug()) logDebug("initializeProcessedCloneExcludedProperties...");

    // Result shape: repository absolute path -> (type name -> list of excluded property names).
    // Example: "/a/Alias:user" = "translations;displayName" becomes {"/a/Repo" : {"user" :
    // [translations, displayName]}}.
    mProcessedCloneExcludedProperties = new HashMap();

    // iter through all configured types
    Iterator iter = mCloneExcludeProperties.keySet().iterator();
    while(iter.hasNext()) {
      String fullyqualifiedtype = (String)iter.next();

      if(isLoggingDebug()) logDebug("fullyqualifiedtype = " + fullyqualifiedtype);

      // Only typearray[0] and typearray[1] are read, so anything after a second ':' is ignored.
      String[] typearray = StringUtils.splitStringAtCharacter(fullyqualifiedtype, ':');

      if(typearray.length < 2) { // the type needs to at least have 2 parts:  rep:typename
        if(isLoggingError()) logError("Misconfiguration in CloneHelper. Types must be fully qualified in the prop cloneExcludeProperties.");
        continue; 
      }
    
      String origreppath = typearray[0];
      String typename = typearray[1];

      // resolve the alias if that's what they used in the property file
      String reppath = resolveRepositoryAlias(origreppath);
      // Aliases and absolute paths resolve to the same absolute name, so entries naming one
      // repository share a single inner map. An unresolvable path drops the entry with only a
      // warning.
      if(reppath == null)
        // they configured a path that didn't resolve correctly
        continue;

      // grab the map of types to property lists for THIS repository
      Map mapforrep = (Map)mProcessedCloneExcludedProperties.get(reppath);
      // make the map if this is the first type being added
      if(mapforrep == null)
        mapforrep = new HashMap();

      // grab the property exception list for THIS type.  this is a semi-colon 
      // separated list so process it
      String propstr = (String)mCloneExcludeProperties.get(fullyqualifiedtype);
      // A null property list still leaves an inner map for the repository, because the put below
      // runs either way.
      if(propstr != null) {
        String[] proparray = StringUtils.splitStringAtCharacter(propstr, ';');
        ArrayList proplist = new ArrayList();
        for(int ii = 0; ii < proparray.length; ii++)
          proplist.add(proparray[ii]);

        // A second entry for the same repository and type replaces the earlier list; lists are not
        // merged.
        mapforrep.put(typename, proplist);
      }

      // store all changes back
      mProcessedCloneExcludedProperties.put(reppath, mapforrep);

    }

    if(isLoggingDebug()) logDebug("mProcessedCloneExcludedProperties = " + mProcessedCloneExcludedProperties);
  }
  //-------------------------------------
  // deep property exception handling
  // deepPropertyExceptions - the properties and associated "REPOSITORY:type" that should be copied 
  // by reference instead of deep copied.
  Map mDeepPropertyExceptions;

  /**
   * Keys are "repositoryPath:typeName", values semicolon-separated names of properties copied by
   * reference. As with the exclusions, changes after first use are not picked up.
   */
  public void setDeepPropertyExceptions(Map pDeepPropertyExceptions) { mDeepPropertyExceptions = pDeepPropertyExceptions; }
  public Map getDeepPropertyExceptions() { return mDeepPropertyExceptions; }
  
  //-------------------------------------
  // mProcessedDeepPropertyExceptions - list of exceptions configured for cloning
  Map mProcessedDeepPropertyExceptions;
  
  public void setProcessedDeepPropertyExceptions(Map pProcessedDeepPropertyExceptions) 
  { mProcessedDeepPropertyExceptions = pProcessedDeepPropertyExceptions; }

  public synchronized Map getProcessedDeepPropertyExceptions()
  {
    // Built once on first use and read only when built, as with the exclusions; stays null when
    // nothing is configured.
    if(mProcessedDeepPropertyExceptions == null) 
      initializeProcessedDeepPropertyExceptions();

    return mProcessedDeepPropertyExceptions;
  }


  //-------------------------------------
  // builds the processed map lazily on first use
  private synchronized void initializeProcessedDeepPropertyExceptions() 
  {
    if(mProcessedDeepPropertyExceptions != null)
      // someone beat us to it
      return;

    if(mDeepPropertyExceptions == null)
      // nothing to do 
      return;

    mProcessedDeepPropertyExceptions = new HashMap();

    // iter through all configured types
    Iterator iter = mDeepPropertyExceptions.keySet().iterator();
    while(iter.hasNext()) {
      String origtype = (String)iter.next();
      String propstr = (String)mDeepPropertyExceptions.get(origtype);

      String newtype = origtype;

      String[] typearray = StringUtils.splitStringAtCharacter(origtype, ':');

      if(typearray.length < 2) { // the type needs to at least have 2 parts:  rep:typename
        // the unqualified type is still used as the key
        if(isLoggingError()) logError("Misconfiguration in CloneHelper. Types must be fully qualified in the prop deepPropertyExceptions.");
      }
      else {
        String origreppath = typearray[0];
        String typename = typearray[1];

        // resolve the alias if that's what they used in the property file
        String reppath = resolveRepositoryAlias(origreppath);
        if(reppath == null)
          // they configured a path that didn't resolve correctly
          continue;

        if(isLoggingDebug()) {
          logDebug("origreppath = " + origreppath);
          logDebug("reppath = " + reppath);
        }
        // Rebuilt from the absolute name so it matches the key cloneItem forms from the item's own
        // repository, e.g. "/a/Alias:product" becomes "/a/Repo:product".
        newtype = reppath + ":" + typename;
      }

      // grab the property exception list for THIS type into a hash. 
      // this is a semi-colon separated property list so process it accordingly
      //
      if(propstr != null) {
        String[] proparray = StringUtils.splitStringAtCharacter(propstr, ';');
        // Only the keys matter: each property name maps to null, so the map works as a set and
        // duplicate names collapse to one entry.
        HashMap propmap = new HashMap();
        for(int ii = 0; ii < proparray.length; ii++)
          propmap.put(proparray[ii], null);

        mProcessedDeepPropertyExceptions.put(newtype, propmap);
      }

    }

    if(isLoggingDebug()) logDebug("mProcessedDeepPropertyExceptions = " + mProcessedDeepPropertyExceptions);
  }


  //-------------------------------------
  // Public methods
  //-------------------------------------

  /**
   * Clones the given RepositoryItem.
   * @param pSourceItem the item to clone
   * @return the cloned RepositoryItem
   * @exception RepositoryException if an error occurs
   * @exception DuplicateIdException if an item with a clone's generated Id
   *            already exists in this Repository
   */
  public RepositoryItem cloneItem(RepositoryItem pSourceItem)
       throws RepositoryException, DuplicateIdException
  {
    if(isLoggingDebug()) logDebug("cloneItem: " + pSourceItem);

    // no explicit id is given for the clone
    String cloneId = null;

    // first pull the repository off the item to be cloned.  also calculate it's absolute
    // name which will be used in locating the type exception lists that have also beeen
    // stored with that key
    MutableRepository rep = (MutableRepository) pSourceItem.getRepository();
    // The repository must also be a GenericService, or this cast throws ClassCastException; its
    // absolute name is the key both processed maps were built with.
    String reppath = ((GenericService)rep).getAbsoluteName();

    // pre-clone anyone
    preClone(pSourceItem);

    // figure out if there are any type exceptions
    // for the type of the item being cloned.  if there are exceptions then set 
    // the map on the clone call.  if there are no exceptions then set the map to NULL
    Map propExceptions = null;
    Map propExclusions = null;
    
    // Deep-copy exceptions are looked up by repository and type together, while exclusions below
    // are passed for the whole repository and keyed inside by type name.
    if(getProcessedDeepPropertyExceptions() != null) {
      String fullyQualifiedTypeName = reppath + ":" + pSourceItem.getItemDescriptor().getItemDescriptorName();
      if(isLoggingDebug()) logDebug("Looking for deep prop exceptions for key =  " + fullyQualifiedTypeName);
      propExceptions = (Map)getProcessedDeepPropertyExceptions().get(fullyQualifiedTypeName);
      if(isLoggingDebug()) logDebug("propExceptions =  " + propExceptions);
    }

    // look up the properties to exclude from cloning for items of this repository
    
    if(getProcessedCloneExcludedProperties() != null) {
      propExclusions = (Map)getProcessedCloneExcludedProperties().get(reppath);
      if(isLoggingDebug()) logDebug("excluded properties =  " + propExclusions);
    }


    // create the clone 
    MutableRepositoryItem clone 
      = RepositoryUtils.cloneItem(pSourceItem, false, propExceptions, propExclusions, rep, cloneId);

    // Runs before addItem, so subclasses can still change the clone before it is stored; postAdd
    // then receives the item that addItem returned.
    postClone(pSourceItem, clone);

    // add the clone to the repository
    RepositoryItem addedclone = rep.addItem(clone);

    postAdd(pSourceItem, addedclone);

    // return the clone as the repository stored it
    return addedclone;
  }



  //-------------------------------------
  /**
   * preClone is getting called on the source repository item before it is cloned.
   * This is a hook that subclasses can use to do any pre-clone processing.
   * The clone is not available at this point.  This implementation only
   * includes a null-op so that particular clonehelpers don't have to implement
   * something if they don't really need this method.
   *
   * @param pSourceItem the item being cloned
   *
   * @exception RepositoryException if an error occurs
   */
  public void preClone(RepositoryItem pSourceItem) 
    throws RepositoryException
  {
  }

  /**
   * postClone is getting called with the repository item that was just cloned.
   * This is a hook that subclasses can use to do any post-clone processing
   * before the item is added to the repository.  This implementation only
   * includes a null-op so that particular clonehelpers don't have to implement
   * something if they don't really need this method.
   *
   * @param pSourceItem the item being cloned
   * @param pClone the clone of the item
   *
   * @exception RepositoryException if an error occurs
   */
  public void postClone(RepositoryItem pSourceItem, RepositoryItem pClone) 
    throws RepositoryException
  {
  }

  //-------------------------------------
  /**
   * The item has been added to the repository and this method is called.
   * This is a hook that subclasses can use to do any post-add processing
   * after the item has been added.  This implementation only
   * includes a null-op so that particular clonehelpers don't have to implement
   * something if they don't really need this method.
   *
   * @param pSourceItem the item being cloned
   * @param pClone the clone as added to the repository
   *
   * @exception RepositoryException if an error occurs
   */
  public void postAdd(RepositoryItem pSourceItem, RepositoryItem pClone) 
    throws RepositoryException
  {
    // do anything after the clone item has been added.
  }

  //-------------------------------------
  protected String resolveRepositoryAlias(String pOrigRepPath) 
  {
    String reppath = pOrigRepPath;

    // Looked up in the global Nucleus, so the configured path must name a component there.
    Object component = Nucleus.getGlobalNucleus().resolveName(reppath);
    if(component == null) {
      // they configured something in a property file that we couldn't resolve
      if(isLoggingWarning()) logWarning("CloneHelper can't find repository = " + reppath);
      return null;
    }

    // is the resolved repository actually the right type
    if(!(component instanceof GenericService)) {
      if(isLoggingWarning()) logWarning("CloneHelper finds wrong type for repository path = " + reppath);
      return null;
    }
    // The absolute name is returned so that aliases and full paths give the same key cloneItem
    // uses.
    reppath = ((GenericService)component).getAbsoluteName();
    if(isLoggingDebug()) logDebug("resolved alais = " + reppath);

    return reppath;
  }

}
