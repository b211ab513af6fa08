package atg.web.viewmapping.r2j;

/**
 * A bean of the view-mapping repository's "attributeValue" items:
 * a named attribute value.
 */
public interface AttributeValue
{
  /** The id property */
  public String getId();
  public void setId(String pId);

  /** The value property */
  public String getValue();
  public void setValue(String pValue);
}
