/*
 * Gives typed access to five string properties, a mode reference and an attributes map of the
 * wrapped item. Each getter uses the inherited accessor for its kind: getValue with a String cast,
 * getBean with a MapMode cast, or getBeanMap. Each setter stores its argument through setValue
 * under the same property name.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * The ItemView bean over an item of type "itemView" of the view-mapping repository.
 */
public class _ItemView_Impl extends RepositoryItemBean implements ItemView
{
  public _ItemView_Impl(RepositoryItem pRepositoryItem)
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

  public String getUri()
  {
    return (String) getValue("uri");
  }

  public void setUri(String pUri)
  {
    setValue("uri", pUri);
  }

  public String getApplicationName()
  {
    return (String) getValue("applicationName");
  }

  public void setApplicationName(String pApplicationName)
  {
    setValue("applicationName", pApplicationName);
  }

  public String getViewComponent()
  {
    return (String) getValue("viewComponent");
  }

  public void setViewComponent(String pViewComponent)
  {
    setValue("viewComponent", pViewComponent);
  }

  public MapMode getMode()
  {
    // The cast fails with ClassCastException if getBean returns an object that is not a MapMode.
    return (MapMode) getBean("mode");
  }

  public void setMode(MapMode pMode)
  {
    setValue("mode", pMode);
  }

  public Map getAttributes()
  {
    return getBeanMap("attributes");
  }

  public void setAttributes(Map pAttributes)
  {
    setValue("attributes", pAttributes);
  }
}
