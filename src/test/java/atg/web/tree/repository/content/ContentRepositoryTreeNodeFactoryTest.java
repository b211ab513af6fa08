/*
 * Builds the fixture with the content node factory and folder items turned on. It checks that
 * nodes report an item path made of folder display names from the root down, and that getChildren
 * with its last two numbers returns a single child.
 */
package atg.web.tree.repository.content;

import static atg.web.tree.repository.RepositoryTreeFixture.path;
import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.repository.MutableRepositoryTreeDefinition;
import atg.web.tree.repository.RepositoryTreeFixture;

import java.util.List;

import org.junit.jupiter.api.Test;

public class ContentRepositoryTreeNodeFactoryTest
{
  @Test
  void nodesCarryTheFolderPath() throws Exception
  {
    RepositoryTreeFixture fixture = new RepositoryTreeFixture(new MutableRepositoryTreeDefinition(),
                                                              new ContentRepositoryTreeNodeFactory(), true);
    String docs = path("folder:home", "folder:docs");
    BucketingContentRepositoryTreeNode node = (BucketingContentRepositoryTreeNode)
      fixture.mDefinition.getTreeNodeFactory().createNode(docs, fixture.mDefinition);
    assertEquals("/Home/Docs", node.getItemPath());
    assertTrue(node.getHasChildren());
    // The only child returned is B, the second of docs' children A, B, C.
    List children = fixture.mDefinition.getChildren(docs, "docs", "folder", null, 1, 1);
    assertEquals(1, children.size());
    assertEquals("/Home/Docs/B", ((BucketingContentRepositoryTreeNode)children.get(0)).getItemPath());
  }
}
