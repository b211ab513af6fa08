package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

/**
 * The AttributeValue bean over an item of type "attributeValue" of the view-mapping repository.
 */
public class _AttributeValue_Impl extends RepositoryItemBean implements AttributeValue
{
  public _AttributeValue_Impl(RepositoryItem pRepositoryItem)
  {
    super(pRepositoryItem);
  }

  public String getValue()
  {
    return (String) getValue("value");
  }

  public void setValue(String pValue)
  {
    setValue("value", pValue);
  }
}
