package atg.web.viewmapping;

import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.vfs.VirtualFile;
import atg.web.viewmapping.r2j.ItemMapping;
import atg.web.viewmapping.r2j.ItemMappingHome;
import atg.web.viewmapping.r2j.MapMode;
import atg.web.viewmapping.r2j.PropertyView;
import atg.web.viewmapping.r2j.RepositoryHomes;

import javax.ejb.FinderException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps one item (a repository item, a bean, a component, a virtual file, ...) to the
 * item mapping and property views that show it. A ViewMappingFactory keeps one
 * configured mapper of each kind and hands out a copy of the right one, set up for the
 * item, mode and mapping name; initialize() then binds the copy to its item.
 * <p>
 * Mappings and views come from the view-mapping repository at
 * VIEW_MAPPING_REPOSITORY_PATH. Lookups in a mode that finds nothing go on in the
 * mode's fallback mode, and so on.
 */
public abstract class ItemMapper
{
  /** The item path or item name of a default mapping */
  public static final String DEFAULT_NAME = "*";

  /** Nucleus path of the view-mapping repository */
  public static final String VIEW_MAPPING_REPOSITORY_PATH = "/atg/web/viewmapping/ViewMappingRepository";

  ////////////////////////////////////////////////////////////////////////////
  //  Properties set by the factory
  ////////////////////////////////////////////////////////////////////////////

  /** The logger; a default one until set */
  public ApplicationLogging getLogger() { return mLogger; }
  public void setLogger(ApplicationLogging pLogger) { mLogger = pLogger; }
  private ApplicationLogging mLogger = new ApplicationLoggingImpl();

  /** The Nucleus that names are resolved in; the global one until set */
  public Nucleus getNucleus() { return (mNucleus == null) ? Nucleus.getGlobalNucleus() : mNucleus; }
  public void setNucleus(Nucleus pNucleus) { mNucleus = pNucleus; }
  private Nucleus mNucleus;

  /** The property view this item is shown in, when it is a property of another item */
  public MappedPropertyView getParentPropertyView() { return mParentPropertyView; }
  public void setParentPropertyView(MappedPropertyView pParentPropertyView) { mParentPropertyView = pParentPropertyView; }
  private MappedPropertyView mParentPropertyView;

  /** The name of the item mappings to use */
  public String getItemMappingName() { return mItemMappingName; }
  public void setItemMappingName(String pItemMappingName) { mItemMappingName = pItemMappingName; }
  private String mItemMappingName;

  /** The id of the map mode to map in */
  public String getMappingModeName() { return mMappingModeName; }
  public void setMappingModeName(String pMappingModeName) { mMappingModeName = pMappingModeName; mMappingMode = null; }
  private String mMappingModeName;

  /** The id of the map mode to map in when the mapping mode does not exist */
  public String getFallbackMappingModeName() { return mFallbackMappingModeName; }
  public void setFallbackMappingModeName(String pFallbackMappingModeName)
  {
    mFallbackMappingModeName = pFallbackMappingModeName;
    mMappingMode = null;
  }
  private String mFallbackMappingModeName;

  /** The id of the map mode for read-only items */
  public String getReadOnlyModeName() { return mReadOnlyModeName; }
  public void setReadOnlyModeName(String pReadOnlyModeName) { mReadOnlyModeName = pReadOnlyModeName; }
  private String mReadOnlyModeName;

  /** The item being mapped, if the mapper was made for an item */
  public Object getItem() { return mItem; }
  public void setItem(Object pItem) { mItem = pItem; }
  private Object mItem;

  /** The container of the item's type: a repository, file system or class path */
  public String getItemPath() { return mItemPath; }
  public void setItemPath(String pItemPath) { mItemPath = pItemPath; }
  private String mItemPath;

  /** The name of the item's type within its container */
  public String getItemName() { return mItemName; }
  public void setItemName(String pItemName) { mItemName = pItemName; }
  private String mItemName;

  /** The object that edits the item, if any */
  public Object getItemEditor() { return mItemEditor; }
  public void setItemEditor(Object pItemEditor) { mItemEditor = pItemEditor; }
  private Object mItemEditor;

  /** The names of the properties to show, in order; all properties if null */
  public ArrayList getPropertyList() { return mPropertyList; }
  public void setPropertyList(ArrayList pPropertyList) { mPropertyList = pPropertyList; }
  private ArrayList mPropertyList;

