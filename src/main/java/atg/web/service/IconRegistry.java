/*
 * Maps assets to icon URLs, each built from a web-app context root and a relative path. At startup
 * doStartService parses colon-separated configuration strings into a per-container, per-type table
 * and a per-asset-family default table, reading each path from a resource bundle. getIconUrl
 * starts from the family default and, depending on the family, overrides it with a cached or
 * repository-derived icon, a preloaded virtual-file entry, or an icon named in a Nucleus class's
 * bean descriptor. Repository lookups walk the item-descriptor hierarchy and cache hits in the
 * small or large map through synchronized methods.
 */
package atg.web.service;

import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.core.i18n.SimpleI18NService;
import atg.core.util.StringUtils;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemDescriptorContainer;
import atg.service.asset.AssetWrapper;
import atg.service.webappregistry.WebAppRegistry;
import atg.service.webappregistry.WebAppUtil;
import atg.servlet.ServletUtil;

import java.beans.IntrospectionException;
import java.util.HashMap;

public class IconRegistry extends GenericService
{
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/service/IconRegistry.java#2 $$Change: 651448 $";
  /**
   * Two-level map from container name to a map from type name to IconUrl, filled from
   * containerIcons at startup and from successful repository lookups.
   */
  protected HashMap mIconMap = new HashMap();
  /**
   * Same shape as mIconMap, but filled only by repository lookups that ask for a large icon.
   */
  protected HashMap mLargeIconMap = new HashMap();
  /**
   * Asset family to IconUrl, filled only from defaultIcons at startup.
   */
  protected HashMap mDefaultIconMap = new HashMap();
  /**
   * Name of the bean-descriptor attribute whose value is the resource key of an item descriptor's
   * icon.
   */
  protected String mIconAttribute;
  protected String mLargeIconAttribute;
  /**
   * Name of the bean-descriptor attribute naming the web app whose context root prefixes the icon;
   * defaultIconWebAppName is used when it is absent.
   */
  protected String mIconWebAppAttribute;
  protected String mLargeIconWebAppAttribute;
  protected String mDefaultIconWebAppName;
  protected String[] mDefaultIcons;
  protected String[] mContainerIcons;

  public HashMap getIconMap()
  {
    return this.mIconMap;
  }

  public HashMap defaultIconMap()
  {
    return this.mDefaultIconMap;
  }

  public HashMap getLargeIconMap()
  {
    return this.mLargeIconMap; } 
  public void setIconAttribute(String pIconAttribute) { this.mIconAttribute = pIconAttribute; } 
  public String getIconAttribute() { return this.mIconAttribute; } 
  public void setLargeIconAttribute(String pLargeIconAttribute) { this.mLargeIconAttribute = pLargeIconAttribute; } 
  public String getLargeIconAttribute() { return this.mLargeIconAttribute; } 
  public void setIconWebAppAttribute(String pIconWebAppAttribute) { this.mIconWebAppAttribute = pIconWebAppAttribute; } 
  public String getIconWebAppAttribute() { return this.mIconWebAppAttribute; } 
  public void setLargeIconWebAppAttribute(String pLargeIconWebAppAttribute) { this.mLargeIconWebAppAttribute = pLargeIconWebAppAttribute; } 
  public String getLargeIconWebAppAttribute() { return this.mLargeIconWebAppAttribute; } 
  public void setDefaultIconWebAppName(String pDefaultIconWebAppName) { this.mDefaultIconWebAppName = pDefaultIconWebAppName; } 
  public String getDefaultIconWebAppName() { return this.mDefaultIconWebAppName; } 
  public void setDefaultIcons(String[] pDefaultIcons) { this.mDefaultIcons = pDefaultIcons; } 
  public String[] getDefaultIcons() { return this.mDefaultIcons; } 
  public void setContainerIcons(String[] pContainerIcons) { this.mContainerIcons = pContainerIcons; } 
  public String[] getContainerIcons() { return this.mContainerIcons; }

