/*
 * Presents an itemMapping repository item as an ItemMapping bean, reading and writing each item
 * property by name through RepositoryItemBean. Item-valued properties come back as wrapped beans,
 * and beans passed to setters are stored as their items.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.List;
import java.util.Map;

/**
 * The ItemMapping bean over an item of type "itemMapping" of the view-mapping repository.
 */
public class _ItemMapping_Impl extends RepositoryItemBean implements ItemMapping
{
  public _ItemMapping_Impl(RepositoryItem pRepositoryItem)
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

  public String getItemPath()
  {
    return (String) getValue("itemPath");
  }

  public void setItemPath(String pItemPath)
  {
    setValue("itemPath", pItemPath);
  }

  public String getItemName()
  {
    return (String) getValue("itemName");
  }

  public void setItemName(String pItemName)
  {
    setValue("itemName", pItemName);
  }

  public MapMode getMode()
  {
    // Null when the item has no mode; otherwise the mode item wrapped as a MapMode bean.
    return (MapMode) getBean("mode");
  }

  public void setMode(MapMode pMode)
  {
    setValue("mode", pMode);
  }

  public boolean getIsReadOnly()
  {
    // Reads false unless the stored value is Boolean.TRUE, so an unset property counts as
    // writable.
    return getBoolean("isReadOnly");
  }

  public void setIsReadOnly(boolean pIsReadOnly)
  {
    setValue("isReadOnly", Boolean.valueOf(pIsReadOnly));
  }

  public FormHandler getFormHandler()
  {
    return (FormHandler) getBean("formHandler");
  }

  public void setFormHandler(FormHandler pFormHandler)
  {
    setValue("formHandler", pFormHandler);
  }

  public Map getAttributes()
  {
    return getBeanMap("attributes");
  }

  public void setAttributes(Map pAttributes)
  {
    setValue("attributes", pAttributes);
  }

  public List getViewMappings()
  {
    // Returns a new list on each call, empty when unset, so callers such as MappedItem can iterate
    // it without a null check.
    return getBeanList("viewMappings");
  }

  public void setViewMappings(List pViewMappings)
  {
    setValue("viewMappings", pViewMappings);
  }
}
