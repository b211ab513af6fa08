package atg.web.viewmapping;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.adapter.gsa.StringEnumPropertyDescriptor;
import atg.adapter.secure.GenericSecuredRepository;
import atg.adapter.secure.GenericSecuredRepositoryItemDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryMapper;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.SecuredRepository;
import atg.web.viewmapping.r2j.ItemMapping;
import atg.web.viewmapping.r2j.ItemMappingHome;
import atg.web.viewmapping.r2j.MapMode;
import atg.web.viewmapping.r2j.PropertyView;

import javax.ejb.FinderException;

/**
 *
 * This mapper creates EditViews for repository items.
 *
 */
public class RepositoryItemMapper extends ItemMapper {

    /**
     * Class version string
     */
    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/RepositoryItemMapper.java#2 $$Change: 651448 $";

    /**
     * Item type, e.g. "Repository Item", returned by getItemType().
     */
    private static final String ITEM_TYPE = "Repository Item";

    /**
     * Key used in place of the element type for string-enum properties, so enum collections and
     * enum elements get their own views.
     */
    private static final String ENUMERATED_STRING_GSA_PROPERTY_TYPE = "enumerated string";

    /**
     * Data type name reported for property types that the GSA cannot name.
     */
    private static final String UNKNOWN_GSA_PROPERTY_TYPE = "unknown";

    //-------------------------------------
    // Member variables...
    //-------------------------------------

    private RepositoryMapper mRepositoryMapper;

    //-------------------------------------
    // properties...
    //-------------------------------------
     /**
     *
     * @beanproperty
     */
    public RepositoryMapper getRepositoryMapper() {
        return mRepositoryMapper;
    }

    /**
     * While this is null, the reverse-mapped repository steps in both mapping searches are
     * skipped.
     */
    public void setRepositoryMapper(RepositoryMapper pRepositoryMapper) {
        mRepositoryMapper = pRepositoryMapper;
    }

    //-------------------------------------
    //  methods...
    //-------------------------------------

    public void initialize() throws ItemMappingException {
        // Fails early with ItemMappingException when no repository resolves, either from the item
        // or from the item path through Nucleus.
        Repository repository = getRepository();
        if(repository == null)
            throw new ItemMappingException("Can't find repository: " + getItemPath());
        try {
            RepositoryItem ri = getRepositoryItem();
            // The path and name are overwritten only when an item is set. A mapper built from a
            // path alone keeps its current values.
            if(ri != null) {
                // Cache ItemPath & ItemName for efficiency
                setItemPath(getRepositoryAbsoluteName(ri.getRepository()));
                setItemName(ri.getItemDescriptor().getItemDescriptorName());
            }
        } catch (Exception e) {
            // Any failure, including one from getItemDescriptor, is rethrown wrapped together with
            // the item.
            throw new ItemMappingException(getItem(), e);
        }
    }

    /**
     * Returns null when neither an item nor an item name is set, or when the descriptor lookup
     * fails. Failures are logged, not thrown.
     */
    public DynamicBeanInfo getItemDynamicBeanInfo() throws ItemMappingException {
        DynamicBeanInfo dbi = null;
        if(getRepositoryItem() != null) {
            // First try with RepositoryItem so we can deal with instance specific
            // override itemDescriptors.
            try  {
                // A failure here is logged only at debug level, and the lookup by item name is not
                // tried as a fallback.
                dbi = getRepositoryItem().getItemDescriptor();
            } catch(RepositoryException re) {
                if(getLogger().isLoggingDebug())
                    getLogger().logDebug("Error getting item descriptor for item: " + getRepositoryItem(), re);
            }
        }
        else if (!StringUtils.isEmpty(getItemName())) {
            // REVISIT: Should do mapping for itemName
            Repository repository = getRepository();
            if(repository != null) {
                try {
                    // No item is set, so the descriptor is looked up by name on the repository
                    // resolved from the item path.
                    dbi = repository.getItemDescriptor(getItemName());
                } catch(RepositoryException re) {
                    getLogger().logError("RepositoryItemMapper.getItemDynamicBeanInfo()" + re);
                }
            } else {
               getLogger().logError("RepositoryItemMapper.getItemDynamicBeanInfo() repository is null");
            }
        }
        return dbi;
    }

