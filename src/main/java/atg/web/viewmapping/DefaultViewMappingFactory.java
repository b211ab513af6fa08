package atg.web.viewmapping;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;

/**
 * Picks a prototype ItemMapper from itemMappers and returns a freshly configured copy for each
 * call.
 */
public class DefaultViewMappingFactory extends GenericService implements ViewMappingFactory
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/DefaultViewMappingFactory.java#2 $$Change: 651448 $";

////////////////////////////////////////////////////////////////////////////
//  Property: itemMappers  
///////////////////////////////////////////////////////////////////////////
  /**
   * An ordered array of ItemMappers which is attempted to map an item.
   * Mappers are tried from the last to the first.
   */
  public void setItemMappers(ItemMapper[] pItemMappers) { mItemMappers =  pItemMappers; }
  public ItemMapper[] getItemMappers() { return mItemMappers; }
  /**
   * Must be set before any mapping, because the mapper lookups read its length directly.
   */
  private ItemMapper[] mItemMappers;

////////////////////////////////////////////////////////////////////////////
//  Property: mappingsWithWrappedPropertyDescriptors  
///////////////////////////////////////////////////////////////////////////
  /**
   * An array of mapping names for which the wrapped Properties should be used.
   */
  public void setMappingsWithWrappedPropertyDescriptors(String[] pMappingsWithWrappedPropertyDescriptors) 
  { 
    mMappingsWithWrappedPropertyDescriptors = pMappingsWithWrappedPropertyDescriptors; 
  }
  public String[] getMappingsWithWrappedPropertyDescriptors() 
  { 
    return mMappingsWithWrappedPropertyDescriptors; 
  }
  private String[] mMappingsWithWrappedPropertyDescriptors;


