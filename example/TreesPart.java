/*
 * The host's part for the trees: registers a file-system tree over a folder it creates and
 * prints the root's children and those of one folder.
 */
package example;

import atg.nucleus.Nucleus;
import atg.vfs.LocalVirtualFileSystem;
import atg.web.tree.NodeBucketer;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeRegistry;
import atg.web.tree.vfs.MutableVFSTreeDefinition;
import atg.web.tree.vfs.VFSTree;
import atg.web.tree.vfs.VFSTreeNode;
import atg.web.tree.vfs.VFSTreeNodeFactory;
import atg.web.tree.vfs.VFSTreeNodeSorter;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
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
    File root = Files.createTempDirectory("trees").toFile();
    String[] names = { "index.html", "docs/about.html", "docs/faq.html", "docs/notes.txt", "docs/news.html", "images/" };
    for (int i = 0; i < names.length; i++) {
      File file = new File(root, names[i]);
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
    factory.setExtensionsToHide(new String[] { ".html" });
    nucleus.registerComponent("/atg/web/tree/vfs/VFSTreeNodeFactory", factory);
    MutableVFSTreeDefinition definition = new MutableVFSTreeDefinition();
    definition.setFileSystem(files);
    definition.setTreeNodeFactory(factory);
    nucleus.registerComponent("/atg/web/tree/vfs/FilesTreeDefinition", definition);
    VFSTreeNodeSorter sorter = new VFSTreeNodeSorter();
    nucleus.registerComponent("/atg/web/tree/vfs/VFSTreeNodeSorter", sorter);
    NodeBucketer bucketer = new NodeBucketer();
    bucketer.setBucketSize(3);
    nucleus.registerComponent("/atg/web/tree/NodeBucketer", bucketer);
    VFSTree tree = new VFSTree();
    tree.setTreeDefinition(definition);
    tree.setNodeSorter(sorter);
    tree.setNodeBucketer(bucketer);
    nucleus.registerComponent(FILES_TREE, tree);
    TreeRegistry registry = new TreeRegistry();
    HashMap trees = new HashMap();
    trees.put("/atg/web/tree/vfs/FilesSessionTree", FILES_TREE);
    registry.setTreeComponents(trees);
    nucleus.registerComponent("/atg/web/tree/TreeRegistry", registry);

    System.out.println("File tree over " + root + ":");
    printChildren(tree, "", "  ");
    System.out.println("Tree for " + FILES + " html files: " + registry.getSessionTreeComponentName(FILES, "html"));
  }

  /**
   * Prints the children of the node at pPath, and those of each folder and bucket.
   */
  static void printChildren(VFSTree pTree, String pPath, String pIndent) throws Exception
  {
    List children = pTree.getChildren(pPath);
    for (Iterator iter = children.iterator(); iter.hasNext();) {
      TreeNode node = (TreeNode) iter.next();
      boolean folder = node.getIsBucket() || ((VFSTreeNode) node).getIsFolder();
      System.out.println(pIndent + node.getLabel() + (node.getIsBucket() ? " (bucket)" : " (" + node.getType() + ")")
                         + (node.getIconName() == null ? "" : " icon " + node.getIconName().getUrl()));
      if (folder)
        printChildren(pTree, node.getPath(), pIndent + "  ");
    }
  }
}