    public String getItemType() {
        return ITEM_TYPE;
    }

    //----------------------------------------------------------------------------
    // method: findDefaultPropertyView
    //----------------------------------------------------------------------------
    /**
     * Overrides ItemMapper.findDefaultPropertyView(). Adds handling for
     * repository item properties.
     *
     * @param pPropertyDescriptor the property for which to find a view
     * @param pMapModeId the mapping mode for the item that contains the property
     * @param pIsComponentType if true the property is a member of an array, list, etc.
     * @param pContainerFamily the container family, or null
     * @return the view found, or null
     */
    public PropertyView findDefaultPropertyView(DynamicPropertyDescriptor pPropertyDescriptor, String pMapModeId, boolean pIsComponentType, String pContainerFamily) throws ItemMappingException {
        // Search order: a container family view first, then by type. For item references, try the
        // view for the specific item descriptor, then the generic Repository Item view. For other
        // properties, try the repository type name, then the GSA data type name, then the Java
        // class name. The first non-null view wins.
        PropertyView result = null;

        DynamicPropertyDescriptor pd = pPropertyDescriptor;


        //-------------------------------------
        // First, check for a container family
        // If one exists, as will be the case with maps, iterators or other collections,
        // then check for a view that handles the collection az a whole.  If not,
        // normal processing will occur
        //-------------------------------------
        result = findContainerFamilyPropertyView(pPropertyDescriptor,
                                                 pMapModeId,
                                                 pIsComponentType,
                                                 pContainerFamily);
        if(result != null)
            return result;

        Class propertyClass = null;
        String propertyTypeName = null;
        String propertyDataTypeName = null;
        RepositoryItemDescriptor propertyItemDescriptor = null;

        //-------------------------------------
        // Compute property class & name,
        // as well as propertyItemDescriptor,
        // if the property is a repository property
        //-------------------------------------
        //If the property is a component of an array or collection
        if(pIsComponentType) {
           // get the class name of the array element
           propertyClass = pd.getComponentPropertyType();
           // For an element, both names come from the element class, so the first two lookups
           // below are made with the same key.
           propertyTypeName = GSAPropertyDescriptor.getDataTypeNameFromClass( propertyClass );
           propertyDataTypeName = propertyTypeName;
           //get the repositoryItemDescriptor associated with the property, if any
           if ( pd instanceof RepositoryPropertyDescriptor ) {
              propertyItemDescriptor = ((RepositoryPropertyDescriptor)pd).getComponentItemDescriptor();
           }
        } else {
           propertyClass = pd.getPropertyType();
           //get the property type name and repositoryItemDescriptor, if any
           if( pd instanceof RepositoryPropertyDescriptor ) {
              // propertyTypeName stays null for any descriptor that is not a
              // RepositoryPropertyDescriptor.
              propertyTypeName = ((RepositoryPropertyDescriptor)pd).getTypeName();
              propertyItemDescriptor = ((RepositoryPropertyDescriptor)pd).getPropertyItemDescriptor();
           }
           propertyDataTypeName = GSAPropertyDescriptor.getDataTypeNameFromClass( propertyClass );
        } // if(isComponentType)

        if(getLogger().isLoggingDebug())
            getLogger().logDebug("findDefaultPropertyView() pPropertyDescriptor = " + pPropertyDescriptor
                + ", pMapModeId = " + pMapModeId
                + ", pIsComponentType = " + pIsComponentType
                + ", propertyClass = " + propertyClass
                + ", propertyTypeName = " + propertyTypeName
                + ", propertyDataTypeName = " + propertyDataTypeName );
        //-------------------------------------
        // If the property type is derived from RepositoryItem,
        // see if we can find a view associated specifically with that item descriptor.
        // if not, just go for the canoncical view for RepositoryItem.
        //-------------------------------------
        if (propertyClass != null && RepositoryItem.class.isAssignableFrom(propertyClass)) {
            // The key has the form "<repository absolute name>:<descriptor name>".
            // encodeRepositoryType dereferences its argument, so this branch relies on a
            // RepositoryPropertyDescriptor with a non-null item descriptor.
            String repositoryItemTypeName = encodeRepositoryType( propertyItemDescriptor );
            result = findDefaultForType(repositoryItemTypeName, pMapModeId, pIsComponentType);
            if (result == null)
                result = findDefaultForType(getItemType(), pMapModeId, pIsComponentType);
        } else {
            //-------------------------------------
            // This is not a ref property.  Handle the various data types
            // The permutations are:
            // 1. property type is the repository property type name e.g. "String", custom classes
            // 2. property type is the java class type of this property
            // 3. property type is the string name of the java type of this property

            // Try to find a default for this type using the property type
            result = findDefaultForType(propertyTypeName, pMapModeId, pIsComponentType);
            if(result == null) {
                // else try finding a view for the components type (String, Integer etc)
                result = findDefaultForType(propertyDataTypeName, pMapModeId, pIsComponentType);
            }
            // try a canonical string
            if(result == null) {
                // Last resort: the fully qualified class name of the property's own type, or of
                // the element for a component, such as java.lang.String.
                result = findDefaultForType(((propertyClass != null) ? propertyClass : pd.getPropertyType()).getName(),
                                            pMapModeId, pIsComponentType);
            }

        } // if (isRepositoryItemType)
        return result;
    }

