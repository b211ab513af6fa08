/*
 * The host's part for the repository trees: registers a repository of folders and articles
 * loaded from RepositoryTreePart.def and a tree over it, prints the tree with each node's folder
 * path, moves one article and prints the folder it went to.
 */
package example;

import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.web.tree.BucketingTreeImpl;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeRegistry;
import atg.web.tree.repository.MutableRepositoryTreeDefinition;
import atg.web.tree.repository.content.BucketingContentRepositoryTreeNode;
import atg.web.tree.repository.content.ContentRepositoryTreeNodeFactory;
import atg.web.tree.sort.LabelSorter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Repository trees, as the host joins them.
 */
public class RepositoryTreePart
{
  static final String PAGES = "/atg/example/Pages";
  static final String PAGES_TREE = "/atg/web/tree/repository/PagesTree";
  static final String REGISTRY = "/atg/web/tree/TreeRegistry";

  public static void run() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    InMemoryRepository pages = new InMemoryRepository();
    pages.setFolderItems(true);
    pages.setDefinitionFile("RepositoryTreePart.def");
    nucleus.registerComponent(PAGES, pages);

    // the repository tree's configuration: node factory, definition and tree
    ContentRepositoryTreeNodeFactory factory = new ContentRepositoryTreeNodeFactory();
    nucleus.registerComponent("/atg/web/tree/repository/ContentRepositoryTreeNodeFactory", factory);
    MutableRepositoryTreeDefinition definition = new MutableRepositoryTreeDefinition();
    definition.setRepository(pages);
    definition.setRootItemTypes(new String[] { "folder" });
    HashMap childProperties = new HashMap();
    childProperties.put("folder", "contents");
    definition.setChildProperties(childProperties);
    definition.setTreeNodeFactory(factory);
    nucleus.registerComponent("/atg/web/tree/repository/PagesTreeDefinition", definition);
    BucketingTreeImpl tree = new BucketingTreeImpl();
    tree.setTreeDefinition(definition);
    tree.setNodeSorter(new LabelSorter());
    nucleus.registerComponent(PAGES_TREE, tree);
    TreeRegistry registry = (TreeRegistry)nucleus.resolveName(REGISTRY);
    if (registry == null)
      registry = new TreeRegistry();
    registry.getTreeComponents().put("/atg/web/tree/repository/PagesSessionTree", PAGES_TREE);
    nucleus.registerComponent(REGISTRY, registry);

    System.out.println("Repository tree over " + PAGES + ":");
    printChildren(tree, "", "  ");
    System.out.println("Tree for " + PAGES + " articles: " + registry.getSessionTreeComponentName(PAGES, "article"));
    // tree paths: each entry is the divider, then type and id
    String site = TreeNode.sPathEntryDivider + "folder" + TreeNode.sPathInnerDivider + "site";
    String news = site + TreeNode.sPathEntryDivider + "folder" + TreeNode.sPathInnerDivider + "news";
    String moved = definition.moveAsset(site + TreeNode.sPathEntryDivider + "article" + TreeNode.sPathInnerDivider + "about",
                                        news, false);
    System.out.println("After moving About us into News, News holds:");
    printChildren(tree, TreeNode.getParentPath(moved), "  ");
  }

  /**
   * Prints the nodes under pPath with their folder paths, each folder followed by its own nodes.
   */
  static void printChildren(BucketingTreeImpl pTree, String pPath, String pIndent) throws Exception
  {
    List children = pTree.getChildren(pPath);
    for (Iterator iter = children.iterator(); iter.hasNext(); ) {
      BucketingContentRepositoryTreeNode node = (BucketingContentRepositoryTreeNode)iter.next();
      System.out.println(pIndent + node.getLabel() + " (" + node.getItemPath() + ")");
      if (node.getHasChildren())
        printChildren(pTree, node.getPath(), pIndent + "  ");
    }
  }
}
