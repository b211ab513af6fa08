package atg.web.viewmapping.r2j;

import java.util.Map;

/**
 * A bean of the view-mapping repository's "formHandler" items:
 * the form handler an item mapping edits through.
 */
public interface FormHandler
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

  /** The path property */
  public String getPath();
  public void setPath(String pPath);

  /** The attributes property (values are AttributeValue beans) */
  public Map getAttributes();
  public void setAttributes(Map pAttributes);
}
