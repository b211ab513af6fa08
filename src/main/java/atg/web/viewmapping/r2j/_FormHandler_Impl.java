/*
 * Presents a formHandler repository item as a FormHandler bean: getters read the named item
 * property, and setters write it back but fail with UnsupportedOperationException when the item is
 * not mutable.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * The FormHandler bean over an item of type "formHandler" of the view-mapping repository.
 */
public class _FormHandler_Impl extends RepositoryItemBean implements FormHandler
{
  public _FormHandler_Impl(RepositoryItem pRepositoryItem)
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

  public String getDescription()
  {
    return (String) getValue("description");
  }

  public void setDescription(String pDescription)
  {
    setValue("description", pDescription);
  }

  public String getPath()
  {
    return (String) getValue("path");
  }

  public void setPath(String pPath)
  {
    setValue("path", pPath);
  }

  public Map getAttributes()
  {
    // Builds a new map on each call, with values wrapped as beans, so changes to it do not reach
    // the item; an unset property gives an empty map.
    return getBeanMap("attributes");
  }

  public void setAttributes(Map pAttributes)
  {
    setValue("attributes", pAttributes);
  }
}