    //-------------------------------------
    // Look for container family related views
    //-------------------------------------
    public PropertyView findContainerFamilyPropertyView(DynamicPropertyDescriptor pPropertyDescriptor,
                                                        String pMapModeId,
                                                        boolean pWantComponentView,
                                                        String pContainerFamily)
        throws ItemMappingException
    {
        // Returns a view for a collection property as a whole when pWantComponentView is false, or
        // for one element within pContainerFamily when it is true. Returns null for a property
        // with no component type, and for an element request with no container family, so the
        // caller falls back to its per-type search.
        DynamicPropertyDescriptor pd = pPropertyDescriptor;
        // can be Component, String Component, RepositoryItem component, bean component, null for non containers
        Class cpt = pd.getComponentPropertyType();

        if ((cpt == null) || (pWantComponentView && (pContainerFamily == null))) {
            return null;
        }

        // The container's type name comes from its Java class. Only for repository properties, a
        // GSA answer of "unknown" is replaced by the repository type name.
        String pdtName =  GSAPropertyDescriptor.getDataTypeNameFromClass ( pd.getPropertyType() );
        String encodedRepItemType = null;

        if ( pd instanceof RepositoryPropertyDescriptor ) {
            if( UNKNOWN_GSA_PROPERTY_TYPE.equals( pdtName )) {
                pdtName = ((RepositoryPropertyDescriptor) pd).getTypeName();
            }
            RepositoryItemDescriptor cid = ((RepositoryPropertyDescriptor)pd).getComponentItemDescriptor();
            if (cid != null) {
                encodedRepItemType = encodeRepositoryType( cid );
            }
        }

        // Component property type
        String cpdtName =  GSAPropertyDescriptor.getDataTypeNameFromClass ( cpt );
        // Component property class type name
        String ccName = cpt.getName();

        if(getLogger().isLoggingDebug())
            getLogger().logDebug("In findContainerFamilyPropertyView(), "
                                 +"property data type =" +pdtName
                                 +", component data type = " + cpdtName
                                 + ", component class name = " + ccName
                                 + ", encoded repItemType = " + encodedRepItemType
                                 + ", map mode = " + pMapModeId
                                 + ", isComponentType? = " + pWantComponentView
                                 + ", container family = " + pContainerFamily );
        // Each branch tries the most specific key first. For item elements that is the
        // item-descriptor key, then the generic Repository Item type. For other elements it is the
        // enum key alone, or else the GSA data type name followed by the Java class name.
        PropertyView pv = null; // Result
        //-------------------------------------
        // As with the default version, see if there is a view associated specifically for the
        // component type of this property.
        //-------------------------------------
        if ( ! pWantComponentView ) {
            // Asking for a container view of a component
            if ( RepositoryItem.class.isAssignableFrom( cpt ) ) {
                if ( encodedRepItemType != null ) {
                    // Container views are keyed by the container's type name together with the
                    // element key.
                    pv = findContainerView( pdtName, encodedRepItemType, pMapModeId );
                }
                if ( pv == null ) {
                    pv = findContainerView( pdtName, getItemType(), pMapModeId );
                }
            } //end attempt to find a RepositoryItem container view
            else {
                // Componont is not a repository item, see if its an enum?
                if ( pd instanceof StringEnumPropertyDescriptor && String.class.isAssignableFrom(cpt) ) {
                    // String enum elements are tried only with the enum key. No fallback to plain
                    // string views follows.
                    pv = findContainerView( pdtName, ENUMERATED_STRING_GSA_PROPERTY_TYPE, pMapModeId );
                }
                else {
                   // attempt to find a container view based on String component types
                    pv = findContainerView( pdtName, cpdtName, pMapModeId );
                    if ( pv == null ) {
                        // attempt to find a container view based on all component types
                        pv = findContainerView( pdtName, ccName, pMapModeId );
                    } // end if found a View
                } // end attempt to find container views based on non-repository component type
            } // end attempt to find container views
        } // if on "not a component type"
        else {
             // Asking for a component view of a container
            if ( RepositoryItem.class.isAssignableFrom( cpt ) ) {
                if ( encodedRepItemType != null ) {
                    // Element views are keyed by element type plus container family. The
                    // container's own type name plays no part here.
                    pv = findComponentView( encodedRepItemType, pContainerFamily, pMapModeId );
                } // end attempt to find a RepositoryItem component Based view
                if ( pv == null ) {
                    pv = findComponentView( getItemType(), pContainerFamily, pMapModeId );
                }
            } // end attempt to find a RepositoryItem container view
            else {
                // Componont is not a repository item, see if its an enum?
                if ( pd instanceof StringEnumPropertyDescriptor && String.class.isAssignableFrom(cpt) ) {
                    pv = findComponentView( ENUMERATED_STRING_GSA_PROPERTY_TYPE, pContainerFamily, pMapModeId );
                }
                else {
                    // attempt to find a component view based on String component types
                    pv = findComponentView( cpdtName, pContainerFamily, pMapModeId );
                    if ( pv == null ) {
                        // attempt to find a component view based on all component types
                        pv = findComponentView( ccName, pContainerFamily, pMapModeId );
                    } // end if found a View
                } // end attempt to find component views based on non-repository component type
            } // end attempt to find component views
        } // end if on "looking for component view"
        //-------------------------------------
        // Return search results
        //-------------------------------------
        if ( pv == null ) {
            if(getLogger().isLoggingDebug())
                getLogger().logDebug("Did not find view in findContainerFamilyPropertyView() ");
            return null;
        }
        else {
            if(getLogger().isLoggingDebug())
                getLogger().logDebug("findContainerFamilyPropertyView() found view with name: "
                                     + pv.getName() + " and uri: " + pv.getUri());
            return pv;
        }
    } // end findContainerFamilyPropertyView()

