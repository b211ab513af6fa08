package atg.web.viewmapping.r2j;

import java.util.Map;

/**
 * A bean of the view-mapping repository's "propertyView" items:
 * a page fragment that shows a property of a type in a mode.
 */
public interface PropertyView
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

  /** The type property */
  public String getType();
  public void setType(String pType);

  /** The uri property */
  public String getUri();
  public void setUri(String pUri);

  /** The applicationName property */
  public String getApplicationName();
  public void setApplicationName(String pApplicationName);

  /** The viewComponent property */
  public String getViewComponent();
  public void setViewComponent(String pViewComponent);

  /** The componentType property */
  public String getComponentType();
  public void setComponentType(String pComponentType);

  /** The containerFamily property */
  public String getContainerFamily();
  public void setContainerFamily(String pContainerFamily);

  /** The isComponentPropertyView property */
  public boolean getIsComponentPropertyView();
  public void setIsComponentPropertyView(boolean pIsComponentPropertyView);

  /** The isDefault property */
  public boolean getIsDefault();
  public void setIsDefault(boolean pIsDefault);

  /** The isReadOnly property */
  public boolean getIsReadOnly();
  public void setIsReadOnly(boolean pIsReadOnly);

  /** The mode property */
  public MapMode getMode();
  public void setMode(MapMode pMode);

  /** The attributes property (values are PropertyViewAttributeDefinition beans) */
  public Map getAttributes();
  public void setAttributes(Map pAttributes);
}