/////////////////////////////////////////////////////////////
//  API
///////////////////////////////////////////////////////////////


  //-------------------------------------
  // create a mapper based on the item alone 
  //-------------------------------------
  public ItemMapper createItemMapper(DynamoHttpServletRequest pRequest,
                                     MappedPropertyView pParentPropertyView,
                                     Object pItem,
                                     String pMode,
                                     String pFallbackMode,
                                     String pReadOnlyMode,
                                     String pItemMappingName,
                                     ArrayList pPropertyList,
                                     Object pItemEditor)
    throws ItemMappingException
  {
    ItemMapper im = null;
    Nucleus nucleus = pRequest.getNucleus();

    // Log some debug!
    if (isLoggingDebug())
    {
      logDebug("createItemMapper():  pItem = " + pItem +
               ", item class = " + (pItem != null?pItem.getClass().getName():"null") +
               ", mode = " + pMode + ", fallbackMode = " + pFallbackMode + ", readOnlyMode = " + pReadOnlyMode +
               ", itemMappingName = " + pItemMappingName + ", itemEditor = " + pItemEditor +
               ", parentPropertyView = " + pParentPropertyView);
    }

    // Determine the mapper based on the item.
    im = getMapperForObject(nucleus, pItem);

    // Throw an exception if we can't figure out a mapper
    if (im == null)
    {
      throw new ItemMappingException("Don't know how to handle components of " +
                                     "type: " + (pItem == null ? "null" : pItem.getClass().getName()));
    }

    // get a clone that we can configure...
    im = cloneMapper(im);
    // Per-item settings go on the copy only, since the prototype in itemMappers is shared by all
    // callers.
    im.setLogger(this);
    im.setNucleus(nucleus);
    im.setLogger(this);

    // set all of the remaining properties for this specific mapper
    im.setParentPropertyView(pParentPropertyView);
    im.setItemMappingName(pItemMappingName);
    im.setMappingModeName(pMode);
    im.setFallbackMappingModeName(pFallbackMode);
    im.setReadOnlyModeName(pReadOnlyMode);
    // The item must be set before initialize(), which may read it. BeanItemMapper, for example,
    // derives the item path from it.
    im.setItem(pItem);
    im.setItemEditor(pItemEditor);
    im.setPropertyList(pPropertyList);
    // Wrapped property descriptors are used only when the mapping name appears in
    // mappingsWithWrappedPropertyDescriptors.
    im.setUsesWrappedPropertyDescriptors(shouldUseWrappedPropertyDescriptors(pItemMappingName));

    // call initialize on the item mapper so it gets initialized for this
    // specific item, view, and mode.
    im.initialize();

    return im;
  }

  //-------------------------------------
  // create a mapper based on an item's type and path alone 
  //-------------------------------------
  public ItemMapper createItemMapper(DynamoHttpServletRequest pRequest,
                                     MappedPropertyView pParentPropertyView,
                                     String pItemPath,
                                     String pItemName,
                                     String pMode,
                                     String pFallbackMode,
                                     String pReadOnlyMode,
                                     String pItemMappingName,
                                     ArrayList pPropertyList,
                                     Object pItemEditor)
    throws ItemMappingException
  {
    ItemMapper im = null;
    Nucleus nucleus = pRequest.getNucleus();

    // Log some debug!
    if (isLoggingDebug())
    {
      logDebug("createItemMapper():  pItemPath = " + pItemPath +
               ", pItemName = " + pItemName +
               ", pMode = " + pMode + ", pFallbackMode = " + pFallbackMode + ", pReadOnlyMode = " + pReadOnlyMode +
               ", pItemMappingName = " + pItemMappingName +
               ", itemEditor = " + pItemEditor +
               ", itemMapping = " + im +
               ", parentPropertyView = " + pParentPropertyView);
    }

    // Determine the mapper based on the item path and type.
    im = getMapperForType(nucleus, pItemPath, pItemName);

    // Throw an exception if we can't figure out a mapper
    if (im == null)
      throw new ItemMappingException("Don't know how to handle components of " +
                                     "type: " + pItemName + " in: " + pItemPath);

    // get a clone that we can configure...
    im = cloneMapper(im);
    im.setLogger(this);
    im.setNucleus(nucleus);
    im.setLogger(this);

    // set all of the remaining properties for this specific mapper
    im.setParentPropertyView(pParentPropertyView);
    im.setItemMappingName(pItemMappingName);
    im.setMappingModeName(pMode);
    im.setFallbackMappingModeName(pFallbackMode);
    im.setReadOnlyModeName(pReadOnlyMode);
    // This variant supplies a path and a name instead of an item object, and setItem is not
    // called.
    im.setItemPath(pItemPath);
    im.setItemName(pItemName);

    im.setItemEditor(pItemEditor);
    im.setPropertyList(pPropertyList);
    im.setUsesWrappedPropertyDescriptors(shouldUseWrappedPropertyDescriptors(pItemMappingName));   

    // call initialize on the item mapper so it gets initialized for this
    // specific item, view, and mode.
    im.initialize();

    return im;
  }

    /**
   * Creates a MappedItem for an ItemMapper.
   *
   * @see atg.web.viewmapping.MappedItem
   * @see atg.web.viewmapping.ItemMapper
   */
  public MappedItem createMappedItem(ItemMapper pItemMapper)
  {
    return new MappedItem(pItemMapper);
  }

  /**
   * Returns the first ItemMapper, searching from the last to the first, which returns
   * true for ItemMapper.canMap(Nucleus, Object). If none return true, then null
   * is returned.
   */
  protected ItemMapper getMapperForObject(Nucleus pNucleus, Object pObject)
  {
    ItemMapper mapper = null;
     ItemMapper[] mappers = getItemMappers();
    // Searching from the end gives later mappers precedence. With [BeanItemMapper,
    // ComponentItemMapper] and an object both accept, ComponentItemMapper wins. The loop stops at
    // the first match.
    for (int ii=mappers.length - 1; ii >= 0 && mapper == null; ii--) {
      ItemMapper im = mappers[ii];
      // The logger is set on the shared prototype so that canMap can log.
      im.setLogger(this);
      if (isLoggingDebug())
        logDebug("trying mapper: "+im+", for object: "+pObject);
      if (im.canMap(pNucleus,pObject)) {
        mapper = im;
      }
    }
    if (isLoggingDebug())
        logDebug("Using ItemMapper: "+mapper+" for object: "+pObject);
    return mapper;
  }



  /**
   * Returns the first ItemMapper, searching from the last to the first, which returns
   * true for ItemMapper.canMap(Nucleus, String, String). If none return true, then null
   * is returned.
   */
  protected ItemMapper getMapperForType(Nucleus pNucleus, String pPath, String pType) {

    ItemMapper mapper = null;

    ItemMapper[] mappers = getItemMappers();
    // Same last-to-first precedence as getMapperForObject.
    for (int ii=mappers.length - 1; ii >= 0 && mapper == null; ii--) {
      ItemMapper im = mappers[ii];
      im.setLogger(this);
      if (isLoggingDebug())
        logDebug("trying mapper: "+im+", for path: "+pPath+", and type: "+pType);
      if (im.canMap(pNucleus, pPath, pType)) {
        mapper = im;
      }
    }

    if (isLoggingDebug())
        logDebug("Using ItemMapper: "+mapper+" for path: "+pPath+", and type: "+pType);

    return mapper;
  }

/////////////////////////////////////////////////////////////
//  Helpers
///////////////////////////////////////////////////////////////

  /** 
   * Helper method that creates a new mapper from the given mapper, copying the
   * configured properties of it to the new which can then be configured
   * with instance specific settings
   */
  protected ItemMapper cloneMapper(ItemMapper pItemMapper)
  {
    ItemMapper im = null;
    try
    {
      // Every mapper class needs an accessible no-argument constructor. If creation fails, the
      // error is logged and null is returned.
      im = pItemMapper.getClass().newInstance();
      im.cloneConfiguredProperties(pItemMapper);
    }
    catch (IllegalAccessException iae)
    {
      logError("Error cloning item mapper: " + pItemMapper, iae);
    }
    catch (InstantiationException ie)
    {
      logError("Error cloning item mapper: " + pItemMapper, ie);
    }
    // null if the mapper could not be instantiated
    return im;
  }

  protected boolean shouldUseWrappedPropertyDescriptors(String pItemMappingName)
  {
    String[] mappingsWithWrappedPropertyDescriptors = getMappingsWithWrappedPropertyDescriptors();
    // Without a configured list, no mapping uses wrapped descriptors.
    if (mappingsWithWrappedPropertyDescriptors != null)
    {       
      for (int i=0; i<mappingsWithWrappedPropertyDescriptors.length; i++)
      {
        // Exact, case-sensitive match, so a null pItemMappingName matches nothing.
        if (mappingsWithWrappedPropertyDescriptors[i].equals(pItemMappingName))
        {
          return true;
        }
      }
    }
    return false;
  }
}
