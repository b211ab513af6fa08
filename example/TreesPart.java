/*
 * The host's part for the trees: registers a file-system tree over a folder it creates and
 * prints its nodes, then the component-container tree, printing the components under /atg/web.
 */
package example;

import atg.nucleus.GenericContext;
import atg.service.asset.AssetUtils;
import atg.vfs.VirtualPath;
import atg.nucleus.Nucleus;
import atg.ui.component.model.ComponentManager;
import atg.web.tree.BasicTreeNodeFactory;
import atg.vfs.LocalVirtualFileSystem;
import atg.web.tree.NodeBucketer;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeRegistry;
import atg.web.tree.nucleus.NucleusTreeDefinition;
import atg.web.tree.vfs.MutableVFSTreeDefinition;
import atg.web.tree.vfs.VFSTree;
import atg.web.tree.vfs.VFSTreeNode;
import atg.web.tree.vfs.VFSTreeNodeFactory;
import atg.web.tree.vfs.VFSTreeNodeSorter;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Trees, as the host joins them.
 */
public class TreesPart
{
  static final String FILES = "/atg/example/Files";
  static final String FILES_TREE = "/atg/web/tree/vfs/FilesTree";

  public static void run() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    // A fresh temporary folder each run, so the tree starts from exactly the entries listed next.
    File root = Files.createTempDirectory("trees").toFile();
    // A name ending in a slash becomes an empty folder, any other a file whose content is its own
    // name; docs gets four files and images none.
    String[] names = { "index.html", "docs/about.html", "docs/faq.html", "docs/notes.txt", "docs/news.html", "images/" };
    for (int i = 0; i < names.length; i++) {
      File file = new File(root, names[i]);
      // Creates docs before its first file; for top-level names the parent is the root, which
      // already exists.
      file.getParentFile().mkdirs();
      if (names[i].endsWith("/"))
        file.mkdirs();
      else {
        FileWriter out = new FileWriter(file);
        out.write(names[i]);
        out.close();
      }
    }
    LocalVirtualFileSystem files = new LocalVirtualFileSystem();
    files.setLocalPath(root);
    nucleus.registerComponent(FILES, files);

    // the file-system tree's configuration: definition, node factory, sorter and bucketer
    VFSTreeNodeFactory factory = new VFSTreeNodeFactory();
    // .html is the only extension listed, and docs/notes.txt is the one file outside it, so the
    // printout shows a file of each kind.
    factory.setExtensionsToHide(new String[] { ".html" });
    nucleus.registerComponent("/atg/web/tree/vfs/VFSTreeNodeFactory", factory);
    MutableVFSTreeDefinition definition = new MutableVFSTreeDefinition();
    definition.setFileSystem(files);
    definition.setTreeNodeFactory(factory);
    nucleus.registerComponent("/atg/web/tree/vfs/FilesTreeDefinition", definition);
    VFSTreeNodeSorter sorter = new VFSTreeNodeSorter();
    nucleus.registerComponent("/atg/web/tree/vfs/VFSTreeNodeSorter", sorter);
    NodeBucketer bucketer = new NodeBucketer();
    // docs holds four entries, one over this size, while the root holds three (index.html, docs,
    // images), equal to it, so the two levels sit on either side of the limit.
    bucketer.setBucketSize(3);
    nucleus.registerComponent("/atg/web/tree/NodeBucketer", bucketer);
    VFSTree tree = new VFSTree();
    tree.setTreeDefinition(definition);
    tree.setNodeSorter(sorter);
    tree.setNodeBucketer(bucketer);
    nucleus.registerComponent(FILES_TREE, tree);
    // A new registry replaces any at this path; RepositoryTreePart, which Host runs later,
    // resolves it there and adds its own tree to the same map.
    TreeRegistry registry = new TreeRegistry();
    HashMap trees = new HashMap();
    trees.put("/atg/web/tree/vfs/FilesSessionTree", FILES_TREE);
    registry.setTreeComponents(trees);
    nucleus.registerComponent("/atg/web/tree/TreeRegistry", registry);

    System.out.println("File tree over " + root + ":");
    printChildren(tree, "", "  ");
    // Asks by file-system path and the type html; the next lines ask again by an asset URI built
    // for /index.html.
    System.out.println("Tree for " + FILES + " html files: " + registry.getSessionTreeComponentName(FILES, "html"));
    String indexURI = AssetUtils.createAssetURI(files.getFile(new VirtualPath("/index.html", "/")));
    System.out.println("Tree for " + indexURI + ": " + registry.getSessionTreeComponentName(indexURI));

    // the component-container tree
    ComponentManager componentManager = new ComponentManager();
    // This is the path ActionEventExpressionContext falls back to when no component manager is set
    // on it.
    nucleus.registerComponent("/atg/devtools/ComponentManager", componentManager);
    nucleus.registerComponent("/atg/web/tree/BasicTreeNodeFactory", new BasicTreeNodeFactory());
    nucleus.registerComponent("/atg/web/tree/NucleusTreeNodeFactory", new BasicTreeNodeFactory());
    NucleusTreeDefinition nucleusTree = new NucleusTreeDefinition();
    nucleusTree.setComponentManager(componentManager);
    nucleus.registerComponent("/atg/web/tree/nucleus/NucleusTreeDefinition", nucleusTree);
    // Naming contexts are registered before listing, so each container path below / resolves to a
    // component when the tree definition walks it.
    registerContexts(nucleus, "/");
    System.out.println("Components under /atg/web:");
    List components = nucleusTree.getChildren(null, "/atg/web", null, null, 0, -1);
    for (Iterator iter = components.iterator(); iter.hasNext();) {
      TreeNode node = (TreeNode) iter.next();
      System.out.println("  " + node.getLabel() + " (" + nucleusTree.getDisplayNameForType(node.getType()) + ")"
                         + (nucleusTree.hasChildren(node) ? ", has children" : ""));
    }
  }

  /**
   * Registers a naming context for each name below pPath under which
   * components are registered, as the container has one for each.
   */
  static void registerContexts(Nucleus pNucleus, String pPath) throws Exception
  {
    // Each configured name below pPath that resolves to nothing gets an empty GenericContext;
    // names that already resolve keep their component, recursion goes into every name either way,
    // and it ends where a path has no configurations below it.
    Enumeration names = pNucleus.getConfigurations(pPath).elements();
    while (names.hasMoreElements()) {
      String name = (String) names.nextElement();
      if (pNucleus.resolveName(name) == null)
        pNucleus.registerComponent(name, new GenericContext());
      registerContexts(pNucleus, name);
    }
  }

  /**
   * Prints the children of the node at pPath, and those of each folder and bucket.
   */
  static void printChildren(VFSTree pTree, String pPath, String pIndent) throws Exception
  {
    List children = pTree.getChildren(pPath);
    for (Iterator iter = children.iterator(); iter.hasNext();) {
      TreeNode node = (TreeNode) iter.next();
      // A bucket counts as a folder; the || short-circuits, so the cast to VFSTreeNode is reached
      // only for nodes that are not buckets.
      boolean folder = node.getIsBucket() || ((VFSTreeNode) node).getIsFolder();
      System.out.println(pIndent + node.getLabel() + (node.getIsBucket() ? " (bucket)" : " (" + node.getType() + ")")
                         + (node.getIconName() == null ? "" : " icon " + node.getIconName().getUrl()));
      if (folder)
        printChildren(pTree, node.getPath(), pIndent + "  ");
    }
  }
}