    //----------------------------------------------------------------------------
    // method: canMap
    //----------------------------------------------------------------------------
    // return true if the object is a repository item
    public boolean canMap(Nucleus pNucleus, Object pObject) {
        return (pObject instanceof RepositoryItem);
    }

    public boolean canMap(Nucleus pNucleus, String pPath, String pType) {
        // A path is mappable when Nucleus resolves it to a Repository, and pType is not consulted.
        // The create flag is true, so this check may create the component.
        Object obj = pNucleus.resolveName(pPath, true);
        return (obj instanceof Repository);
    }

    //----------------------------------------------------------------------------
    // method: getRepositoryItem
    //----------------------------------------------------------------------------
    /**
     * Returns the repository item which is being mapped.
     *
     * @return the RepositoryItem being mapped
     */
    public RepositoryItem getRepositoryItem() {
        // Throws ClassCastException if the mapped object is not a RepositoryItem. canMap(Nucleus,
        // Object) is the matching check.
        return (RepositoryItem) getItem();
    }

    //----------------------------------------------------------------------------
    // method: getRepositoryItemMapping
    //----------------------------------------------------------------------------
    /**
     * Returns the mapping associated with the repository item.
     *
     * Item mappings may be associated with repositories or 'wrapped repositories".
     * Wrapped repositories must be unwrapped to find their corresponding item
     * mapping.
     *
     * The following search behavior is implemented:
     *
     * 1) Search using the repository, item descriptor and mapping name
     * 2) Search using the unwrapped repository
     * 3) Search using the reverse mapped repository, or its unwrapped repository
     * 4) Fall back to the default item mapping
     *
     * @return the corresponding ItemMapping, or null if none can be found
     */
    public ItemMapping getRepositoryItemMapping() throws ItemMappingException {
        // getRepository throws when no repository resolves, so the search aborts with
        // ItemMappingException before the default mapping is ever tried.
        ItemMapping result = null;

        // Try to find an itemMapping associated with this repository
        // Since repositories can be wrapped not all repositories
        // will return values here. (Ie: for wrapped repositories)
        result = getRepositoryItemMapping(getRepository(),
                                          getItemPath(),
                                          getItemName(),
                                          getItemMappingName(),
                                          getMappingMode() );

        // If not, try to use unwrapped repository to find an ItemMapping
        if(result == null) {
            result = getWrappedRepositoryItemMapping( getRepository() );
        }

        // If we have a repository mapper that has a missing mapping entry for
        // this item get find it.
        if ( result == null && mRepositoryMapper != null ) {
            // The reverse lookup is keyed by the repository's absolute name, which is null for a
            // repository that is not a GenericService.
            String path = mRepositoryMapper.getReverseMappedRepositoryPath( getRepositoryAbsoluteName( getRepository() ));
            if ( path != null ) {
                // Got a mapping!
                Object mappedRepository = getNucleus().resolveName( path );
                if ( mappedRepository instanceof Repository ) {
                    result = getRepositoryItemMapping( (Repository) mappedRepository,
                                                       path,
                                                       getItemName(),
                                                       getItemMappingName(),
                                                       getMappingMode() );
                    // If the reverse-mapped repository has no mapping, its unwrapped repository is
                    // tried next. A null from both falls through to the default mapping.
                    if ( result != null ) {
                        if ( getLogger().isLoggingDebug() ) {
                            getLogger().logDebug("Using mapping for reverse mapped repository: " + path );
                        }
                    }
                    else {
                        // Try again first with unwrapped repository
                        result = getWrappedRepositoryItemMapping( (Repository) mappedRepository  );
                    }
                }
            }
        }

        // If we still don't have a mapping, try finding a default one
        if (result == null) {
            result = getDefaultItemMapping();
        }

        if (result == null && getLogger().isLoggingDebug())
            getLogger().logDebug("unable to find default item mapping");

        return result;
    }

