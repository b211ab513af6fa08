/*
 * Checks TreeNode path handling. It covers a parent chain built from a path that runs through a
 * bucket, and paths of bucket, plain and fake nodes that BasicTreeNodeFactory reads back into node
 * info.
 */
package atg.web.tree;

import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.vfs.VFSFixture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TreeNodeTest
{
  @Test
  void parentsSkipBuckets(@TempDir File pRoot) throws Exception
  {
    VFSFixture fixture = new VFSFixture(pRoot, "docs/a.html");
    TreeNode file = fixture.node("/docs/a.html");
    // A file node's path is a single segment, with html as its type and its full path as its id.
    assertEquals("$div$html_div_/docs/a.html", file.getPath());
    // the file shown in a bucket of its folder
    file.setPath("$div$folder_div_/docs$div$bucket_div_html_div_0_div_5_div_folder_div_/docs" + file.getPath());
    // The bucket segment carries the child type, start 0, size 5 and the folder as parent.
    // getNonBucketParent skips it to reach the folder, which is labelled with its last name, docs.
    assertTrue(file.getParent().getIsBucket());
    TreeNode folder = file.getNonBucketParent();
    assertEquals("/docs", folder.getId());
    assertEquals("docs", folder.getLabel());
  }

  @Test
  void bucketAndFakeEntriesReadBack()
  {
    BasicTreeNodeFactory factory = new BasicTreeNodeFactory();
    TreeNode bucket = new TreeNode();
    bucket.setIsBucket(true);
    bucket.setType("doc");
    bucket.setStartingIndex(20);
    bucket.setBucketSize(10);
    bucket.setParentType("folder");
    bucket.setParentId("f1");
    // Bucket fields that createNodePath writes into the path come back from createNodeInfo.
    TreeNode info = factory.createNodeInfo(factory.createNodePath("$div$folder_div_f1", bucket));
    assertTrue(info.getIsBucket());
    assertEquals(20, info.getStartingIndex());
    assertEquals(10, info.getBucketSize());
    assertEquals("f1", info.getParentId());

    TreeNode book = new TreeNode();
    book.setType("book");
    book.setSuperTypes(new ArrayList(Arrays.asList("book", "media")));
    book.setId("b3");
    book.initializePath(null);
    // With no parent path, the node's path is just its own segment, using its type and not its
    // supertypes.
    assertEquals("$div$book_div_b3", book.getPath());
    assertEquals("book", factory.createNodeInfo(book.getPath()).getType());

    TreeNode fake = factory.createFakeNode("Recent", "recent", new MapTreeDefinition(null));
    assertTrue(TreeNode.isFakeNode(fake.getPath()));
    assertTrue(factory.createNodeInfo(fake.getPath()).getIsFake());
  }
}