  /** True if the item's wrapped property descriptors are to be used */
  public boolean isUsesWrappedPropertyDescriptors() { return mUsesWrappedPropertyDescriptors; }
  public void setUsesWrappedPropertyDescriptors(boolean pUses) { mUsesWrappedPropertyDescriptors = pUses; }
  private boolean mUsesWrappedPropertyDescriptors;

  ////////////////////////////////////////////////////////////////////////////
  //  What each kind of mapper says about its items
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Binds this mapper to its item, deriving item path and name where the item tells
   * them. The base class binds a Nucleus component: the one its item path names, or,
   * for a component given as item, its absolute name as the item path.
   * @exception ItemMappingException if the item cannot be mapped
   */
  public void initialize()
    throws ItemMappingException
  {
    if (getItem() == null && getItemPath() != null)
      setItem(getNucleus().resolveName(getItemPath()));
    else if (getItemPath() == null && getItem() instanceof GenericService)
      setItemPath(((GenericService) getItem()).getAbsoluteName());
  }

  /**
   * Copies the configured properties of the prototype pItemMapper to this copy. The
   * base class has none.
   */
  public void cloneConfiguredProperties(ItemMapper pItemMapper)
  {
  }

  /** Returns true if this mapper maps pObject */
  public abstract boolean canMap(Nucleus pNucleus, Object pObject);

  /** Returns true if this mapper maps items of type pType in container pPath */
  public abstract boolean canMap(Nucleus pNucleus, String pPath, String pType);

  /** The name of the kind of item this mapper maps */
  public abstract String getItemType();

  /** The properties of the item being mapped */
  public abstract DynamicBeanInfo getItemDynamicBeanInfo()
    throws ItemMappingException;

  /** The item as a virtual file; null unless the mapper maps files */
  public VirtualFile getVirtualFile()
  {
    return null;
  }

  ////////////////////////////////////////////////////////////////////////////
  //  Mode and mappings
  ////////////////////////////////////////////////////////////////////////////

  /**
   * The homes of the view-mapping repository.
   * @exception IllegalStateException if no repository is registered at
   * VIEW_MAPPING_REPOSITORY_PATH
   */
  public RepositoryHomes getRepositoryHomes()
  {
    if (mRepositoryHomes == null) {
      Object repository = getNucleus().resolveName(VIEW_MAPPING_REPOSITORY_PATH);
      if (!(repository instanceof Repository))
        throw new IllegalStateException("no view-mapping repository at " + VIEW_MAPPING_REPOSITORY_PATH);
      mRepositoryHomes = new RepositoryHomes((Repository) repository);
    }
    return mRepositoryHomes;
  }
  private RepositoryHomes mRepositoryHomes;

  /**
   * The map mode named by mappingModeName, else the one named by
   * fallbackMappingModeName; null if neither exists.
   */
  public MapMode getMappingMode()
  {
    if (mMappingMode == null) {
      try {
        mMappingMode = getRepositoryHomes().getMapMode(getMappingModeName());
        if (mMappingMode == null)
          mMappingMode = getRepositoryHomes().getMapMode(getFallbackMappingModeName());
      }
      catch (RepositoryException re) {
        getLogger().logError("cannot read map mode " + getMappingModeName(), re);
      }
    }
    return mMappingMode;
  }
  private MapMode mMappingMode;

  /**
   * Returns the item mapping named pMappingName for item pItemName of container
   * pItemPath in mode pMode or the modes it falls back to; null if there is none.
   */
  public ItemMapping getItemMapping(String pItemPath, String pItemName, String pMappingName, MapMode pMode)
  {
    if (pMode == null)
      return null;
    ItemMappingHome home = (ItemMappingHome) getRepositoryHomes().getItemMappingHome();
    try {
      return home.findQualifiedMapping(pItemPath, pItemName, pMappingName, pMode.getId());
    }
    catch (FinderException fe) {
      if (getLogger().isLoggingDebug())
        getLogger().logDebug("no item mapping: " + fe.getMessage());
      return null;
    }
  }

  /**
   * The item mapping of this mapper's item type, else the default one.
   */
  public ItemMapping getItemMapping()
  {
    ItemMapping result = getItemMapping(getItemPath(), getItemName(), getItemMappingName(), getMappingMode());
    return (result == null) ? getDefaultItemMapping() : result;
  }