    //----------------------------------------------------------------------------
    // method: getWrappedRepositoryItemMapping
    //----------------------------------------------------------------------------
    /**
     * Return the mapping associated with the unwrapped repository of a
     * wrapped repository.  If the repository is not wrapped, this method
     * will return null.
     */
    private ItemMapping getWrappedRepositoryItemMapping(Repository pRepository)
        throws ItemMappingException
    {
        // Same lookup as the direct search, but with the inner repository and its own absolute
        // name as the item path. Returns null for a repository that is not wrapped.
        ItemMapping result = null;
        Repository wrappedRepository = getWrappedRepository( pRepository );
        if ( wrappedRepository != null ) {
            // Didn't work.  Try with the wrapped repository.
            String path = getRepositoryAbsoluteName( wrappedRepository );
            result = getRepositoryItemMapping(wrappedRepository,
                                              path,
                                              getItemName(),
                                              getItemMappingName(),
                                              getMappingMode() );
            if ( getLogger().isLoggingDebug() && result != null )
                getLogger().logDebug("Using mapping for wrapped repository: " + path );
        }
        return result;
    }

    //----------------------------------------------------------------------------
    // method: getDefaultComponentItemMapping
    //----------------------------------------------------------------------------
    public ItemMapping getDefaultComponentItemMapping() {
        // Searches for the DEFAULT_NAME mapping in this order: base lookup, unwrapped repository,
        // reverse-mapped repository, then its unwrapped repository. Unlike
        // getRepositoryItemMapping there is no further default, so null is returned when every
        // step fails.
        ItemMapping result = null;
        Repository repository = null;

        // 1) Try to find an itemMapping associated wit this repository
        result = super.getDefaultComponentItemMapping();

        // 2) If not, try to use unwrapped repository to find an ItemMapping
        if(result == null) {
            if(getLogger().isLoggingDebug()) {
                getLogger().logDebug("Couldn't find " + DEFAULT_NAME + " mapping for repository: " + getItemPath());
            }

            // An ItemMappingException is logged, not thrown. repository then stays null, the
            // unwrapped lookup finds nothing and the reverse-mapped step is skipped.
            try {
                // Shouldn't happen, but just in case we continue and thus pass in null for repository
                repository = getRepository();
            } catch(ItemMappingException ime) {
                getLogger().logError("Unable to get repository for repository path: " + getItemPath());
            }

            result = getWrappedDefaultComponentItemMapping( repository );
        }

        // If we have a repository mapper that has a missing mapping entry for
        // this item get find it.

        if(result == null && repository != null) {
            if(mRepositoryMapper != null) {
                String repositoryPath = mRepositoryMapper.getReverseMappedRepositoryPath(
                                            getRepositoryAbsoluteName(repository));

                if(repositoryPath != null) {

                    // Got a mapping!
                    Object mappedRepository = getNucleus().resolveName( repositoryPath );
                    if ( mappedRepository instanceof Repository ) {
                        // Looked up by repository path and DEFAULT_NAME only, without walking the
                        // item descriptor hierarchy.
                        result = getItemMapping(repositoryPath,
                                                DEFAULT_NAME,
                                                getItemMappingName(),
                                                getMappingMode() );
                        if ( result != null ) {
                            if ( getLogger().isLoggingDebug() )
                                getLogger().logDebug("Using * mapping for reverse mapped repository: " + repositoryPath );
                        } else  {
                            // Try again first with unwrapped repository
                            result = getWrappedDefaultComponentItemMapping( (Repository) mappedRepository  );
                        }
                    }
                }
            }
        }

        if ( getLogger().isLoggingDebug() )
            getLogger().logDebug("getDefaultComponentItemMapping() result = " + result);
        return result;
    }

