/*
 * The host's part for view mapping: registers the view-mapping repository with the example's
 * modes, mappings and property views (ViewMappingData.def) and a DefaultViewMappingFactory with
 * the four item mappers, then maps one catalog product in edit mode and prints the property view
 * chosen for each of its properties.
 */
package example;

import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.Repository;
import atg.servlet.DynamoHttpServletRequest;
import atg.web.viewmapping.BeanItemMapper;
import atg.web.viewmapping.ComponentItemMapper;
import atg.web.viewmapping.DefaultViewMappingFactory;
import atg.web.viewmapping.ItemMapper;
import atg.web.viewmapping.MappedItem;
import atg.web.viewmapping.MappedItemView;
import atg.web.viewmapping.MappedPropertyView;
import atg.web.viewmapping.RepositoryItemMapper;
import atg.web.viewmapping.Util;
import atg.web.viewmapping.VirtualFileItemMapper;

import java.io.InputStreamReader;
import java.util.Iterator;

import org.springframework.mock.web.MockHttpServletRequest;

/**
 * View mapping, as the host joins it.
 */
public class ViewMappingPart
{
  static final String FACTORY = "/atg/web/viewmapping/ViewMappingFactory";

  public static void run() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    InMemoryRepository views = new InMemoryRepository();
    // The definition file is set before registration, and the mode, mapping and view data are
    // loaded only after the repository is registered at the path ItemMapper names.
    views.setDefinitionFile("atg/web/viewmapping/ViewMappingRepository.def");
    nucleus.registerComponent(ItemMapper.VIEW_MAPPING_REPOSITORY_PATH, views);
    // The data is read from the classpath root as UTF-8.
    views.loadDefinition(new InputStreamReader(ViewMappingPart.class.getResourceAsStream("/ViewMappingData.def"), "UTF-8"));

    DefaultViewMappingFactory factory = new DefaultViewMappingFactory();
    factory.setItemMappers(new ItemMapper[] { new ComponentItemMapper(), new BeanItemMapper(),
                                              new VirtualFileItemMapper(), new RepositoryItemMapper() });
    nucleus.registerComponent(FACTORY, factory);

    // This catalog and its spade are registered by ServicesPart, so Host must run that part first.
    Repository catalog = (Repository) nucleus.resolveName(ServicesPart.CATALOG);
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(new MockHttpServletRequest());
    // The spade is mapped in edit mode with the other arguments left null; the request wraps a
    // bare mock and is not made the current request.
    ItemMapper mapper = factory.createItemMapper(request, null, catalog.getItem("spade", "product"),
                                                 "edit", null, null, "AssetManager", null, null);
    MappedItem item = factory.createMappedItem(mapper);
    // Util looks WebUI up through JNDI, which NucleusContextFactory answers from the registry
    // ServicesPart filled, where WebUI was registered with /WebUI.
    System.out.println("Context root of WebUI, through JNDI: " + Util.getWebAppContext("WebUI"));
    // Only the first item view of the mapped spade is printed, followed by the property view
    // chosen for each of its properties.
    MappedItemView view = (MappedItemView) item.getItemViews().get(0);
    System.out.println("Item view of the spade in edit mode: " + view.getName() + " at " + view.getUri());
    for (Iterator i = view.getPropertyViews().iterator(); i.hasNext(); ) {
      MappedPropertyView pv = (MappedPropertyView) i.next();
      System.out.println("  " + pv.getPropertyName() + ": " + pv.getName() + " at " + pv.getUri());
    }
  }
}
