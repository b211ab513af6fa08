/*
 * Tests browsing a file-system tree. Roots come back folders first and then files, carrying
 * labels, icons, folder flags and child flags. A bucketer groups children once they outnumber its
 * bucket size, and an unknown node path throws.
 */
package atg.web.tree.vfs;

import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.NodeBucketer;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class VFSTreeTest
{
  @TempDir
  File mRoot;

  /**
   * Joins labels with commas and no brackets or spaces, so "docs,z" means two nodes.
   */
  static String labels(List pNodes)
  {
    StringBuilder labels = new StringBuilder();
    for (int i = 0; i < pNodes.size(); i++)
      labels.append(i == 0 ? "" : ",").append(((TreeNode) pNodes.get(i)).getLabel());
    return labels.toString();
  }

  @Test
  void listsRootsFoldersFirstThenFolderChildren() throws Exception
  {
    VFSFixture fixture = new VFSFixture(mRoot, "b.html", "a.txt", "z/", "docs/x.html");
    List roots = fixture.mTree.getChildren("");
    // Folders docs and z come before the files, and b.html shows as "b" because its extension is
    // hidden.
    assertEquals("docs,z,a.txt,b", labels(roots));
    VFSTreeNode b = (VFSTreeNode) roots.get(3);
    // The path keeps the full file name even though the label drops ".html".
    assertEquals("$div$html_div_/b.html", b.getPath());
    assertEquals("html.png", b.getIconName().getRelativeUrl());
    assertTrue(((VFSTreeNode) roots.get(0)).getIsFolder());
    assertTrue(((TreeNode) roots.get(0)).getHasChildren());
    // Z is an empty folder, so it reports no children.
    assertFalse(((TreeNode) roots.get(1)).getHasChildren());
    assertEquals("x", labels(fixture.mTree.getChildren(((TreeNode) roots.get(0)).getPath())));
  }

  @Test
  void bucketsMoreChildrenThanABucketHolds() throws Exception
  {
    VFSFixture fixture = new VFSFixture(mRoot, "d/c.txt", "d/a.txt", "d/b.txt", "e.txt", "f.txt");
    NodeBucketer bucketer = new NodeBucketer();
    bucketer.setBucketSize(2);
    fixture.mTree.setNodeBucketer(bucketer);
    List buckets = fixture.mTree.getChildren(fixture.node("/d").getPath());
    // Folder d has three files, so with bucket size 2 they split into "a.txt - b.txt" and "c.txt -
    // c.txt".
    assertEquals("a.txt - b.txt,c.txt - c.txt", labels(buckets));
    TreeNode second = (TreeNode) buckets.get(1);
    assertTrue(second.getIsBucket());
    assertEquals("c.txt", labels(fixture.mTree.getChildren(second.getPath())));
    List rootBuckets = fixture.mTree.getChildren("");
    // The root holds folder d and two files. Folder first, that makes d, e.txt, f.txt, and bucket
    // size 2 splits them into two buckets.
    assertEquals("d - e.txt,f.txt - f.txt", labels(rootBuckets));
    assertEquals("f.txt", labels(fixture.mTree.getChildren(((TreeNode) rootBuckets.get(1)).getPath())));
  }

  @Test
  void unknownNodePathFails() throws Exception
  {
    VFSFixture fixture = new VFSFixture(mRoot, "a.txt");
    // The path has node-path form but names nothing that exists.
    assertThrows(TreeException.class, () -> fixture.mTree.getChildren("$div$folder_div_/nothing"));
  }
}
