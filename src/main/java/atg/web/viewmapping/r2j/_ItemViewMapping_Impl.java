/*
 * Exposes three string properties, a view reference and two maps of the wrapped item. Strings are
 * read with getValue and cast, the view is read with getBean and the maps with getBeanMap. Every
 * setter hands its argument unchanged to setValue under the getter's property name.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * The ItemViewMapping bean over an item of type "itemViewMapping" of the view-mapping repository.
 */
public class _ItemViewMapping_Impl extends RepositoryItemBean implements ItemViewMapping
{
  public _ItemViewMapping_Impl(RepositoryItem pRepositoryItem)
  {
    super(pRepositoryItem);
  }

  public String getName()
  {
    return (String) getValue("name");
  }

  public void setName(String pName)
  {
    setValue("name", pName);
  }

  public String getDisplayName()
  {
    return (String) getValue("displayName");
  }

  public void setDisplayName(String pDisplayName)
  {
    setValue("displayName", pDisplayName);
  }

  public String getDescription()
  {
    return (String) getValue("description");
  }

  public void setDescription(String pDescription)
  {
    setValue("description", pDescription);
  }

  public ItemView getView()
  {
    return (ItemView) getBean("view");
  }

  public void setView(ItemView pView)
  {
    setValue("view", pView);
  }

  public Map getAttributeValues()
  {
    // The map comes back raw from getBeanMap, so callers must cast its keys and values themselves.
    return getBeanMap("attributeValues");
  }

  public void setAttributeValues(Map pAttributeValues)
  {
    setValue("attributeValues", pAttributeValues);
  }

  public Map getPropertyMappings()
  {
    return getBeanMap("propertyMappings");
  }

  public void setPropertyMappings(Map pPropertyMappings)
  {
    setValue("propertyMappings", pPropertyMappings);
  }
}
