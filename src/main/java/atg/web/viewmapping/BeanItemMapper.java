package atg.web.viewmapping;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.core.util.StringUtils;
import atg.nucleus.Nucleus;

import java.beans.IntrospectionException;

/**
 * An ItemMapper that maps to a java bean. If no DynamicBeanInfo has been set,
 * it is obtained from the item editor or the item returned by getItem().
 * 
 * @see atg.web.viewmapping.ItemMapper#getItem()
 */

public class BeanItemMapper extends ItemMapper
{
  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/BeanItemMapper.java#2 $$Change: 651448 $";

  ////////////////////////////////////////////////////////////////////////////
  //  Properties
  
  /**
   * Bean descriptor for item being mapped.
   */
  protected DynamicBeanInfo getDynamicBeanInfo() { return mDynamicBeanInfo; }
  protected void setDynamicBeanInfo(DynamicBeanInfo pDynamicBeanInfo)
  {
    mDynamicBeanInfo = pDynamicBeanInfo;
  }
  private DynamicBeanInfo mDynamicBeanInfo;
  
  
  /**  Name of item type associated with this component */
  protected static String ITEM_TYPE = "Java Bean";
  /**
   * Sets the item type name.
   */
  public void setItemType(String pItemType)
  {
    mItemType = pItemType;
  }
  /**
   * returns the value set in setItemType if it was set, otherwise returns
   * the value of ITEM_TYPE.
   */
  @Override
  public String getItemType()
  {
    return mItemType;
  }
  /**
   * Defaults to ITEM_TYPE until setItemType is called.
   */
  private String mItemType = ITEM_TYPE;
  
  ////////////////////////////////////////////////////////////////////////////
  //  Item mapper initialization
  
   
  /**
   * Returns dynamic bean info for edited item.
   */
  // this method has a side effect because if dynamic bean info hasn't been
  // supplied it gets fetched from the item editor or the item.
  @Override
  public DynamicBeanInfo getItemDynamicBeanInfo()
  {
    // Bean info is fetched lazily and cached, preferring the item editor over the item. If
    // introspection fails, the error is logged, null is returned, and the next call tries again.
    DynamicBeanInfo dbi = getDynamicBeanInfo();
    if (dbi == null) {
      Object item = getItemEditor();
      if (item == null)
        item = getItem();
      if (item != null)
        try {
          setDynamicBeanInfo(DynamicBeans.getBeanInfo(item));
        } catch (IntrospectionException ie) {
          getLogger().logError(getClass().getName()+" could not get DynamicBeanInfo for item: "+item,ie);
        }
    }
    return getDynamicBeanInfo();
  }
  
  /**
   * Initialize mapper for a new item.
   * 
   * Derived classes can override to perform additional initialization that will occur every time
   * the item mapper is bound to a new item.
   *
   * @exception ItemMappingException Thrown if an exception occurs initializing the mapper
   */
  @Override
  public void initialize()
    throws ItemMappingException
  {
    Object object = getItem();

    if (object != null) {
      // The item path becomes the item's class name, which is the form canMap(Nucleus, String,
      // String) loads with Class.forName.
      setItemPath(object.getClass().getName());
    }
  }

  @Override
  public boolean canMap(Nucleus pNucleus, Object pObject) {
    // Any non-null object is accepted.
    return (pObject != null);
  }
  
  @Override
  public boolean canMap(Nucleus pNucleus, String pPath, String pType) {
    Class classToMap = null;
    if (!StringUtils.isEmpty(pPath)) {
      try {
        // The path must be a loadable class name. An empty path or a missing class means the
        // mapper cannot map it, and the failure is logged only at debug level.
        classToMap = Class.forName(pPath);
      }
      catch (ClassNotFoundException cnfe) {
        if (getLogger().isLoggingDebug()) {
          getLogger().logDebug(getClass().getName()+" is unable to map item for path: "+pPath+", and type: "+pType,cnfe);
        }
      }
    }
    return (classToMap != null);
  }   


}
