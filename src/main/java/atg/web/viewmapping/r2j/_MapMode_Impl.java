/*
 * Wraps a mode item with two string properties and a fallbackMode reference to another MapMode.
 * The reference is read through getBean, and it is written by passing the MapMode itself to
 * setValue.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

/**
 * The MapMode bean over an item of type "mapMode" of the view-mapping repository.
 */
public class _MapMode_Impl extends RepositoryItemBean implements MapMode
{
  public _MapMode_Impl(RepositoryItem pRepositoryItem)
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

  public MapMode getFallbackMode()
  {
    // The result is cast to MapMode, the same interface this class implements.
    return (MapMode) getBean("fallbackMode");
  }

  public void setFallbackMode(MapMode pFallbackMode)
  {
    setValue("fallbackMode", pFallbackMode);
  }
}
