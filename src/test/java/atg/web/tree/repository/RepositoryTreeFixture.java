/*
 * Sets up the repository tree tests. It registers an icon registry, an in-memory repository loaded
 * from a definition file, and the given tree definition, configured with folder roots and their
 * children property, all in the global Nucleus. Static and instance helpers build tree paths,
 * asset wrappers and child-name strings for assertions.
 */
package atg.web.tree.repository;

import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.RepositoryItem;
import atg.service.asset.AssetUtils;
import atg.service.asset.AssetWrapper;
import atg.web.service.IconRegistry;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeNodeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The test repository (RepositoryTreeTest.def) registered as /test/Pages, and a tree definition
 * over it: folders are the roots, their children property holds their children.
 */
public class RepositoryTreeFixture
{
  public static final String PAGES = "/test/Pages";

  public InMemoryRepository mPages = new InMemoryRepository();
  public MutableRepositoryTreeDefinition mDefinition;

  /**
   * pFolderItems goes straight to the repository's setFolderItems. The content factory test passes
   * true and the other tests pass false. The definition is configured fully before it is
   * registered.
   */
  public RepositoryTreeFixture(MutableRepositoryTreeDefinition pDefinition, TreeNodeFactory pFactory,
                               boolean pFolderItems) throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    IconRegistry icons = new IconRegistry();
    // Icons are read from each item's "icon" attribute.
    icons.setIconAttribute("icon");
    nucleus.registerComponent("/atg/web/service/IconRegistry", icons);
    mPages.setFolderItems(pFolderItems);
    mPages.setDefinitionFile("atg/web/tree/repository/RepositoryTreeTest.def");
    nucleus.registerComponent(PAGES, mPages);
    mDefinition = pDefinition;
    mDefinition.setRepository(mPages);
    mDefinition.setRootItemTypes(new String[] { "folder" });
    mDefinition.setChildProperties(Collections.singletonMap("folder", "children"));
    mDefinition.setTreeNodeFactory(pFactory);
    nucleus.registerComponent("/test/PagesTreeDefinition", mDefinition);
  }

  /**
   * The tree path through the items given as "type:id", from the root down.
   */
  public static String path(String... pItems)
  {
    // Each item gets a leading entry divider, and its colon is replaced by the inner divider. For
    // example, path("folder:home", "page:a") gives divider, folder, inner divider, home, then
    // divider, page, inner divider, a. No arguments give an empty string.
    StringBuilder path = new StringBuilder();
    for (String item : pItems)
      path.append(TreeNode.sPathEntryDivider).append(item.replace(":", TreeNode.sPathInnerDivider));
    return path.toString();
  }

  public AssetWrapper asset(String pType, String pId) throws Exception
  {
    // Looks the item up by id and type, turns it into an asset URI, and resolves that URI back
    // into the wrapper the definition's asset-based methods take.
    return AssetUtils.getAssetResolver().resolveAsset(AssetUtils.createAssetURI(mPages.getItem(pId, pType)));
  }

  /**
   * The names of the children of the folder pId.
   */
  public String names(String pId) throws Exception
  {
    List<String> names = new ArrayList<String>();
    // Reads the children in the order the repository stores them, so appended children show last.
    for (Object child : (List)mPages.getItem(pId, "folder").getPropertyValue("children"))
      names.add(((RepositoryItem)child).getItemDisplayName());
    return names.toString();
  }
}
