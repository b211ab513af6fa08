package atg.web.viewmapping.r2j;

/**
 * A bean of the view-mapping repository's "mapMode" items:
 * a mapping mode; a mode may fall back to another mode.
 */
public interface MapMode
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

  /** The fallbackMode property */
  public MapMode getFallbackMode();
  public void setFallbackMode(MapMode pFallbackMode);
}
