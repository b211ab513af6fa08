/*
 * Tests tree definition behaviour through MapTreeDefinition, with roots f1 and d0 and folder f1
 * holding d3, f2, d1 and d2; node paths chain segments of the form $div$type_div_id. The last test
 * layers BucketingTreeImpl on top, where children are sorted by label, grouped into buckets and
 * filtered by asset type.
 */
package atg.web.tree;

import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.sort.LabelSorter;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class BasicTreeDefinitionTest
{
  MapTreeDefinition mDefinition = new MapTreeDefinition(null, "f1", "d0").add("f1", "d3", "f2", "d1", "d2");

  TreeNode node(String pPath) throws Exception
  {
    return mDefinition.getTreeNodeFactory().createNode(pPath, mDefinition);
  }

  @Test
  void hasChildrenAsksEachChildType() throws Exception
  {
    assertTrue(mDefinition.hasChildren(node("$div$folder_div_f1")));
    // f2 was never added as a parent, so it has no children, and neither has the doc d1.
    assertFalse(mDefinition.hasChildren(node("$div$folder_div_f1$div$folder_div_f2")));
    assertFalse(mDefinition.hasChildren(node("$div$folder_div_f1$div$doc_div_d1")));
  }

  @Test
  void nearestPossibleParentGoesUpToAFolder() throws Exception
  {
    assertEquals("f1", mDefinition.getNearestPossibleParent("doc", "$div$folder_div_f1$div$doc_div_d1").getId());
    assertEquals("f2", mDefinition.getNearestPossibleParent("doc", "$div$folder_div_f1$div$folder_div_f2").getId());
    // A doc at the root has no folder on its path, so there is no possible parent.
    assertNull(mDefinition.getNearestPossibleParent("doc", "$div$doc_div_d0"));
  }

  @Test
  void bucketingTreeFiltersSortsAndBuckets() throws Exception
  {
    BucketingTreeImpl tree = new BucketingTreeImpl();
    tree.setTreeDefinition(mDefinition);
    tree.setNodeSorter(new LabelSorter());
    NodeBucketer bucketer = new NodeBucketer();
    bucketer.setBucketSize(3);
    tree.setNodeBucketer(bucketer);
    List buckets = tree.getChildren("$div$folder_div_f1");
    // The children sort to d1, d2, d3, f2, with room for three per bucket. That gives one bucket
    // labelled by its first and last labels and one holding f2.
    assertEquals(2, buckets.size());
    assertEquals("d1 - d3", ((TreeNode) buckets.get(0)).getLabel());
    List last = tree.getChildren(((TreeNode) buckets.get(1)).getPath());
    assertEquals("f2", ((TreeNode) last.get(0)).getId());

    AssetTypeTreeNodeFilter filter = new AssetTypeTreeNodeFilter();
    filter.setAssetTypesToRemove(Arrays.asList("doc"));
    tree.setNodeFilters(new TreeNodeFilter[] { filter });
    List folders = tree.getChildren("$div$folder_div_f1");
    // With docs removed only f2 remains, fewer than a bucket's worth, so it appears directly with
    // no bucket segment in its path.
    assertEquals(1, folders.size());
    assertEquals("$div$folder_div_f1$div$folder_div_f2", ((TreeNode) folders.get(0)).getPath());
  }
}
