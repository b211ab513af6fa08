package atg.web.viewmapping.r2j;

/**
 * A bean of the view-mapping repository's "propertyViewAttributeDefinition" items:
 * an attribute a property view takes, with its default value.
 */
public interface PropertyViewAttributeDefinition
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
