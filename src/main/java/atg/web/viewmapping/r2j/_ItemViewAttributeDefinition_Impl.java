/*
 * Maps the description and defaultValue string properties onto the wrapped item. Each accessor
 * passes the same literal property name to the inherited getValue or setValue.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

/**
 * The ItemViewAttributeDefinition bean over an item of type "itemViewAttributeDefinition" of the view-mapping repository.
 */
public class _ItemViewAttributeDefinition_Impl extends RepositoryItemBean implements ItemViewAttributeDefinition
{
  public _ItemViewAttributeDefinition_Impl(RepositoryItem pRepositoryItem)
  {
    super(pRepositoryItem);
  }

  public String getDescription()
  {
    // The cast throws ClassCastException if the item holds a non-String value under this name.
    return (String) getValue("description");
  }

  public void setDescription(String pDescription)
  {
    setValue("description", pDescription);
  }

  public String getDefaultValue()
  {
    return (String) getValue("defaultValue");
  }

  public void setDefaultValue(String pDefaultValue)
  {
    setValue("defaultValue", pDefaultValue);
  }
}
