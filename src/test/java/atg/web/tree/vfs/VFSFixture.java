/*
 * Builds a file tree over a temporary folder. It writes the requested files and folders, registers
 * a local virtual file system, and registers an icon registry with an html icon. It then wires a
 * node factory that hides the .html extension, the mutable definition, and a tree with the
 * file-system sorter. node turns a file path into the tree node the tests feed back into the
 * definition.
 */
package atg.web.tree.vfs;

import atg.nucleus.Nucleus;
import atg.service.asset.AssetUtils;
import atg.vfs.LocalVirtualFileSystem;
import atg.vfs.VirtualPath;
import atg.web.service.IconRegistry;
import atg.web.tree.TreeNode;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

/**
 * A folder of files (names ending in "/" are folders) shown as the file-system tree
 * /test/tree/FilesTree over /test/tree/Files, hiding ".html" and with an icon for html files.
 */
public class VFSFixture
{
  public static final String FILES = "/test/tree/Files";

  public LocalVirtualFileSystem mFiles = new LocalVirtualFileSystem();
  public MutableVFSTreeDefinition mDefinition = new MutableVFSTreeDefinition();
  public VFSTree mTree = new VFSTree();

  public VFSFixture(File pRoot, String... pNames) throws Exception
  {
    // A name ending in "/" becomes a folder. Any other name becomes a file whose content is its
    // own name, which the tests read back.
    for (int i = 0; i < pNames.length; i++) {
      File file = new File(pRoot, pNames[i]);
      // Parent folders are made first, so names like "docs/x.html" work without listing "docs/".
      file.getParentFile().mkdirs();
      if (pNames[i].endsWith("/"))
        file.mkdirs();
      else {
        FileWriter out = new FileWriter(file);
        out.write(pNames[i]);
        out.close();
      }
    }
    mFiles.setLocalPath(pRoot);
    Nucleus.getGlobalNucleus().registerComponent(FILES, mFiles);
    IconRegistry icons = new IconRegistry();
    IconRegistry.IconUrl icon = icons.new IconUrl();
    icon.setRelativeUrl("html.png");
    HashMap types = new HashMap();
    types.put("html", icon);
    // Icons are keyed first by the file-system component path, then by file type.
    icons.getIconMap().put(FILES, types);
    VFSTreeNodeFactory factory = new VFSTreeNodeFactory();
    // Hides the extension in labels, so b.html is labelled "b" while its path keeps ".html".
    factory.setExtensionsToHide(new String[] { ".html" });
    mDefinition.setIconRegistry(icons);
    mDefinition.setTreeNodeFactory(factory);
    mDefinition.setFileSystem(mFiles);
    mTree.setTreeDefinition(mDefinition);
    mTree.setNodeSorter(new VFSTreeNodeSorter());
    Nucleus.getGlobalNucleus().registerComponent("/test/tree/FilesTree", mTree);
  }

  /**
   * The node of the file at pPath.
   */
  public TreeNode node(String pPath) throws Exception
  {
    // The path uses "/" as its separator. The node is created with null as its first argument.
    String uri = AssetUtils.createAssetURI(mFiles.getFile(new VirtualPath(pPath, "/")));
    return mDefinition.getTreeNodeFactory().createNode(null, uri, mDefinition);
  }
}