  public void doStartService()
    throws ServiceException
  {
    if (this.mContainerIcons != null) {
      if (isLoggingDebug())
        logDebug("initializing the iconMap with these containerIcons " + this.mContainerIcons);
      for (int i = 0; i < this.mContainerIcons.length; i++)
      {
        // entries have the form container:itemType:bundle:resourceKey
        String encodedString = this.mContainerIcons[i];
        String[] encodedParts = StringUtils.splitStringAtString(encodedString, ":");
        // Malformed entries are skipped without logging; a three-part string, for example, never
        // reaches the map.
        if ((encodedParts == null) || (encodedParts.length != 4)) continue;
        String containerName = encodedParts[0];
        String itemType = encodedParts[1];
        String bundleName = encodedParts[2];
        String iconResourceKey = encodedParts[3];
        // The path is the bundle's value for the key in the locale ServletUtil reports during
        // startup, so it is fixed once loaded.
        String iconName = getString(bundleName, iconResourceKey);
        IconUrl iconUrl = new IconUrl();
        iconUrl.setRelativeUrl(iconName);
        iconUrl.setContextRoot(getContextRoot(getDefaultIconWebAppName()));
        // Preloaded entries go in the small map, and a later repository lookup for the same
        // container and type returns them before consulting the repository.
        updateIconMap(containerName, itemType, iconUrl, false);
        if (isLoggingDebug())
          logDebug("added entry for: " + containerName + ", " + itemType + " to " + getContextRoot(getDefaultIconWebAppName()) + " : " + iconName);
      }
    }
    if (this.mDefaultIcons != null) {
      if (isLoggingDebug())
        logDebug("initializing iconMap with defaultIcons " + this.mDefaultIcons);
      for (int i = 0; i < this.mDefaultIcons.length; i++)
      {
        // entries have the form assetFamily:bundle:resourceKey
        String encodedString = this.mDefaultIcons[i];
        String[] encodedParts = StringUtils.splitStringAtString(encodedString, ":");
        // Default entries need exactly three parts, otherwise they are skipped.
        if ((encodedParts == null) || (encodedParts.length != 3)) continue;
        String assetFamily = encodedParts[0];
        String bundleName = encodedParts[1];
        String iconResourceKey = encodedParts[2];
        String iconName = getString(bundleName, iconResourceKey);
        IconUrl iconUrl = new IconUrl();
        iconUrl.setRelativeUrl(iconName);
        iconUrl.setContextRoot(getContextRoot(getDefaultIconWebAppName()));
        // A later entry for the same family replaces an earlier one.
        this.mDefaultIconMap.put(assetFamily, iconUrl);
        if (isLoggingDebug())
          logDebug("Added default icon : " + getContextRoot(getDefaultIconWebAppName()) + " : " + iconName + " for family " + assetFamily);
      }
    }
  }
  public IconUrl getIconUrlForAsset(AssetWrapper pAssetWrapper) {
    // The container path is treated as the repository or file system name.
    return getIconUrl(pAssetWrapper.getContainerPath(), pAssetWrapper.getType(), pAssetWrapper.getAssetFamily());
  }

  /**
   * May return null when the family has no default and no more specific icon is found.
   */
  public IconUrl getIconUrl(String pContainerName, String pTypeName, String pAssetFamily)
  {
    IconUrl iconUrl = getDefaultIcon(pAssetFamily);

    // Without both a container and a type, only the family default, possibly null, can be
    // returned.
    if (StringUtils.isBlank(pContainerName) || 
      (StringUtils.isBlank(pTypeName))) {
      return iconUrl;
    }

    // Repository items consult the cache and then the repository's descriptors; virtual files
    // consult only the map preloaded from containerIcons.
    if ("RepositoryItem".equals(pAssetFamily)) {
      IconUrl repIcon = getIconForRepository(pContainerName, pTypeName, false);
      if (repIcon != null)
        iconUrl = repIcon;
    }
    else if ("VirtualFile".equals(pAssetFamily)) {
      IconUrl virtualFileIcon = getIconUrlFromMap(pContainerName, pTypeName, false);
      if (virtualFileIcon != null)
        iconUrl = virtualFileIcon;
    }
    else if ("nucleus".equals(pAssetFamily)) {
      // The type name is taken as a class name and the container is ignored. Where no class
      // names an icon, the default stays.
      IconUrl classIcon = getIconUrlFromClass(pTypeName);
      // getIconUrlFromClass gives a non-null IconUrl whose relative URL is null when it finds
      // nothing, so both checks are needed.
      if (classIcon != null && classIcon.getRelativeUrl() != null)
        iconUrl = classIcon;
    }
    if (isLoggingDebug())
      logDebug("getIconUrl(), container=" + pContainerName + ", type=" + pTypeName + ", family=" + pAssetFamily + "\n" + "Found icon named "
          + (iconUrl == null ? null : iconUrl.getContextRoot() + " : " + iconUrl.getRelativeUrl()));

    return iconUrl;
  }

  /**
   * Only repository items yield a large icon; other families and failed repository lookups give
   * null, with no default fallback.
   */
  public IconUrl getLargeIconUrl(String pContainerName, String pTypeName, String pAssetFamily)
  {
    IconUrl iconUrl = null;

    if ("RepositoryItem".equals(pAssetFamily)) {
      IconUrl repIcon = getIconForRepository(pContainerName, pTypeName, true);
      if (repIcon != null) {
        return repIcon;
      }
    }

    return iconUrl;
  }