    private ItemMapping getWrappedDefaultComponentItemMapping(Repository pRepository)
    {
        ItemMapping result = null;

        Repository wrappedRepository = getWrappedRepository( pRepository );
        if(wrappedRepository != null) {
            // 2) Didn't work. Try with the wrapped repository.
            String repositoryPath = getRepositoryAbsoluteName( wrappedRepository );
            result = getItemMapping(repositoryPath,
                                    DEFAULT_NAME,
                                    getItemMappingName(),
                                    getMappingMode() );
            if ( getLogger().isLoggingDebug() && result != null )
                getLogger().logDebug("Using * mapping for wrapped repository: " + repositoryPath );
        }
        return result;
    }

    //----------------------------------------------------------------------------
    // method: getRepositoryItemMapping
    //----------------------------------------------------------------------------
    /**
     *  Find ItemMapping associated with the repository, itemname
     *  and item mapping name.
     * @param pRepository                  Repository
     * @param pItemPath                    Absolute repository name
     * @param pItemName                    Item descriptor name of the Item
     * @param pItemMappingName             Item mapping
     * @param pMappingMode                 Desired mapping mode
     * @return                             The matching ItemMapping
     */
    protected ItemMapping getRepositoryItemMapping(Repository pRepository,
                                                   String pItemPath,
                                                   String pItemName,
                                                   String pItemMappingName,
                                                   MapMode pMappingMode)
    {
        // Walks from the named item descriptor up through its parents until the finder returns a
        // mapping. For example, with descriptor "b" whose parent is "a", the finder is tried with
        // "b", then with "a", and stops when the parent is null. Only GSA and secured descriptors
        // expose a parent, so any other descriptor type gets a single try.
        ItemMapping  result = null;
        // With no mapping mode there is no mapping, as in ItemMapper.getItemMapping.
        if ( pMappingMode == null )
            return result;
        //-------------------------------------
        // Get the itemMappingHome to get the matching mappings
        //-------------------------------------
        ItemMappingHome rImHome = (ItemMappingHome)getRepositoryHomes().getItemMappingHome();
        try {
            // A RepositoryException from this lookup or from a parent lookup is logged, and the
            // method returns null instead of throwing.
            RepositoryItemDescriptor id = pRepository.getItemDescriptor( pItemName );
            while ( result == null && id != null ) {
                String itemName = id.getItemDescriptorName();
                if( getLogger().isLoggingDebug() )
                    getLogger().logDebug( "getRepositoryItemMapping() itemPath: " + pItemPath +
                                          ", itemName: "     + pItemName +
                                          ", itemMappingName: " + pItemMappingName +
                                          ", mappingMode: " + pMappingMode.getId()   );

                try {
                    // Cull the first result off of the finder call
                    result = rImHome.findQualifiedMapping( pItemPath,
                                                           itemName,
                                                           pItemMappingName,
                                                           pMappingMode.getId() );
                    if ( getLogger().isLoggingDebug() ) getLogger().logDebug("  result: " + result );
                    // else continue on
                } catch ( FinderException fe ) {
                    // A FinderException counts as no mapping at this level, and the search moves
                    // on to the parent descriptor.
                    if ( getLogger().isLoggingDebug() ) getLogger().logDebug("  exception: " + fe );
                }
                // try the parent item dscriptor, if any
                if ( result == null ) {
                    // try and getParentDescriptor
                    if ( id instanceof GSAItemDescriptor ) {
                        id = ((GSAItemDescriptor) id).getParentDescriptor();
                    }
                    else if ( id instanceof GenericSecuredRepositoryItemDescriptor ) {
                        id = ((GenericSecuredRepositoryItemDescriptor) id).getParentItemDescriptor();
                    }
                    else {
                        // Just to make sure this breaks out.
                        id = null;
                    }
                }
            } // end loop up the hierarchy
        } catch ( RepositoryException re ) {
            getLogger().logError( "GetItemMapping exception: ", re );
            result = null;
        }

        return result;
    }

