/*
 * Tests a mutable repository-backed tree definition over the fixture's folder and page items. One
 * test browses the tree through a bucketing tree and a tree registry; the others change the tree
 * by node path or by asset wrapper. JUnit builds a new instance for each test, so every test
 * starts from the fixture's freshly loaded repository. Results are checked by reading each
 * folder's children property through the fixture rather than through the tree.
 */
package atg.web.tree.repository;

import static atg.web.tree.repository.RepositoryTreeFixture.PAGES;
import static atg.web.tree.repository.RepositoryTreeFixture.path;
import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.BucketingTreeImpl;
import atg.web.tree.CannotDeleteNonEmptyContainerException;
import atg.web.tree.NoParentToRemoveFromException;
import atg.web.tree.NodeBucketer;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;
import atg.web.tree.TreeRegistry;
import atg.web.tree.sort.LabelSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

public class RepositoryTreeDefinitionTest
{
  static final String HOME = "folder:home";
  static final String DOCS = "folder:docs";
  static final String ARCHIVE = "folder:archive";

  /**
   * The false argument reaches the repository's setFolderItems, so folders here are plain items.
   */
  RepositoryTreeFixture mFixture = new RepositoryTreeFixture(new MutableRepositoryTreeDefinition(), new BasicTreeNodeFactory(), false);
  MutableRepositoryTreeDefinition mTree = mFixture.mDefinition;

  /**
   * Declared to throw because the fixture field initializer can throw a checked exception, which
   * Java requires every constructor to declare.
   */
  RepositoryTreeDefinitionTest() throws Exception
  {
  }

  /**
   * Joins node labels in List.toString form, for example "[A, B]", so whole child lists compare as
   * one string.
   */
  static String labels(List pNodes)
  {
    List<String> labels = new ArrayList<String>();
    for (Object node : pNodes)
      labels.add(((TreeNode)node).getLabel());
    return labels.toString();
  }

  @Test
  void browsesThroughBucketingTree() throws Exception
  {
    BucketingTreeImpl tree = new BucketingTreeImpl();
    tree.setTreeDefinition(mTree);
    tree.setNodeSorter(new LabelSorter());
    NodeBucketer bucketer = new NodeBucketer();
    // With three pages and a bucket size of 2, docs splits into buckets labelled by their first
    // and last member: "A - B" and "C - C".
    bucketer.setBucketSize(2);
    tree.setNodeBucketer(bucketer);
    // Registered under the name that the registry below maps its session tree to.
    Nucleus.getGlobalNucleus().registerComponent("/test/PagesTree", tree);
    assertEquals("[Archive, Home]", labels(tree.getChildren("")));
    List buckets = tree.getChildren(path(HOME, DOCS));
    assertEquals("[A - B, C - C]", labels(buckets));
    // A bucket's path can itself be browsed, but the pages under it keep paths under the real
    // folder with no bucket entry, as the next assertion shows.
    List pages = tree.getChildren(((TreeNode)buckets.get(0)).getPath());
    assertEquals("[A, B]", labels(pages));
    assertEquals(path(HOME, DOCS, "page:a"), ((TreeNode)pages.get(0)).getPath());

    TreeRegistry registry = new TreeRegistry();
    registry.setTreeComponents(new HashMap(Collections.singletonMap("/test/PagesSessionTree", "/test/PagesTree")));
    Nucleus.getGlobalNucleus().registerComponent("/test/TreeRegistry", registry);
    // The registry resolves repository /test/Pages and item type page to the session tree name,
    // through the mapping to /test/PagesTree, whose definition covers that repository.
    assertEquals("/test/PagesSessionTree", registry.getSessionTreeComponentName(PAGES, "page"));
  }

