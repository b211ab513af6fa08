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
     * @param pPropertyView the property view
     * @param pItem to map
     * @param pItemPath resolved path of item being mapped. 
     * @param pItemName name of the item
     * @param pItemMappingName name of current item mapping
     * @param pMapModeId value from MapMode that specified the id of the
     * mapping mode
     * @param pViews the views
     * @param pContext optional context argument
     */
    public ItemMapper createItemMapper(DynamoHttpServletRequest pRequest,
                                       MappedPropertyView pPropertyView, 
                                       Object pItem, 
				       String pItemPath, 
				       String pItemName, 
				       String pItemMappingName, 
                                       String pMapModeId,
				       ArrayList pViews, 
                                       Object pContext)
        throws ItemMappingException;


    /**
     * Creates an appropriate ItemMapper the specified item.
     *
     * @param pRequest the current request
     * @param pPropertyView the property view
     * @param pItemPath resolved path of item being mapped. 
     * @param pItemName name of the item
     * @param pItemMappingName name of current item mapping
     * @param pMapModeId value from MapMode that specified the id of the
     * mapping mode
     * @param pContainerFamily the container family
     * @param pPropertyName or null if item is not a property of another item
     * @param pViews the views
     * @param pContext optional context argument
     */
    public ItemMapper createItemMapper(DynamoHttpServletRequest pRequest,
                                       MappedPropertyView pPropertyView, 
				       String pItemPath, 
				       String pItemName, 
				       String pItemMappingName, 
                                       String pMapModeId,
                                       String pContainerFamily,
				       String pPropertyName, 
				       ArrayList pViews, 
                                       Object pContext)
        throws ItemMappingException;
  
    /**
     * Returns a mapped items wrapper for the specified item mapper.
     *
     * @param pItemMapper the item mapper from which to create the mapped item.
     * @return the mapped item
     */
    public MappedItem createMappedItem(ItemMapper pItemMapper);
}