  /**
   * Synchronized together with getIconUrlFromMap on this instance, so a per-container map is never
   * read while being created or filled. Example: updating container "/x/Repo", type "product" with
   * u creates mIconMap["/x/Repo"] if absent and sets its "product" entry to u, replacing any
   * earlier value.
   */
  protected synchronized void updateIconMap(String pContainerName, String pTypeName, IconUrl pIconUrl, boolean pIsLargeIcon)
  {
    HashMap iconMap = null;
    if (pIsLargeIcon)
      iconMap = this.mLargeIconMap;
    else {
      iconMap = this.mIconMap;
    }
    HashMap containerMap = (HashMap)iconMap.get(pContainerName);
    if (containerMap == null)
    {
      containerMap = new HashMap();
      iconMap.put(pContainerName, containerMap);
    }
    containerMap.put(pTypeName, pIconUrl);
  }

  /**
   * Returns null when either the container or the type has no entry.
   */
  protected synchronized IconUrl getIconUrlFromMap(String pContainerName, String pTypeName, boolean pIsLargeIcon)
  {
    IconUrl iconUrl = null;
    HashMap iconMap = null;
    if (pIsLargeIcon)
      iconMap = this.mLargeIconMap;
    else {
      iconMap = this.mIconMap;
    }
    HashMap containerMap = (HashMap)iconMap.get(pContainerName);
    if (containerMap != null) {
      iconUrl = (IconUrl)containerMap.get(pTypeName);
    }
    if ((iconUrl != null) && (isLoggingDebug())) {
      logDebug("Found icon in map named " + iconUrl.getContextRoot() + " : " + iconUrl.getRelativeUrl());
    }
    return iconUrl;
  }

  /**
   * Resolves the key in the named bundle for the locale ServletUtil reports for the current user.
   */
  protected String getString(String pBundleName, String pResourceKey)
  {
    return SimpleI18NService.getInstance(pBundleName).getString(pResourceKey, ServletUtil.getUserLocale());
  }

  /**
   * Null when no defaultIcons entry named this family.
   */
  protected IconUrl getDefaultIcon(String pAssetFamily) {
    return (IconUrl)this.mDefaultIconMap.get(pAssetFamily);
  }

  /**
   * Loads the class through Nucleus and checks each class up the chain, preferring
   * assetManagerIcon to pccIcon at each level; the first level with either value wins. A class
   * that cannot be loaded or introspected gives null, while a loadable class with no icon anywhere
   * gives an IconUrl with a null relative URL.
   */
  protected IconUrl getIconUrlFromClass(String pClassName)
  {
    IconUrl iconUrl = new IconUrl();
    try {
      String iconName = null;
      // walk up the class hierarchy until a bean descriptor names an icon
      for (Class cl = Nucleus.loadClass(pClassName); cl != null; cl = cl.getSuperclass())
      {
        DynamicBeanInfo beanInfo = DynamicBeans.getBeanInfoFromType(cl);
        iconName = (String)beanInfo.getBeanDescriptor().getValue("assetManagerIcon");
        if (iconName == null)
          iconName = (String)beanInfo.getBeanDescriptor().getValue("pccIcon");
        if (iconName == null)
          continue;
        iconUrl.setRelativeUrl(iconName);
        break;
      }
    }
    catch (ClassNotFoundException re)
    {
      if (isLoggingError()) {
        logError(re);
      }
      return null;
    }
    catch (IntrospectionException re) {
      if (isLoggingError()) {
        logError(re);
      }
      return null;
    }
    // The default web app's context root is set even when no icon name was found.
    iconUrl.setContextRoot(getContextRoot(getDefaultIconWebAppName()));
    if (isLoggingDebug())
      logDebug("icon for nucleus component " + pClassName + " = " + iconUrl.getContextRoot() + " : " + iconUrl.getRelativeUrl());
    return iconUrl;
  }

  /**
   * Cache first, then the repository found at the given Nucleus path; only a found icon is stored,
   * so a descriptor without one is looked up again on every call.
   */
  protected IconUrl getIconForRepository(String pRepositoryName, String pItemDescriptorName, boolean pIsLargeIcon)
  {
    IconUrl iconUrl = getIconUrlFromMap(pRepositoryName, pItemDescriptorName, pIsLargeIcon);
    if (iconUrl != null) {
      return iconUrl;
    }

    try
    {
      Repository rep = (Repository)Nucleus.getGlobalNucleus().resolveName(pRepositoryName);
      // No component at that name means no icon, and nothing is cached.
      if (rep == null)
        return null;
      // The descriptor named by pItemDescriptorName is the start of the parent walk in getIconUrl.
      RepositoryItemDescriptor itemdesc = rep.getItemDescriptor(pItemDescriptorName);
      iconUrl = getIconUrl(itemdesc, pIsLargeIcon);
      if (iconUrl != null)
        updateIconMap(pRepositoryName, pItemDescriptorName, iconUrl, pIsLargeIcon);
      else
        return null;
    }
    catch (RepositoryException re) {
      if (isLoggingError()) {
        logError(re);
      }
      return null;
    }
    return iconUrl;
  }

