/*
 * Exposes a property view item through several kinds of accessor. Eight string properties are read
 * with getValue and a String cast, and three flags are read with getBoolean. A mode reference is
 * read with getBean, and an attributes map with getBeanMap. Every setter writes through setValue
 * under the same literal name its getter reads, so renaming only one side would split reads from
 * writes.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;

import java.util.Map;

/**
 * The PropertyView bean over an item of type "propertyView" of the view-mapping repository.
 */
public class _PropertyView_Impl extends RepositoryItemBean implements PropertyView
{
  public _PropertyView_Impl(RepositoryItem pRepositoryItem)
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

  public String getType()
  {
    return (String) getValue("type");
  }

  public void setType(String pType)
  {
    setValue("type", pType);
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

  public String getComponentType()
  {
    // componentType and containerFamily are plain strings like the others, and nothing here checks
    // them against a set of allowed values.
    return (String) getValue("componentType");
  }

  public void setComponentType(String pComponentType)
  {
    setValue("componentType", pComponentType);
  }

  public String getContainerFamily()
  {
    return (String) getValue("containerFamily");
  }

  public void setContainerFamily(String pContainerFamily)
  {
    setValue("containerFamily", pContainerFamily);
  }

  public boolean getIsComponentPropertyView()
  {
    // Returns a primitive boolean from getBoolean, unlike the string getters, which cast getValue
    // and can yield null.
    return getBoolean("isComponentPropertyView");
  }

  public void setIsComponentPropertyView(boolean pIsComponentPropertyView)
  {
    // The flag is boxed with Boolean.valueOf, which reuses Boolean.TRUE or Boolean.FALSE, before
    // being stored through setValue.
    setValue("isComponentPropertyView", Boolean.valueOf(pIsComponentPropertyView));
  }

  public boolean getIsDefault()
  {
    return getBoolean("isDefault");
  }

  public void setIsDefault(boolean pIsDefault)
  {
    setValue("isDefault", Boolean.valueOf(pIsDefault));
  }

  public boolean getIsReadOnly()
  {
    return getBoolean("isReadOnly");
  }

  public void setIsReadOnly(boolean pIsReadOnly)
  {
    setValue("isReadOnly", Boolean.valueOf(pIsReadOnly));
  }

  public MapMode getMode()
  {
    // The mode is read through getBean and cast to MapMode, while setMode stores the MapMode
    // object itself via setValue.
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