  @Test
  void mutatesByPath() throws Exception
  {
    // The copy of docs gets a new folder id, so only its path prefix can be checked later. Its
    // children are read by taking the id from the last path entry.
    String copy = mTree.cloneAsset(path(HOME, DOCS), path(ARCHIVE));
    assertEquals(path(ARCHIVE, "page:welcome"), mTree.linkAsset(path(HOME, "page:welcome"), path(ARCHIVE)));
    mTree.unlinkAsset(path(HOME, "page:welcome"));
    // With false, page a leaves only the docs parent named in its path.
    String moved = mTree.moveAsset(path(HOME, DOCS, "page:a"), path(ARCHIVE), false);
    assertEquals(path(ARCHIVE, "page:a"), moved);
    // Removes the moved page from every parent, so archive is left holding the docs copy and
    // welcome.
    mTree.unlinkAssetFromAll(moved);
    // Deleting removes the item from the repository as well as from docs.
    mTree.deleteAsset(path(HOME, DOCS, "page:b"));

    assertEquals("[Docs]", mFixture.names("home"));
    assertEquals("[C]", mFixture.names("docs"));
    assertEquals("[Docs, Welcome]", mFixture.names("archive"));
    assertNull(mFixture.mPages.getItem("b", "page"));
    assertTrue(copy.startsWith(path(ARCHIVE, "folder:")));
    // Splitting the last entry on the inner divider yields type and id, and index 1 is the copy's
    // id.
    assertEquals("[A, B, C]", mFixture.names(TreeNode.getLastPathEntry(copy).split(TreeNode.sPathInnerDivider)[1]));
  }

  @Test
  void mutatesByAsset() throws Exception
  {
    // Cloning welcome into archive leaves the original under home, so home still lists Welcome.
    mTree.cloneAsset(mFixture.asset("page", "welcome"), mFixture.asset("folder", "archive"));
    mTree.cloneAsset(path(HOME, DOCS, "page:a"), mFixture.asset("folder", "archive"));
    mTree.linkAsset(mFixture.asset("page", "b"), mFixture.asset("folder", "archive"));
    mTree.linkAsset(path(HOME, DOCS, "page:c"), mFixture.asset("folder", "archive"));
    // Page c now has two parents, docs and archive. The move takes it only from docs, the parent
    // in its path, and appends it to home.
    mTree.moveAsset(path(HOME, DOCS, "page:c"), mFixture.asset("folder", "home"), false);
    assertEquals("[Docs, Welcome, C]", mFixture.names("home"));
    assertEquals("[Welcome, A, B, C]", mFixture.names("archive"));
    // Moving from all parents takes c out of both home and archive, then appends it to docs after
    // A.
    mTree.moveAssetFromAll(mFixture.asset("page", "c"), mFixture.asset("folder", "docs"));
    mTree.unlinkAssetFromAll(mFixture.asset("page", "b"));
    mTree.deleteAsset(mFixture.asset("page", "b"));

    assertEquals("[Docs, Welcome]", mFixture.names("home"));
    assertEquals("[A, C]", mFixture.names("docs"));
    assertEquals("[Welcome, A]", mFixture.names("archive"));
    assertNull(mFixture.mPages.getItem("b", "page"));
  }

  @Test
  void refusesToUnlinkFromNoParentOrDeleteANonEmptyFolder() throws Exception
  {
    // Home and archive are roots, so unlinking them has no parent to remove from.
    assertThrows(NoParentToRemoveFromException.class, () -> mTree.unlinkAsset(path(HOME)));
    // Archive starts empty, so welcome is not its child.
    assertThrows(NoParentToRemoveFromException.class, () -> mTree.unlinkAsset(path(ARCHIVE, "page:welcome")));
    assertThrows(NoParentToRemoveFromException.class, () -> mTree.unlinkAssetFromAll(mFixture.asset("folder", "archive")));
    assertThrows(CannotDeleteNonEmptyContainerException.class, () -> mTree.deleteAsset(path(HOME, DOCS)));
    // A page cannot hold a folder, and the exception carries the display names in its message.
    TreeException e = assertThrows(TreeException.class, () -> mTree.linkAsset(path(ARCHIVE), path(HOME, "page:welcome")));
    assertEquals("Welcome cannot hold Archive", e.getMessage());
    // After every refusal the folders are unchanged.
    assertEquals("[A, B, C]", mFixture.names("docs"));
    assertEquals("[Docs, Welcome]", mFixture.names("home"));
  }

  @Test
  void movesFromOneOrAllParents() throws Exception
  {
    // Welcome is linked into docs as well, so it has two parents before the move.
    mTree.linkAsset(path(HOME, "page:welcome"), path(HOME, DOCS));
    // True takes welcome out of both home and docs, so docs is back to A, B, C.
    mTree.moveAsset(path(HOME, "page:welcome"), path(ARCHIVE), true);
    assertEquals("[Docs]", mFixture.names("home"));
    assertEquals("[A, B, C]", mFixture.names("docs"));
    // a root has no parent to leave
    mTree.moveAsset(path(ARCHIVE), path(HOME), false);
    // The moved root is appended after the existing child of home.
    assertEquals("[Docs, Archive]", mFixture.names("home"));
    assertEquals("[Welcome]", mFixture.names("archive"));
  }
}