  /**
   * The default ("*") mapping of the item's container.
   */
  public ItemMapping getDefaultComponentItemMapping()
  {
    return getItemMapping(getItemPath(), DEFAULT_NAME, getItemMappingName(), getMappingMode());
  }

  /**
   * The default mapping of the item's container, else the default mapping of this
   * mapper's kind of item (item path "*", item name the item type).
   */
  public ItemMapping getDefaultItemMapping()
  {
    ItemMapping result = getDefaultComponentItemMapping();
    if (result == null)
      result = getItemMapping(DEFAULT_NAME, getItemType(), getItemMappingName(), getMappingMode());
    return result;
  }

  ////////////////////////////////////////////////////////////////////////////
  //  Property views
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the default view of a property (or, if pIsComponentType, of its elements) in
   * mode pMapModeId: the view for the data type name of its class, else for the class
   * name.
   *
   * @param pContainerFamily the container family of the property, or null
   * @return the view found, or null
   */
  public PropertyView findDefaultPropertyView(DynamicPropertyDescriptor pPropertyDescriptor, String pMapModeId,
                                              boolean pIsComponentType, String pContainerFamily)
    throws ItemMappingException
  {
    Class type = pIsComponentType ? pPropertyDescriptor.getComponentPropertyType()
                                  : pPropertyDescriptor.getPropertyType();
    if (type == null)
      return null;
    PropertyView result = findDefaultForType(GSAPropertyDescriptor.getDataTypeNameFromClass(type),
                                             pMapModeId, pIsComponentType);
    return (result == null) ? findDefaultForType(type.getName(), pMapModeId, pIsComponentType) : result;
  }

  /**
   * The default view of type pType, for whole values or, if pIsComponentType, for
   * elements of containers.
   */
  public PropertyView findDefaultForType(String pType, String pMapModeId, boolean pIsComponentType)
    throws ItemMappingException
  {
    return findView(pType, null, null, pIsComponentType, pMapModeId);
  }

  /**
   * The default view of containers of type pContainerType holding pComponentType.
   */
  public PropertyView findContainerView(String pContainerType, String pComponentType, String pMapModeId)
    throws ItemMappingException
  {
    return (pComponentType == null) ? null : findView(pContainerType, pComponentType, null, false, pMapModeId);
  }

  /**
   * The default view of pComponentType elements of a container of family
   * pContainerFamily.
   */
  public PropertyView findComponentView(String pComponentType, String pContainerFamily, String pMapModeId)
    throws ItemMappingException
  {
    return (pContainerFamily == null) ? null : findView(pComponentType, null, pContainerFamily, true, pMapModeId);
  }

  /**
   * Finds the default property view of type pType in mode pMapModeId or the modes it
   * falls back to; pComponentType must match, a null one matching views made for no
   * component type, and pContainerFamily must match unless null.
   */
  private PropertyView findView(String pType, String pComponentType, String pContainerFamily,
                                boolean pIsComponentPropertyView, String pMapModeId)
    throws ItemMappingException
  {
    if (pType == null)
      return null;
    RepositoryHomes homes = getRepositoryHomes();
    try {
      RepositoryItem[] views = homes.findItems(RepositoryHomes.PROPERTY_VIEW, "type", pType);
      for (Iterator modes = homes.getModeIds(pMapModeId).iterator(); modes.hasNext(); ) {
        String modeId = (String) modes.next();
        for (int i = 0; i < views.length; i++) {
          RepositoryItem view = views[i];
          if (RepositoryHomes.isInMode(view, modeId)
              && Boolean.TRUE.equals(view.getPropertyValue("isDefault"))
              && pIsComponentPropertyView == Boolean.TRUE.equals(view.getPropertyValue("isComponentPropertyView"))
              && ((pComponentType == null) ? view.getPropertyValue("componentType") == null
                                           : pComponentType.equals(view.getPropertyValue("componentType")))
              && (pContainerFamily == null || pContainerFamily.equals(view.getPropertyValue("containerFamily"))))
            return homes.getPropertyViewHome().wrapRepositoryItem(view);
        }
      }
    }
    catch (RepositoryException re) {
      throw new ItemMappingException(getItem(), "cannot read property views of type " + pType, re);
    }
    return null;
  }

  public String toString()
  {
    return getClass().getName() + "[" + getItemPath() + ":" + getItemName() + "]";
  }
}
