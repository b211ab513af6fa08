package atg.web.viewmapping.r2j;

import java.util.List;
import java.util.Map;

/**
 * A bean of the view-mapping repository's "itemMapping" items:
 * the mapping of one item type (item path and item name) in one mode to its item views.
 */
public interface ItemMapping
{
  /** The id property */
  public String getId();
  public void setId(String pId);

  /** The name property */
  public String getName();
  public void setName(String pName);

  /** The description property */
  public String getDescription();
  public void setDescription(String pDescription);

  /** The itemPath property */
  public String getItemPath();
  public void setItemPath(String pItemPath);

  /** The itemName property */
  public String getItemName();
  public void setItemName(String pItemName);

  /** The mode property */
  public MapMode getMode();
  public void setMode(MapMode pMode);

  /** The isReadOnly property */
  public boolean getIsReadOnly();
  public void setIsReadOnly(boolean pIsReadOnly);

  /** The formHandler property */
  public FormHandler getFormHandler();
  public void setFormHandler(FormHandler pFormHandler);

  /** The attributes property (values are AttributeValue beans) */
  public Map getAttributes();
  public void setAttributes(Map pAttributes);

  /** The viewMappings property (elements are ItemViewMapping beans) */
  public List getViewMappings();
  public void setViewMappings(List pViewMappings);
}
