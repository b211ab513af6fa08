package atg.web.util;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.adapter.secure.GenericSecuredRepository;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.ItemDescriptorImpl;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryUtils;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.service.asset.AssetWrapper;
import atg.service.asset.VersionedRepositoryAssetWrapper;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.versionmanager.AssetVersion;
import atg.versionmanager.exceptions.VersionException;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualFileDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that resolve asset URIs and test repository item types. A fully qualified type
 * name has the form "repositoryPath:typeName".
 */
public class AssetUtil
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/util/AssetUtil.java#2 $$Change: 651448 $";

   /**
   * Checks a string to see if it is an asset URI.
   *
   * @param pString
   *     String identifying the object to check.
   *
   * @return boolean, true if the string is an asset URI, false otherwise.
   */
  public static boolean isAssetURI(String pString)
  {
    // Only the prefix is checked and the rest of the URI is not validated. A null argument throws
    // NullPointerException.
    return (pString.startsWith("atgasset:/") || pString.startsWith("atgvm://"));
  }

  /**
   * Determines the type and supertypes of an asset referenced as a URI.
   *
   * @param pAssetURI the URI for the resource
   *
   * @return a List containing the fully qualified asset type followed by its fully qualified supertypes,
   *         each in the form "repositoryPath:typeName"
   *
   * @exception AssetResolverException - if there is an error resolving an asset from the URI.
   * @exception RepositoryException - if there is an error retrieving data from a repository.
   */
  public static List<String> getTypeAndSuperTypes(String pAssetURI)
    throws AssetResolverException, RepositoryException
  {
    // Returned empty, not null, when the URI resolves to no asset.
    List<String> result = new ArrayList<String>();
    AssetWrapper obj = getAsset(pAssetURI);
    
    if (obj != null)
    {
      // First get the repository (we have to unwrap any GenericSecuredRepository), then get the item descriptor from the repository...
      String reppath = obj.getContainerPath();
      
      Repository rep = null;
      // The container path may name a GenericSecuredRepository wrapper. Unwrapping it and taking
      // the absolute name gives the same path form that normalizeItemTypeName produces. If the
      // path does not resolve to a Repository, the container path is used unchanged.
      Object repobj = Nucleus.getGlobalNucleus().resolveName(reppath);
      if ((repobj != null) && (repobj instanceof Repository))
      {
        rep = getWrappedRepository((Repository)repobj);
      }
      if (rep != null)
      {
        reppath = ((GenericService)rep).getAbsoluteName();
      }
      
      // append the type name we got from the asset wrapper.
      result.add(reppath + ":" + obj.getType());
      
      // Get the supertypes for the type...
      result.addAll(getSuperTypesForType(reppath, obj.getType()));
    }
    
    return result;
  }

  /**
   * Returns the type of the object referred to by a URI.
   *
   * @param pAssetURI the URI of the object to return the type of.
   *
   * @return the type of the object, or null if no asset was resolved.
   *
   * @exception AssetResolverException - if there is an error resolving an asset from the URI.
   */
  public static String getItemType(String pAssetURI)
    throws AssetResolverException
  {
    AssetWrapper obj = getAsset(pAssetURI);
    
    if (obj != null)
    {
      return obj.getType();
    }
    
    return null;
  }
  
  /**
   * Returns the id of the object referred to by a URI.
   *
   * @param pAssetURI the URI of the object to return the id of.
   *
   * @return the object id.
   *
   * @exception AssetResolverException - if there is an error resolving an asset from the URI.
   */
  public static String getItemId(String pAssetURI)
    throws AssetResolverException
  {
    AssetWrapper obj = getAsset(pAssetURI);
    
    if (obj != null)
    {
      return obj.getId();
    }
    
    return null;
  }

  /**
   * Checks the item type of an item referred to by a URI.
   *
   * @param pAssetURI URI name for the object
   * @param pTestTypeName the test type
   *
   * @return true if the item descriptor type of the specified object is the same as pTestType or is a subtype of the pTestType.
   *
   * @exception AssetResolverException - if there is an error resolving the asset.
   */
  public static boolean isAssetOfType(String pAssetURI, String pTestTypeName)
    throws AssetResolverException
  {
    AssetWrapper assetWrapper;

    try
    {
      // Any IllegalArgumentException from resolution is rethrown as AssetResolverException, so
      // callers handle one exception type.
      assetWrapper = getAsset(pAssetURI);
    }
    catch (IllegalArgumentException iae)
    {
      throw new AssetResolverException(iae);
    }

    if (assetWrapper != null)
    {
      return AssetUtil.isAssetOfType(assetWrapper, pTestTypeName);
    }
    else
    {
      // The other URI helpers here return null for an unresolved URI, but this one treats it as an
      // error.
      throw new AssetResolverException("No asset available for URI: " + pAssetURI);
    }
  }

  /**
   * Checks the item type of an item wrapped by an asset wrapper.
   *
   * @param pAsset asset wrapper for the object
   * @param pTestTypeName the test type
   *
   * @return true if the item descriptor type of the specified object is the same as pTestType or is a subtype of the pTestType.
   *
   * @exception AssetResolverException - if there is an error resolving the asset.
   */
  public static boolean isAssetOfType(AssetWrapper pAsset, String pTestTypeName)
    throws AssetResolverException
  {
    // Dispatches on the class of the wrapped object, and an AssetVersion is tested through its
    // repository item. Any other kind of asset falls through to true, so it always counts as
    // matching.
    Object obj = pAsset.getAsset();
    try{
        if (obj instanceof RepositoryItem)
        {
          return AssetUtil.isItemOfType((RepositoryItem)obj, pTestTypeName);
        }
        else if (obj instanceof VirtualFile)
        {
          return AssetUtil.isItemOfType((VirtualFile)obj, pTestTypeName);
        }
        else if (obj instanceof AssetVersion)
        {
          return AssetUtil.isItemOfType(((AssetVersion)obj).getRepositoryItem(), pTestTypeName);
        }
    }catch (VersionException e) {
      throw new AssetResolverException(e);
    }catch (RepositoryException e) {
      throw new AssetResolverException(e);
    }

    // default is to assume that this is the testtype
    return true;
  }

  /**
   * Checks the item type of an asset version.
   *
   * @param pAsset AssetVersion for the object
   * @param pTestTypeName fully qualified item type to test
   *
   * @return true if the item descriptor type of the specified object is the same as pTestTypeName or is a subtype of the pTestTypeName.
   *
   * @exception RepositoryException - if there is an error retrieving data from the repository.
   * @exception VersionException - if the repository item of the version cannot be obtained.
   */
  public static boolean isAssetOfType(AssetVersion pAsset, String pTestTypeName)
    throws RepositoryException, VersionException
  {
    return AssetUtil.isItemOfType(pAsset.getRepositoryItem(), pTestTypeName);
  }

  /**
   * Checks if the type of a repository item is a subtype of the test type. If so, it returns true.
   *
   * @param pItem the item to check
   * @param pTestTypeName fully qualified item type to test
   *
   * @return true if the item descriptor type of the specified object is the same as pTestTypeName or is a subtype of the pTestTypeName.
   *
   * @exception RepositoryException - if there is an error retrieving data from the repository.
   */
  public static boolean isItemOfType(RepositoryItem pItem, String pTestTypeName)
    throws RepositoryException
  {
    RepositoryItemDescriptor itemdesc = pItem.getItemDescriptor();
    // pTestTypeName is looked up as a descriptor name in the item's own repository, not in any
    // repository named inside the string.
    RepositoryItemDescriptor testdesc = pItem.getRepository().getItemDescriptor(pTestTypeName);
    return RepositoryUtils.isTypeOfItemDesc(itemdesc, testdesc);
  }

  /**
   * Returns a RepositoryItem that was referred to by a URI.
   *
   * @param pAssetURI uri of the asset
   *
   * @return the referenced item if an asset with a family of "RepositoryItem", otherwise it returns null
   *
   * @exception AssetResolverException - if there is an error resolving the URI
   *
   */
  public static RepositoryItem getRepositoryItem(String pAssetURI)
    throws AssetResolverException
  {
    AssetWrapper obj = getAsset(pAssetURI);

    if (obj != null)
    {

      // Only assets whose family is "RepositoryItem" are returned. Other families give null, just
      // as an unresolved URI does.
      if ("RepositoryItem".equals(obj.getAssetFamily()))
      {
        return (RepositoryItem)obj.getAsset();
      }

    }
    return null;
  }
  
  //-------------------------------------
  /**
   * Returns the current request.
   */
  public static DynamoHttpServletRequest getCurrentRequest()
  {
    return ServletUtil.getCurrentRequest();
  }
  
    /**
   * Returns the human readable type name of the asset referred to by a URI.
   *
   * @param pAssetURI uri of the asset
   *        we would like to get the type display name for.
   *
   * @return the type's display name, or null if no asset was resolved.
   *
   * @exception AssetResolverException - if there is an error retrieving the asset from the URI
   *
   */
  public static String getTypeDisplayName(String pAssetURI)
    throws AssetResolverException
  {
    // Get the wrapper...
    AssetWrapper aw = getAsset(pAssetURI);

    if (aw != null)
    {
      return aw.getTypeDisplayName();
    }

    return null;
  }
  
   /**
   * This method takes a full item descriptor path:type and from this figures
   * out a human readable type name.
   *
   * @param pType type name
   *
   * @return the type display name, or null if the repository path does not resolve
   *
   * @exception RepositoryException - if there is an error retrieving data from the repository.
   */
  public static String getTypeDisplayNameForFullyQualifiedType(String pType)
    throws RepositoryException
  {
    // First split the repository path and the item descriptor name...
    String[] components = StringUtils.splitStringAtCharacter(pType, ':');

    // Now get the item descriptor from the repository
    // and get the bean descriptor from it.
    Repository rep = (Repository)Nucleus.getGlobalNucleus().resolveName(components[0]);
    if (rep != null)
    {
      // Descriptors are read from the unwrapped repository, as elsewhere in this class.
      rep = getWrappedRepository(rep);
    }
    if (rep == null)
    {
      return null;
    }
    // components[0] is the repository path and components[1] the descriptor name, e.g.
    // "/x/Repo:item" splits into "/x/Repo" and "item".
    RepositoryItemDescriptor itemdesc = rep.getItemDescriptor(components[1]);
    return itemdesc.getBeanDescriptor().getDisplayName();
  }
  
  
     /**
   * This method takes a full item descriptor path:type and from this figures
   * out a human readable plural type name.
   *
   * @param pType type name
   *
   * @return the plural display name, or null if the repository path does not resolve
   *
   * @exception RepositoryException - if there is an error retrieving data from the repository.
   */
  public static String getPluralTypeDisplayNameForFullyQualifiedType(String pType)
    throws RepositoryException
  {
     // First split the repository path and the item descriptor name...
     String[] components = StringUtils.splitStringAtCharacter(pType, ':');
 
     // Now get the item descriptor from the repository.
     Repository rep = (Repository)Nucleus.getGlobalNucleus().resolveName(components[0]);
     if (rep != null)
     {
       rep = getWrappedRepository(rep);
     }
     if (rep == null)
     {
       return null;
     }
     // The cast requires the descriptor to be an ItemDescriptorImpl, which is what supplies the
     // plural display name.
     ItemDescriptorImpl itemdesc = (ItemDescriptorImpl)rep.getItemDescriptor(components[1]);
     return itemdesc.getPluralDisplayName();
  }
  
  /**
   * Checks to see if an item descriptor is read only.
   *
   * @param pItemDesc the item descriptor to check.
   *
   * @return true when the item descriptor is read only, false otherwise.
   */
  public static boolean isItemDescReadOnly(RepositoryItemDescriptor pItemDesc)
  {
    // A null descriptor counts as not read only.
    if(pItemDesc != null)
    {
      // A "PCCexpert" bean descriptor value of "true", in any letter case, marks the type read
      // only, alongside the hidden and expert flags.
      final String PCC_EXPERT = "PCCexpert";
      String expert = (String)(pItemDesc.getBeanDescriptor()).getValue(PCC_EXPERT);
      boolean isPCCExpert = (expert == null) ? false : expert.equalsIgnoreCase("true");
      return pItemDesc.getBeanDescriptor().isHidden() || 
             pItemDesc.getBeanDescriptor().isExpert() || 
             isPCCExpert;
    }
    return false;
  }
  
  //-------------------------------------
  /**
   * Versioned resolution of an asset version object to an asset wrapper.
   */
  public static AssetWrapper resolveVersionedAsset(AssetVersion pAssetVersion)
    throws RepositoryException, VersionException, AssetResolverException
  {
    return new VersionedRepositoryAssetWrapper(pAssetVersion);
  }
  /**
   * Checks the file type of a file referred to by a virtual file object.
   *
   * @param pFile virtual file to check
   * @param pTestTypeName the test type
   *
   * @return true if the file type descriptor of the supplied file is the same as pTestType.
   *
   */
  public static boolean isItemOfType(VirtualFile pFile, String pTestTypeName)
  {
    // The match is exact and case-sensitive. A null file, null descriptor or null test name gives
    // false.
    if (pFile != null)
    {
      VirtualFileDescriptor vfd = pFile.getFileDescriptor();
      if (vfd != null)
      {
        String fileType = vfd.getFileType();
        if ((pTestTypeName != null) && pTestTypeName.equals(fileType))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * This returns the repository instance, or the repository used by the passed in SecuredRepository.
   */
  public static Repository getWrappedRepository(Repository pRepository)
  {
    // Only one level of wrapping is removed. Any other Repository is returned as is.
    if (pRepository instanceof GenericSecuredRepository)
    {
      return ((GenericSecuredRepository)pRepository).getRepository();
    }
    else
    {
      return pRepository;
    }
  }
  
  /**
  * This method goes up the type hierarchy. It gets the super type of the type specified,
  * then the super type of the super type, etc, until there is no further super type.
  * The order of the items in the list shows the most derived super type first and
  * the last item will be the top level type.
  *
  * @param pRepPath The absolute path to the Repository
  * @param pType The name of the type, in the pRepPath repository, to get the supertypes for
  *
  * @return A list of the fully qualified super type names
  */
  public static ArrayList<String> getSuperTypesForType(String pRepPath, String pType) 
   throws RepositoryException
  {
    // Setup the list that we stick the results into...
    ArrayList<String> supertypes = new ArrayList<String>();
    
    // A blank type, a blank path, an unresolved path or a component that is not a Repository each
    // yield an empty list rather than an exception.
    if (StringUtils.isBlank(pType))
    {
      return supertypes;
    }
    if (StringUtils.isBlank(pRepPath))
    {
      return supertypes;
    }
    
    Repository rep = null;
    
    // See if we can find a repository service at the given path...
    Object repobj = Nucleus.getGlobalNucleus().resolveName(pRepPath);
    if (repobj == null)
    {
      return supertypes;
    }
    
    if ((repobj != null) && (repobj instanceof Repository))
    {
      // We pick up the access controlled repo, but we need the real repo to get its descriptors
      rep = AssetUtil.getWrappedRepository((Repository)repobj);
    }
    
    // If at this point we still don't have rep set, get out...
    if (rep == null)
    {
      return supertypes;
    }
    
    // Get the item descriptor...
    String typeName = pType;
    RepositoryItemDescriptor desc = rep.getItemDescriptor(typeName);
    // The starting type itself is not added. For c extends b extends a, the result is ["path:b",
    // "path:a"]. The walk stops at the first descriptor that is not a GSAItemDescriptor.
    while (desc != null && desc instanceof GSAItemDescriptor)
    {
      desc = ((GSAItemDescriptor)desc).getSuperTypeDescriptor();
      if (desc == null)
      {
        break;
      }
      
      // Names are built with pRepPath exactly as passed in, not with the repository's absolute
      // name.
      supertypes.add(pRepPath + ":" + desc.getItemDescriptorName());
    }
    
    return supertypes;
  }
  
  /**
  * This method goes up the type hierarchy. It gets the super type of the type specified,
  * then the super type of the super type, etc, until there is no further super type.
  * The order of the items in the list shows the most derived super type first and
  * the last item will be the top level type.
  *
  * @param pType The full path (the part before the colon) to Repository:ItemDescriptor name of the type to get the supertypes
  *
  * @return A list of the fully qualified super type names
  */
  public static ArrayList getSuperTypesForType(String pType)
    throws RepositoryException
  {
    // First split the repository path and the item descriptor name...
    String[] components = StringUtils.splitStringAtCharacter(pType, ':');
    
    // Next pass the real values to the other method to do the work...
    return getSuperTypesForType(components[0], components[1]);
  }
  
   /**
   * Resolves a URI to an asset wrapper.
   *
   * @param pAssetURI URI for the object
   *
   * @return an asset wrapper for the URI
   *
   * @exception AssetResolverException - if there is an error resolving the asset from the URI.
   *
   * @see AssetWrapper
   */
  private static AssetWrapper getAsset(String pAssetURI)
    throws AssetResolverException
  {
    // Every URI lookup in this class goes through the global asset resolver. A null result means
    // nothing was resolved.
    return AssetUtils.getAssetResolver().resolveAsset(pAssetURI);
  }
  
   /**
   * Creates a URI for a repository item.
   *
   * @param pRepositoryItem repository item to resolve to a URI
   *
   * @return the URI for the repository item
   *
   * @exception AssetResolverException - if there is an error creating the URI.
   */
  private static String getAssetURI(RepositoryItem pRepositoryItem)
    throws AssetResolverException
  {
    return AssetUtils.createAssetURI(pRepositoryItem);
  }
  
  /**
   * Normalizes the repository name part of a 'repository:itemdescriptor'
   * type name to the absolute name of the repository component,
   * unwrapping any secured repository.
   *
   * @param pFullyQualifiedTypeName repository type name
   *
   * @return the normalized item type, or the type name unchanged if its repository path does
   *         not resolve.
   */
  public static String normalizeItemTypeName(String pFullyQualifiedTypeName)
  {
    // E.g. "/alias/Repo:item", where the alias resolves to a secured wrapper, becomes the wrapped
    // repository's absolute name followed by ":item".
    String[] components = StringUtils.splitStringAtCharacter(pFullyQualifiedTypeName, ':');
    Repository rep = (Repository)Nucleus.getGlobalNucleus().resolveName(components[0]);
    if(rep!=null){
      rep = AssetUtil.getWrappedRepository(rep);
    }
    if(rep==null){
      return pFullyQualifiedTypeName;
    }
    return ((GenericService)rep).getAbsoluteName()+":"+components[1];
  }
}