    //----------------------------------------------------------------------------
    // method: getWrappedRepositoryItem
    //----------------------------------------------------------------------------
    /**
     * If the repository item is from a wrapped repository, then unwrap the item.
     * If it's not, then return null.
     *
     * Convenience method.  Does error checking for null items.
     *
     * @param pRepositoryItem the repository item to unwrap.
     * @return an unwrapped item, or null if the item not created by a wrapped repository.
     */
    protected RepositoryItem getWrappedRepositoryItem(RepositoryItem pRepositoryItem) {
        // Returns null for a null item, or for an item whose repository is not a
        // SecuredRepository.
        RepositoryItem result = null;

        if(pRepositoryItem != null) {
            Repository repository = pRepositoryItem.getRepository();

            if(repository instanceof SecuredRepository) {
                GenericSecuredRepository securedRepository = (GenericSecuredRepository)repository;

                // Unwrap & validate unwrapped value.
                result = (RepositoryItem)securedRepository.unwrapValue(pRepositoryItem);
            }
        }

        return result;
    }

    /**
     * Copies only the repository mapper reference. A mapper of any other type leaves the current
     * value unchanged.
     */
    public void cloneConfiguredProperties(ItemMapper pItemMapper) {
        if ( pItemMapper instanceof RepositoryItemMapper )
            mRepositoryMapper = ((RepositoryItemMapper) pItemMapper).getRepositoryMapper();
    }

