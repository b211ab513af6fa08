package atg.web.viewmapping.r2j;

import java.util.Map;

/**
 * A bean of the view-mapping repository's "propertyViewMapping" items:
 * the property view (and element view) chosen for one property.
 */
public interface PropertyViewMapping
{
  /** The id property */
  public String getId();
  public void setId(String pId);

  /** The description property */
  public String getDescription();
  public void setDescription(String pDescription);

  /** The propertyView property */
  public PropertyView getPropertyView();
  public void setPropertyView(PropertyView pPropertyView);

  /** The componentPropertyView property */
  public PropertyView getComponentPropertyView();
  public void setComponentPropertyView(PropertyView pComponentPropertyView);

  /** The attributeValues property (values are AttributeValue beans) */
  public Map getAttributeValues();
  public void setAttributeValues(Map pAttributeValues);

  /** The componentAttributeValues property (values are AttributeValue beans) */
  public Map getComponentAttributeValues();
  public void setComponentAttributeValues(Map pComponentAttributeValues);
}
