/*
 * Tests the view mapping factory against repositories, beans, components and virtual files set up
 * once in a static method. The factory's mapper array decides which mapper takes an object. The
 * tests then check which repository item mapping and default property view each mode yields, and
 * how a filter hides item views. They also cover a web-app context lookup and the bean info of the
 * generated property view class. All tests share the static repositories, factory and request.
 */
package atg.web.viewmapping;

import static org.junit.jupiter.api.Assertions.*;

import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.GenericContext;
import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.RepositoryItem;
import atg.service.webappregistry.WebApp;
import atg.service.webappregistry.WebAppRegistry;
import atg.servlet.DynamoHttpServletRequest;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualPath;
import atg.vfs.repository.RepositoryVirtualFileSystem;
import atg.web.viewmapping.r2j.PropertyView;
import atg.web.viewmapping.r2j._PropertyView_Impl;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class ViewMappingTest
{
  static InMemoryRepository sContent = new InMemoryRepository();
  static RepositoryItem sArticle;
  static RepositoryVirtualFileSystem sFiles = new RepositoryVirtualFileSystem();
  static DefaultViewMappingFactory sFactory = new DefaultViewMappingFactory();
  /**
   * Wraps a Spring mock request, so the factory can run without a servlet container.
   */
  static DynamoHttpServletRequest sRequest = new DynamoHttpServletRequest(new MockHttpServletRequest());

  @BeforeAll
  static void registerRepositories() throws Exception
  {
    // The view repository is registered at the path the mappers read before Views.def is loaded
    // into it. The content repository is registered before article a1 is read. The file system
    // exposes article items as files.
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    InMemoryRepository views = new InMemoryRepository();
    views.setDefinitionFile("atg/web/viewmapping/ViewMappingRepository.def");
    nucleus.registerComponent(ItemMapper.VIEW_MAPPING_REPOSITORY_PATH, views);
    views.loadDefinition(new InputStreamReader(ViewMappingTest.class.getResourceAsStream("Views.def"), "UTF-8"));
    sContent.setDefinitionFile("atg/web/viewmapping/Content.def");
    nucleus.registerComponent("/test/Content", sContent);
    sArticle = sContent.getItem("a1", "article");
    sFiles.setRepository(sContent);
    sFiles.setFileTypes(new String[] { "article" });
    nucleus.registerComponent("/test/Files", sFiles);
    nucleus.registerComponent("/test/Context", new GenericContext());
    // Order matters: the factory picks among capable mappers by position. Repository items land on
    // the last mapper, and other objects on an earlier one that accepts them.
    sFactory.setItemMappers(new ItemMapper[] { new ComponentItemMapper(), new BeanItemMapper(),
                                               new VirtualFileItemMapper(), new RepositoryItemMapper() });
  }

  /**
   * Maps an object in the given mode, and every other factory argument stays fixed for all tests.
   */
  static ItemMapper map(Object pItem, String pMode) throws ItemMappingException
  {
    return sFactory.createItemMapper(sRequest, null, pItem, pMode, null, null, "AM", null, null);
  }

  /**
   * Asks for the default view of one property in the mapper's own mode. pComponent and pFamily
   * select a view for elements of a container property. Returns null when no view matches.
   */
  static String view(ItemMapper pMapper, String pProperty, boolean pComponent, String pFamily) throws Exception
  {
    PropertyView view = pMapper.findDefaultPropertyView(pMapper.getItemDynamicBeanInfo().getPropertyDescriptor(pProperty),
                                                        pMapper.getMappingMode().getId(), pComponent, pFamily);
    return (view == null) ? null : view.getId();
  }

  @Test
  void lastMapperThatCanMapAnObjectIsConfiguredForIt() throws Exception
  {
    ItemMapper item = map(sArticle, "view");
    assertEquals(RepositoryItemMapper.class, item.getClass());
    assertEquals("/test/Content", item.getItemPath());
    assertEquals("article", item.getItemName());
    assertEquals("Repository Item", item.getItemType());
    assertNotNull(item.getItemDynamicBeanInfo().getPropertyDescriptor("rating"));

    // A Date fits none of the later mappers, so the bean mapper takes it, with the class name as
    // its item path.
    ItemMapper bean = map(new Date(), "view");
    assertEquals(BeanItemMapper.class, bean.getClass());
    assertEquals("java.util.Date", bean.getItemPath());
    assertNotNull(bean.getItemDynamicBeanInfo().getPropertyDescriptor("time"));

    assertThrows(ItemMappingException.class, () -> map(null, "view"));
    // With the bean mapper first and the component mapper last, the registered component is mapped
    // as a Component.
    DefaultViewMappingFactory componentsFirst = new DefaultViewMappingFactory();
    componentsFirst.setItemMappers(new ItemMapper[] { new BeanItemMapper(), new ComponentItemMapper() });
    ItemMapper component = componentsFirst.createItemMapper(sRequest, null, Nucleus.getGlobalNucleus().resolveName("/test/Context"),
                                                            "view", null, null, "AM", null, null);
    assertEquals("Component", component.getItemType());
    assertNotNull(component.getItemDynamicBeanInfo().getPropertyDescriptor("absoluteName"));
    // A Date still goes to the bean mapper, because the component mapper, though last, does not
    // take it.
    assertEquals(BeanItemMapper.class,
                 componentsFirst.createItemMapper(sRequest, null, new Date(), "view", null, null, "AM", null, null).getClass());

    // The file at "/a1" is article a1, seen through the repository file system. Its item path is
    // the file system and its item name is the item type.
    VirtualFile file = sFiles.getFile(new VirtualPath("/a1", "/"));
    ItemMapper files = map(file, "view");
    assertEquals("File", files.getItemType());
    assertEquals("/test/Files", files.getItemPath());
    assertEquals("article", files.getItemName());
    assertNotNull(files.getItemDynamicBeanInfo().getPropertyDescriptor("fileSystem"));
  }

  @Test
  void mapperForPathAndType() throws Exception
  {
    // This overload maps by path and type instead of by object. Repository path plus type, class
    // name, component path and file-system path each select a different mapper.
    assertEquals(RepositoryItemMapper.class, mapperFor("/test/Content", "person").getClass());
    assertEquals(BeanItemMapper.class, mapperFor("java.util.Date", null).getClass());
    assertEquals(ComponentItemMapper.class, mapperFor("/test/Context", null).getClass());
    assertEquals(VirtualFileItemMapper.class, mapperFor("/test/Files", "article").getClass());
    assertNotNull(mapperFor("/test/Content", "person").getItemDynamicBeanInfo().getPropertyDescriptor("name"));
    assertNotNull(mapperFor("/test/Context", null).getItemDynamicBeanInfo().getPropertyDescriptor("absoluteName"));
  }

  static ItemMapper mapperFor(String pPath, String pType) throws ItemMappingException
  {
    return sFactory.createItemMapper(sRequest, null, pPath, pType, "view", null, null, "AM", null, null);
  }

  @Test
  void unmappableItemsAndUnknownRepositoryFail()
  {
    // No mapper takes an unknown path.
    assertThrows(ItemMappingException.class, () -> mapperFor("/no/Such", "x"));
    DefaultViewMappingFactory repositoriesOnly = new DefaultViewMappingFactory();
    repositoriesOnly.setItemMappers(new ItemMapper[] { new RepositoryItemMapper() });
    // A plain string cannot be mapped by the repository mapper alone.
    assertThrows(ItemMappingException.class,
                 () -> repositoriesOnly.createItemMapper(sRequest, null, "text", "view", null, null, "AM", null, null));
    RepositoryItemMapper mapper = new RepositoryItemMapper();
    mapper.setItemPath("/no/Such");
    // The repository path is checked only when initialize runs, not when it is set.
    assertThrows(ItemMappingException.class, mapper::initialize);
  }

  @Test
  void itemMappingOfDescriptorParentOrDefaultInModeOrFallback() throws Exception
  {
    // The article maps to documents in both view and edit modes, while the person ann maps to
    // content.
    assertEquals("documents", ((RepositoryItemMapper) map(sArticle, "view")).getRepositoryItemMapping().getId());
    assertEquals("documents", ((RepositoryItemMapper) map(sArticle, "edit")).getRepositoryItemMapping().getId());
    RepositoryItem ann = sContent.getItem("ann", "person");
    assertEquals("content", ((RepositoryItemMapper) map(ann, "view")).getRepositoryItemMapping().getId());
  }

  @Test
  void defaultPropertyViews() throws Exception
  {
    ItemMapper mapper = map(sArticle, "view");
    // Title and status share the string view. References get person or item views, and lists get
    // list views by element type.
    assertEquals("str", view(mapper, "title", false, null));
    assertEquals("str", view(mapper, "status", false, null));
    assertEquals("person", view(mapper, "owner", false, null));
    assertEquals("item", view(mapper, "parent", false, null));
    assertEquals("docList", view(mapper, "related", false, null));
    assertEquals("enumList", view(mapper, "tags", false, null));
    // Asking for a component view in the list family gives the element view of tags, not its list
    // view.
    assertEquals("enumElement", view(mapper, "tags", true, "list"));
    assertEquals("double", view(mapper, "rating", false, null));
    ItemMapper editor = map(sArticle, "edit");
    // Edit mode has its own title view, but owner keeps the same person view as in view mode.
    assertEquals("strEdit", view(editor, "title", false, null));
    assertEquals("person", view(editor, "owner", false, null));
    // print mode has no container view for lists of enums, so they get the plain list view
    DynamicPropertyDescriptor tags = mapper.getItemDynamicBeanInfo().getPropertyDescriptor("tags");
    assertEquals("printList", mapper.findDefaultPropertyView(tags, "print", false, null).getId());
    DynamicPropertyDescriptor related = mapper.getItemDynamicBeanInfo().getPropertyDescriptor("related");
    // In print mode, a list of document references gets its own print view.
    assertEquals("printDocList", mapper.findDefaultPropertyView(related, "print", false, null).getId());
  }

  @Test
  void mappedItemShowsViewsThatTheFilterAccepts() throws Exception
  {
    MappedItem item = sFactory.createMappedItem(map(sArticle, "view"));
    // The first item view and its first property view come from the view data loaded from
    // Views.def.
    MappedItemView view = (MappedItemView) item.getItemViews().get(0);
    assertEquals("/page.jsp", view.getUri());
    MappedPropertyView title = (MappedPropertyView) view.getPropertyViews().get(0);
    assertEquals("title", title.getPropertyName());
    assertEquals("/title.jsp", title.getUri());
    BooleanPropertyItemViewMappingFilter filter = new BooleanPropertyItemViewMappingFilter();
    // The filter rejects views until setAccept(true), so the list goes from empty to one view.
    item.setItemViewMappingFilter(filter);
    assertTrue(item.getItemViews().isEmpty());
    filter.setAccept(true);
    assertEquals(1, item.getItemViews().size());
    // A mode with no mappings gives a mapped item with no views.
    assertTrue(sFactory.createMappedItem(map(sArticle, "no such mode")).getItemViews().isEmpty());
  }

  @Test
  void webAppContextThroughNaming() throws Exception
  {
    // Registered at the path the lookup uses, so Util can find the web app by name. An unknown
    // name gives null.
    WebAppRegistry registry = new WebAppRegistry();
    registry.registerWebApp(new WebApp("Tools", "/tools"));
    Nucleus.getGlobalNucleus().registerComponent("/atg/registry/webappregistry/ServletContextWebAppRegistry", registry);
    assertEquals("/tools", Util.getWebAppContext("Tools"));
    assertNull(Util.getWebAppContext("Other"));
  }

  @Test
  void introspectorReadsBeanInfoAndHomesWrapItems() throws Exception
  {
    // Reads the enumElement property view straight from the view repository, which is registered
    // at the mappers' path.
    RepositoryItem item = ((InMemoryRepository) Nucleus.getGlobalNucleus().resolveName(ItemMapper.VIEW_MAPPING_REPOSITORY_PATH))
      .getItem("enumElement", "propertyView");
    // The repository homes wrap the raw item in the generated PropertyView type.
    PropertyView view = (PropertyView) map(sArticle, "view").getRepositoryHomes().getPropertyViewHome()
      .wrapRepositoryItems(Arrays.asList(item)).iterator().next();
    // Walks the generated class's bean info. isComponentPropertyView carries the type name
    // attribute "boolean" and reads true for enumElement, and mode reads back as the view mode.
    for (PropertyDescriptor pd : Introspector.getBeanInfo(_PropertyView_Impl.class).getPropertyDescriptors()) {
      if (pd.getName().equals("isComponentPropertyView")) {
        assertEquals("boolean", pd.getValue("atg.datamodel.TypeName"));
        assertEquals(Boolean.TRUE, pd.getReadMethod().invoke(view));
      }
      if (pd.getName().equals("mode"))
        assertEquals("view", ((atg.web.viewmapping.r2j.MapMode) pd.getReadMethod().invoke(view)).getId());
    }
  }
}
