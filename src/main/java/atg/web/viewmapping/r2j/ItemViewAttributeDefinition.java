package atg.web.viewmapping.r2j;

/**
 * A bean of the view-mapping repository's "itemViewAttributeDefinition" items:
 * an attribute an item view takes, with its default value.
 */
public interface ItemViewAttributeDefinition
{
  /** The id property */
  public String getId();
  public void setId(String pId);

  /** The description property */
  public String getDescription();
  public void setDescription(String pDescription);

  /** The defaultValue property */
  public String getDefaultValue();
  public void setDefaultValue(String pDefaultValue);
}
