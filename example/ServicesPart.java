/*
 * The host's part for the services: registers the web application registry, a catalog
 * repository loaded from ServicesRepository.def and the IconRegistry, asks for icons, and clones
 * one item with NameChangingCloneHelper.
 */
package example;

import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.RepositoryItem;
import atg.service.webappregistry.WebApp;
import atg.service.webappregistry.WebAppRegistry;
import atg.service.webappregistry.WebAppUtil;
import atg.web.repository.NameChangingCloneHelper;
import atg.web.service.IconRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Services, asset utilities and cloning, as the host joins them.
 */
public class ServicesPart
{
  /**
   * ViewMappingPart resolves this same path to map the spade, so this part must run before it, as
   * Host does.
   */
  static final String CATALOG = "/atg/example/Catalog";

  public static void run() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    WebAppRegistry webApps = new WebAppRegistry();
    // WebUI is the default icon web app below and the one ViewMappingPart asks for; registering at
    // WebAppUtil.REGISTRY_PATH lets it be resolved by that path, also through
    // NucleusContextFactory.
    webApps.registerWebApp(new WebApp("WebUI", "/WebUI"));
    nucleus.registerComponent(WebAppUtil.REGISTRY_PATH, webApps);
    InMemoryRepository catalog = new InMemoryRepository();
    catalog.setDefinitionFile("ServicesRepository.def");
    nucleus.registerComponent(CATALOG, catalog);

    IconRegistry icons = new IconRegistry();
    icons.setIconAttribute("icon");
    icons.setIconWebAppAttribute("iconWebApp");
    icons.setDefaultIconWebAppName("WebUI");
    // Only the catalog's category type has a container entry and products have none, so the two
    // lookups below set that entry against the defaults.
    icons.setContainerIcons(new String[] { CATALOG + ":category:ServicesResources:icon.category" });
    icons.setDefaultIcons(new String[] { "VirtualFile:ServicesResources:icon.file" });
    nucleus.registerComponent("/atg/web/service/IconRegistry", icons);
    System.out.println("Icon of a product: " + icons.getIconUrl(CATALOG, "product", "RepositoryItem").getUrl());
    System.out.println("Icon of a category: " + icons.getIconUrl(CATALOG, "category", "RepositoryItem").getUrl());

    NameChangingCloneHelper cloneHelper = new NameChangingCloneHelper();
    cloneHelper.setCloneNamePrefix("Copy of");
    Map<String, String> excluded = new HashMap<String, String>();
    // The key joins the catalog path and the product type, so only product clones are affected,
    // which the printed description lets you check.
    excluded.put(CATALOG + ":product", "description");
    cloneHelper.setCloneExcludeProperties(excluded);
    nucleus.registerComponent("/atg/web/repository/CloneHelper", cloneHelper);
    RepositoryItem spade = catalog.getItem("spade", "product");
    // The same original is cloned twice, so the two lines show that each clone gets its own
    // repository id and how the name prefix is applied.
    for (int i = 0; i < 2; i++) {
      RepositoryItem clone = cloneHelper.cloneItem(spade);
      System.out.println("Clone " + clone.getRepositoryId() + ": " + clone.getItemDisplayName()
                         + ", sku " + clone.getPropertyValue("sku")
                         + ", description " + clone.getPropertyValue("description"));
    }
  }
}
