package atg.web.viewmapping.r2j;

import java.util.Map;

/**
 * A bean of the view-mapping repository's "itemView" items:
 * a page that shows an item.
 */
public interface ItemView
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

  /** The uri property */
  public String getUri();
  public void setUri(String pUri);

  /** The applicationName property */
  public String getApplicationName();
  public void setApplicationName(String pApplicationName);

  /** The viewComponent property */
  public String getViewComponent();
  public void setViewComponent(String pViewComponent);

  /** The mode property */
  public MapMode getMode();
  public void setMode(MapMode pMode);

  /** The attributes property (values are ItemViewAttributeDefinition beans) */
  public Map getAttributes();
  public void setAttributes(Map pAttributes);
}
