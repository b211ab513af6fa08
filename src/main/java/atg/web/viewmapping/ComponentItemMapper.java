package atg.web.viewmapping;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.nucleus.GenericContext;
import atg.nucleus.Nucleus;

import java.beans.IntrospectionException;

/**
 * An ItemMapper that maps to a Nucleus component.
 */

public class ComponentItemMapper extends ItemMapper
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/ComponentItemMapper.java#2 $$Change: 651448 $";

  public static String ITEM_TYPE = "Component";

  /**
   * Returns the item type for the component.
   */
  @Override
  public String getItemType()
  {
    return ITEM_TYPE;
  }
  
  /**
   * Returns dynamic bean info for an item.
   * @exception ItemMappingException Thrown if bean info cannot be obtained for item being mapped
   */
  @Override
  public DynamicBeanInfo getItemDynamicBeanInfo() throws ItemMappingException{
    try{
      // Bean info is derived from the item's type on every call and is not cached. A null item
      // gives null.
      return (getItem()!=null)?DynamicBeans.getBeanInfoFromType(getItem()):null;
    }catch(IntrospectionException e){
      throw new ItemMappingException(getItem(), e);
    }
  }

  /**
   * Accepts a GenericContext, as canMap does for a path; plain beans and null are left to the
   * other mappers.
   */
  @Override
  public boolean canMap(Nucleus pNucleus, Object pObject) {
    return (pObject instanceof GenericContext);
  }

  @Override
  public boolean canMap(Nucleus pNucleus, String pPath, String pType) {
    // Only paths that resolve to a GenericContext are mappable. An unresolved path fails the
    // instanceof test.
    Object obj = pNucleus.resolveName(pPath);
    return (obj instanceof GenericContext);
  }   

}
