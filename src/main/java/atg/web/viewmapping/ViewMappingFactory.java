package atg.web.viewmapping;

import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;

/** 
 * Interface used to reframe from directly instantiating ItemMapers and MappedItems.
 */
public interface ViewMappingFactory {

  /**
   * Class version string 
   */
  public static String CLASS_VERSION =  "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/ViewMappingFactory.java#2 $$Change: 651448 $";

    /**
     * Creates an appropriate ItemMapper the specified item.
     *
     * @param pRequest the current request
     * @param pParentPropertyView the property view of the item holding this one, if any
     * @param pItem to map
     * @param pMode id of the MapMode to map in
     * @param pFallbackMode id of the MapMode to use when pMode does not exist
     * @param pReadOnlyMode id of the MapMode for read-only items
     * @param pItemMappingName name of current item mapping
     * @param pPropertyList names of the properties to show, or null for all
     * @param pItemEditor the object that edits the item, if any
     */
    public ItemMapper createItemMapper(DynamoHttpServletRequest pRequest,
                                       MappedPropertyView pParentPropertyView, 
                                       Object pItem, 
				       String pMode, 
				       String pFallbackMode, 
				       String pReadOnlyMode, 
                                       String pItemMappingName,
				       ArrayList pPropertyList, 
                                       Object pItemEditor)
        throws ItemMappingException;


    /**
     * Creates an appropriate ItemMapper the specified item.
     *
     * @param pRequest the current request
     * @param pParentPropertyView the property view of the item holding this one, if any
     * @param pItemPath resolved path of item being mapped. 
     * @param pItemName name of the item
     * @param pMode id of the MapMode to map in
     * @param pFallbackMode id of the MapMode to use when pMode does not exist
     * @param pReadOnlyMode id of the MapMode for read-only items
     * @param pItemMappingName name of current item mapping
     * @param pPropertyList names of the properties to show, or null for all
     * @param pItemEditor the object that edits the item, if any
     */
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
        throws ItemMappingException;
  
    /**
     * Returns a mapped items wrapper for the specified item mapper.
     *
     * @param pItemMapper the item mapper from which to create the mapped item.
     * @return the mapped item
     */
    public MappedItem createMappedItem(ItemMapper pItemMapper);
}
