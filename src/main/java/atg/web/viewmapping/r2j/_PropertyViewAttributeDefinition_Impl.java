/*
 * Binds description and defaultValue of the wrapped item to typed accessors. Each accessor passes
 * its literal property name to the inherited getValue or setValue.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

/**
 * The PropertyViewAttributeDefinition bean over an item of type "propertyViewAttributeDefinition" of the view-mapping repository.
 */
public class _PropertyViewAttributeDefinition_Impl extends RepositoryItemBean implements PropertyViewAttributeDefinition
{
  public _PropertyViewAttributeDefinition_Impl(RepositoryItem pRepositoryItem)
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

  public String getDefaultValue()
  {
    // A value stored under defaultValue that is not a String makes this cast throw
    // ClassCastException.
    return (String) getValue("defaultValue");
  }

  public void setDefaultValue(String pDefaultValue)
  {
    setValue("defaultValue", pDefaultValue);
  }
}
