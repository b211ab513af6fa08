package atg.web.viewmapping.r2j;

import java.util.Map;

/**
 * A bean of the view-mapping repository's "itemViewMapping" items:
 * one item view of an item mapping, with its property mappings.
 */
public interface ItemViewMapping
{
  /** The id property */
  public String getId();
  public void setId(String pId);

  /** The name property */
  public String getName();
  public void setName(String pName);

  /** The displayName property */
  public String getDisplayName();
  public void setDisplayName(String pDisplayName);

  /** The description property */
  public String getDescription();
  public void setDescription(String pDescription);

  /** The view property */
  public ItemView getView();
  public void setView(ItemView pView);

  /** The attributeValues property (values are AttributeValue beans) */
  public Map getAttributeValues();
  public void setAttributeValues(Map pAttributeValues);

  /** The propertyMappings property (values are PropertyViewMapping beans) */
  public Map getPropertyMappings();
  public void setPropertyMappings(Map pPropertyMappings);
}