  /**
   * Reads the icon attribute from the descriptor's bean descriptor, climbing parent descriptors
   * while the descriptor is a RepositoryItemDescriptorContainer; the first level holding the
   * attribute decides both the icon and its web app. Example: a subtype without the attribute
   * whose parent has it gets the parent's icon. Returns null when no level has it.
   */
  public IconUrl getIconUrl(RepositoryItemDescriptor pDesc, boolean pIsLargeIcon)
  {
    RepositoryItemDescriptor desc = pDesc;
    if (isLoggingDebug()) {
      if (pIsLargeIcon)
        logDebug("getting large icon for : " + pDesc.getItemDescriptorName());
      else
        logDebug("getting icon for : " + pDesc.getItemDescriptorName());
    }
    // The large flag selects both attribute names together, so small and large icons can come from
    // different web apps.
    String iconAttrib = pIsLargeIcon ? getLargeIconAttribute() : getIconAttribute();
    String iconWebAppAttrib = pIsLargeIcon ? getLargeIconWebAppAttribute() : getIconWebAppAttribute();
    while (desc != null)
    {
      DynamicBeanDescriptor beanInfo = desc.getBeanDescriptor();
      String iconResourceName = (String)beanInfo.getValue(iconAttrib);
      if (iconResourceName != null)
      {
        if (isLoggingDebug())
          logDebug("icon resource name = " + iconResourceName);
        String iconWebAppName = (String)beanInfo.getValue(iconWebAppAttrib);
        if (isLoggingDebug())
          logDebug("iconWebAppName for type = " + iconWebAppName);
        if (iconWebAppName == null) {
          if (isLoggingDebug())
            logDebug("need to use the defaultIconWebAppName = " + getDefaultIconWebAppName());
          // The default web-app name applies only to the level that supplied the icon key, not to
          // the whole chain.
          iconWebAppName = getDefaultIconWebAppName();
        }

        IconUrl iconUrl = new IconUrl();
        // The attribute value is a key into this level's resource bundle, not the path itself.
        iconUrl.setRelativeUrl(beanInfo.getResourceBundle().getString(iconResourceName));
        iconUrl.setContextRoot(getContextRoot(iconWebAppName));
        if (isLoggingDebug())
          logDebug("iconUrl = " + iconUrl.getContextRoot() + " : " + iconUrl.getRelativeUrl());
        return iconUrl;
      }

      // fall back to the parent item descriptor, if any
      if ((desc instanceof RepositoryItemDescriptorContainer)) {
        desc = ((RepositoryItemDescriptorContainer)desc).getParentItemDescriptor();
      } else {
        desc = null;
      }
    }
    return null;
  }

  /**
   * An empty or null context from WebAppUtil is turned into null, so callers see a single value
   * for "no context root".
   */
  public String getContextRoot(String pWebAppName) {
    String cr = WebAppUtil.getWebAppContext(pWebAppName);
    return StringUtils.isEmpty(cr) ? null : cr;
  }

  public void debugWebAppRegistry() {
    WebAppRegistry registry = (WebAppRegistry)WebAppUtil.getWebAppContextRegistry();

    WebAppUtil.printWebApps(registry.getWebApps(), "foo");
  }

  /**
   * Inner non-static class, so each instance holds a reference to its registry; it pairs a context
   * root with a relative path.
   */
  public class IconUrl
  {
    String mContextRoot = null;

    public void setContextRoot(String pContextRoot)
    {
      this.mContextRoot = pContextRoot;
    }
    public String getContextRoot() {
      return this.mContextRoot;
    }
    String mRelativeUrl = null;

    public void setRelativeUrl(String pRelativeUrl)
    {
      this.mRelativeUrl = pRelativeUrl;
    }
    public String getRelativeUrl() {
      return this.mRelativeUrl;
    }

    public IconUrl()
    {
    }
    /**
     * Builds the full path from the context root and the relative URL, joined by '/' through
     * StringUtils.
     */
    public String getUrl() {
      String[] strs = new String[2];
      strs[0] = getContextRoot();
      strs[1] = getRelativeUrl();
      return StringUtils.joinStringsWithNonRepeatingSeparator(strs, '/', true, false);
    }
  }
}