    //----------------------------------------------------------------------------
    // method: getRepository
    //----------------------------------------------------------------------------
    /**
     * Returns the Repository associated with this item mapper.
     *
     * This either consults the repository item, if its been set. Or it
     * looks up the repository path from the nucleus.
     *
     * @return the repository
     * @throws ItemMappingException if the repository can't be found
     */
    private Repository getRepository()
        throws ItemMappingException
    {
        // The item's repository takes precedence over the item path. If Nucleus resolves the path
        // to an object that is not a Repository, the cast throws ClassCastException rather than
        // ItemMappingException.
        Repository result = null;

        if(getRepositoryItem() != null) {
            result = getRepositoryItem().getRepository();
        } else {
            result = (Repository) getNucleus().resolveName(getItemPath());
        }
        if(result == null)
            throw new ItemMappingException("Can't find repository: " + getItemPath());
        return result;
    }

    //----------------------------------------------------------------------------
    // method: getRepositoryItemDescriptor
    //----------------------------------------------------------------------------
    /**
     * Returns the UNWRAPPED RepositoryItemDescriptor for the item.
     * @return the itemDescriptor, or null
     */
    private RepositoryItemDescriptor getRepositoryItemDescriptor()
        throws ItemMappingException
    {
        // For a secured descriptor, the descriptor with the same item name is read again from the
        // inner repository. If that lookup fails, the error is logged and the secured descriptor
        // is returned unchanged.
        DynamicBeanInfo dbi = getItemDynamicBeanInfo();

        // If we're using a wrapped repository item descriptor, then we need to
        // unwrap it to get the real deal.
        if(dbi instanceof GenericSecuredRepositoryItemDescriptor) {
            GenericSecuredRepository secRep = (GenericSecuredRepository)
                ((GenericSecuredRepositoryItemDescriptor)dbi).getRepository();
            try {
                dbi = secRep.getRepository().getItemDescriptor(getItemName());
            } catch(RepositoryException re) {
                if(getLogger().isLoggingError())
                    getLogger().logError(re);
            }
        }
        return (RepositoryItemDescriptor)dbi;
    }

    //----------------------------------------------------------------------------
    // method: getWrappedRepository
    //----------------------------------------------------------------------------
    /**
     * Returns the unwrapped repository iff the repository passed in is a
     * GenericSecuredRepository.
     *
     * If the repository is not a GenericSecuredRepository, then null is
     * returned.
     */
    protected Repository getWrappedRepository(Repository pRepository)
    {
        // Unwraps exactly one level, so a secured repository around another secured repository
        // yields the inner wrapper.
        Repository result = null;
        if(pRepository instanceof GenericSecuredRepository) {
            GenericSecuredRepository gsr = (GenericSecuredRepository)pRepository;
            result = gsr.getRepository();
        }
        return result;
    }

    //----------------------------------------------------------------------------
    /**
     * Returns an identification of the repository item descriptor:
     * the repository's path and the item descriptor name.
     */
    public static String encodeRepositoryType(RepositoryItemDescriptor pItemDescriptor)
        throws ItemMappingException
    {
        // Builds the key for item-descriptor specific views: the repository's absolute name, a
        // colon, then the descriptor name, e.g. "/my/Repository:user". A repository that is not a
        // GenericService gives "null:user". pItemDescriptor must be non-null.
        Repository repository = pItemDescriptor.getRepository();
        return getRepositoryAbsoluteName( repository ) + ":" + pItemDescriptor.getItemDescriptorName();
    }

    public static String getRepositoryAbsoluteName( Repository pRepository ) {
        String result = null;
        // Only Nucleus GenericService components have an absolute name. Any other repository
        // yields null.
        if ( pRepository instanceof GenericService ) {
            result = ((GenericService) pRepository).getAbsoluteName();
        }
        return result;
    }

    public String toString(){
        return "(" + getClass().getName() + " " + super.toString() + ")";
    }

}   // end RepositoryItemMapper
