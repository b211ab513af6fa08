/*
 * Runs NucleusTreeDefinition against the global Nucleus, with the contexts under /test/nucleus as
 * the tree root. Nodes carry a component's full Nucleus path as id and its class name as type, and
 * createNodeForNucleusPath yields their tree paths. Moves rename components in Nucleus and return
 * the new tree path, and deletes unregister them. Failures come back as TreeException, with denied
 * rights wrapped as the cause of a LocalizedTreeException.
 */
package atg.web.tree.nucleus;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.ComponentRemoveDeniedException;
import atg.nucleus.ComponentRenameDeniedException;
import atg.nucleus.ComponentSecurityDomain;
import atg.nucleus.GenericContext;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.service.asset.AssetWrapper;
import atg.ui.component.model.ComponentManager;
import atg.web.service.IconRegistry;
import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.LocalizedTreeException;
import atg.web.tree.TreeException;
import atg.web.tree.TreeNode;

import java.util.List;

import org.junit.jupiter.api.Test;

public class NucleusTreeDefinitionTest
{
  /**
   * The global Nucleus is shared by every test instance, and each constructor registers its names
   * again.
   */
  Nucleus mNucleus = Nucleus.getGlobalNucleus();
  NucleusTreeDefinition mDefinition = new NucleusTreeDefinition();
  GenericService mService = new GenericService();

  /**
   * Registers contexts /test/nucleus/{a,b}, the component /test/nucleus/a/Comp and the host's
   * ComponentManager, which the definition finds by itself.
   */
  NucleusTreeDefinitionTest() throws Exception
  {
    for (String context : new String[] { "/test", "/test/nucleus", "/test/nucleus/a", "/test/nucleus/b" })
      mNucleus.registerComponent(context, new GenericContext());
    mNucleus.registerComponent("/test/nucleus/a/Comp", mService);
    // The root nodes are the names directly under this context, a and b.
    mDefinition.setRootPath("/test/nucleus");
    mDefinition.setTreeNodeFactory(new BasicTreeNodeFactory());
    mDefinition.setIconRegistry(new IconRegistry());
    mNucleus.registerComponent("/atg/devtools/ComponentManager", new ComponentManager());
  }

  /**
   * Turns a Nucleus path into the tree path that moveAsset and deleteAsset take.
   */
  String path(String pComponentPath) throws Exception
  {
    return mDefinition.createNodeForNucleusPath(pComponentPath).getPath();
  }

  @Test
  void listsRegisteredNamesAsNodes() throws Exception
  {
    List roots = mDefinition.getRootNodes(null);
    assertEquals(2, roots.size());
    TreeNode a = (TreeNode) roots.get(0);
    assertEquals("a", a.getLabel());
    assertEquals("atg.nucleus.GenericContext", a.getType());
    assertTrue(mDefinition.hasChildren(a));
    // A component node's id is its full Nucleus path, while a context node's label is just its own
    // name.
    TreeNode comp = (TreeNode) mDefinition.getChildren(a.getPath(), a.getId(), a.getType(), null, 0, -1).get(0);
    assertEquals("/test/nucleus/a/Comp", comp.getId());
    // The display name for a type is its class name without the package.
    assertEquals("GenericService", mDefinition.getDisplayNameForType(comp.getType()));
    assertFalse(mDefinition.hasChildren(comp));
  }

  @Test
  void listsANameWhoseComponentDoesNotResolve() throws Exception
  {
    mNucleus.registerComponent("/test/archive/Audit", new GenericService());
    mNucleus.registerComponent("/test/archive/pricing/Taxes", new GenericService());
    // Listing goes by the names registered under /test/archive, so pricing, which only prefixes
    // Taxes, still appears.
    List nodes = mDefinition.getChildren(null, "/test/archive", null, null, 0, -1);
    assertEquals(2, nodes.size());
    assertEquals("Audit", ((TreeNode) nodes.get(0)).getLabel());
    assertEquals("pricing", ((TreeNode) nodes.get(1)).getLabel());
  }

  @Test
  void movesAndDeletesComponents() throws Exception
  {
    String moved = mDefinition.moveAsset(path("/test/nucleus/a/Comp"), path("/test/nucleus/b"), false);
    // The returned path is that of the component under its new context, and the same object is now
    // registered there.
    assertEquals(path("/test/nucleus/b/Comp"), moved);
    assertNull(mNucleus.resolveName("/test/nucleus/a/Comp"));
    assertSame(mService, mNucleus.resolveName("/test/nucleus/b/Comp"));

    mDefinition.deleteAsset(moved);
    assertNull(mNucleus.resolveName("/test/nucleus/b/Comp"));
    // deleteAsset also accepts an asset wrapper, here one for the context b itself.
    mDefinition.deleteAsset(new AssetWrapper(mNucleus.resolveName("/test/nucleus/b"), null, "/", null, null, null, "b", null));
    assertNull(mNucleus.resolveName("/test/nucleus/b"));
    // A second delete of the removed component fails with a plain TreeException.
    TreeException e = assertThrows(TreeException.class, () -> mDefinition.deleteAsset(moved));
    assertEquals("delete asset failed", e.getMessage());
  }

  @Test
  void deniedRightsStopRenameAndDelete() throws Exception
  {
    mNucleus.registerComponent("/test/nucleus/a/Locked", new GenericService());
    ComponentSecurityDomain domain = mNucleus.getSecurityDomain();
    domain.denyAccess("/test/nucleus/a/Locked", ComponentSecurityDomain.RENAME);
    domain.denyAccess("/test/nucleus/a/Locked", ComponentSecurityDomain.REMOVE);
    String locked = path("/test/nucleus/a/Locked");
    LocalizedTreeException e = assertThrows(LocalizedTreeException.class,
                                            () -> mDefinition.moveAsset(locked, path("/test/nucleus/b"), false));
    assertTrue(e.getCause() instanceof ComponentRenameDeniedException);
    e = assertThrows(LocalizedTreeException.class, () -> mDefinition.deleteAsset(locked));
    assertTrue(e.getCause() instanceof ComponentRemoveDeniedException);
    // Both refusals leave the component registered under its old name.
    assertNotNull(mNucleus.resolveName("/test/nucleus/a/Locked"));
  }
}
