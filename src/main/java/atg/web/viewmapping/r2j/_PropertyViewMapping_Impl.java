/*
 * Exposes a description, two PropertyView references and two raw maps of the wrapped item.
 * References are read with getBean and cast, and maps are read with getBeanMap. Every setter
 * writes its argument through setValue under the getter's property name.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * The PropertyViewMapping bean over an item of type "propertyViewMapping" of the view-mapping repository.
 */
public class _PropertyViewMapping_Impl extends RepositoryItemBean implements PropertyViewMapping
{
  public _PropertyViewMapping_Impl(RepositoryItem pRepositoryItem)
  {
    super(pRepositoryItem);
  }

  public String getDescription()
  {
    return (String) getValue("description");
  }

  public void setDescription(String pDescription)
  {
    setValue("description", pDescription);
  }

  public PropertyView getPropertyView()
  {
    return (PropertyView) getBean("propertyView");
  }

  public void setPropertyView(PropertyView pPropertyView)
  {
    setValue("propertyView", pPropertyView);
  }

  public PropertyView getComponentPropertyView()
  {
    // Reads componentPropertyView, a property separate from propertyView, although both are cast
    // to PropertyView.
    return (PropertyView) getBean("componentPropertyView");
  }

  public void setComponentPropertyView(PropertyView pComponentPropertyView)
  {
    setValue("componentPropertyView", pComponentPropertyView);
  }

  public Map getAttributeValues()
  {
    return getBeanMap("attributeValues");
  }

  public void setAttributeValues(Map pAttributeValues)
  {
    setValue("attributeValues", pAttributeValues);
  }

  public Map getComponentAttributeValues()
  {
    // Reads componentAttributeValues, which is kept apart from attributeValues; the raw Map leaves
    // element casts to the caller.
    return getBeanMap("componentAttributeValues");
  }

  public void setComponentAttributeValues(Map pComponentAttributeValues)
  {
    setValue("componentAttributeValues", pComponentAttributeValues);
  }
}
