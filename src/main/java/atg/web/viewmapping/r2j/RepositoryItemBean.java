package atg.web.viewmapping.r2j;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the r2j beans: a bean over one item of the view-mapping repository. Item
 * valued properties come back as the bean of their item type, and beans handed to a
 * setter are stored as their items.
 */
public abstract class RepositoryItemBean
{
  //-------------------------------------
  /**
   * Wraps pRepositoryItem in the bean of its item type; null for null.
   * @exception IllegalArgumentException if the item is of no view-mapping type
   */
  public static Object wrap(RepositoryItem pRepositoryItem)
  {
    if (pRepositoryItem == null)
      return null;
    String type;
    try {
      type = pRepositoryItem.getItemDescriptor().getItemDescriptorName();
    }
    catch (RepositoryException re) {
      throw new IllegalArgumentException("no item type for " + pRepositoryItem + ": " + re);
    }
    if (RepositoryHomes.MAP_MODE.equals(type))
      return new _MapMode_Impl(pRepositoryItem);
    if (RepositoryHomes.ITEM_MAPPING.equals(type))
      return new _ItemMapping_Impl(pRepositoryItem);
    if (RepositoryHomes.ITEM_VIEW_MAPPING.equals(type))
      return new _ItemViewMapping_Impl(pRepositoryItem);
    if (RepositoryHomes.ITEM_VIEW.equals(type))
      return new _ItemView_Impl(pRepositoryItem);
    if (RepositoryHomes.PROPERTY_VIEW_MAPPING.equals(type))
      return new _PropertyViewMapping_Impl(pRepositoryItem);
    if (RepositoryHomes.PROPERTY_VIEW.equals(type))
      return new _PropertyView_Impl(pRepositoryItem);
    if (RepositoryHomes.ATTRIBUTE_VALUE.equals(type))
      return new _AttributeValue_Impl(pRepositoryItem);
    if (RepositoryHomes.FORM_HANDLER.equals(type))
      return new _FormHandler_Impl(pRepositoryItem);
    if (RepositoryHomes.ITEM_VIEW_ATTRIBUTE_DEFINITION.equals(type))
      return new _ItemViewAttributeDefinition_Impl(pRepositoryItem);
    if (RepositoryHomes.PROPERTY_VIEW_ATTRIBUTE_DEFINITION.equals(type))
      return new _PropertyViewAttributeDefinition_Impl(pRepositoryItem);
    throw new IllegalArgumentException("not a view-mapping item type: " + type);
  }

  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public static List wrapAll(Collection pRepositoryItems)
  {
    if (pRepositoryItems == null)
      return null;
    List result = new ArrayList(pRepositoryItems.size());
    for (Iterator i = pRepositoryItems.iterator(); i.hasNext(); )
      result.add(wrap((RepositoryItem) i.next()));
    return result;
  }

  //-------------------------------------
  protected RepositoryItemBean(RepositoryItem pRepositoryItem)
  {
    mRepositoryItem = pRepositoryItem;
  }

  /**
   * The repository item this bean shows.
   */
  public RepositoryItem getRepositoryItem()
  {
    return mRepositoryItem;
  }

  private RepositoryItem mRepositoryItem;

  /**
   * The id of the item.
   */
  public String getId()
  {
    return mRepositoryItem.getRepositoryId();
  }

  /**
   * The id of an item is fixed.
   * @exception UnsupportedOperationException always
   */
  public void setId(String pId)
  {
    throw new UnsupportedOperationException("the repository id of an item is fixed");
  }

  //-------------------------------------
  protected Object getValue(String pName)
  {
    return mRepositoryItem.getPropertyValue(pName);
  }

  protected boolean getBoolean(String pName)
  {
    return Boolean.TRUE.equals(getValue(pName));
  }

  protected Object getBean(String pName)
  {
    return wrap((RepositoryItem) getValue(pName));
  }

  /**
   * The map property pName with its item values wrapped; empty if unset.
   */
  protected Map getBeanMap(String pName)
  {
    Map result = new LinkedHashMap();
    Map items = (Map) getValue(pName);
    if (items != null) {
      for (Iterator i = items.entrySet().iterator(); i.hasNext(); ) {
        Map.Entry entry = (Map.Entry) i.next();
        result.put(entry.getKey(), wrap((RepositoryItem) entry.getValue()));
      }
    }
    return result;
  }

  /**
   * The list property pName with its items wrapped; empty if unset.
   */
  protected List getBeanList(String pName)
  {
    List result = wrapAll((Collection) getValue(pName));
    return (result == null) ? new ArrayList() : result;
  }

  /**
   * Sets property pName of the item, beans (also as map values or list elements)
   * stored as their items.
   * @exception UnsupportedOperationException if the item is not mutable
   */
  protected void setValue(String pName, Object pValue)
  {
    if (!(mRepositoryItem instanceof MutableRepositoryItem))
      throw new UnsupportedOperationException("item is read-only: " + mRepositoryItem);
    ((MutableRepositoryItem) mRepositoryItem).setPropertyValue(pName, unwrap(pValue));
  }

  private static Object unwrap(Object pValue)
  {
    if (pValue instanceof RepositoryItemBean)
      return ((RepositoryItemBean) pValue).getRepositoryItem();
    if (pValue instanceof Map) {
      Map result = new LinkedHashMap();
      for (Iterator i = ((Map) pValue).entrySet().iterator(); i.hasNext(); ) {
        Map.Entry entry = (Map.Entry) i.next();
        result.put(entry.getKey(), unwrap(entry.getValue()));
      }
      return result;
    }
    if (pValue instanceof List) {
      List result = new ArrayList();
      for (Iterator i = ((List) pValue).iterator(); i.hasNext(); )
        result.add(unwrap(i.next()));
      return result;
    }
    return pValue;
  }

  //-------------------------------------
  @Override
  public boolean equals(Object pOther)
  {
    return (pOther instanceof RepositoryItemBean)
      && mRepositoryItem.equals(((RepositoryItemBean) pOther).mRepositoryItem);
  }

  @Override
  public int hashCode()
  {
    return mRepositoryItem.hashCode();
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" + mRepositoryItem + "]";
  }
}
