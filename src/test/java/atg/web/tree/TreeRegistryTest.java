/*
 * Checks that TreeRegistry maps each fully qualified type of a global tree's definition to the
 * session tree component configured for it. It answers by container and type, or by asset URI.
 */
package atg.web.tree;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.service.asset.AssetUtils;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

public class TreeRegistryTest
{
  @Test
  void registersEachTypeOfTheGlobalTrees() throws Exception
  {
    BucketingTreeImpl tree = new BucketingTreeImpl();
    tree.setTreeDefinition(new MapTreeDefinition(null));
    Nucleus.getGlobalNucleus().registerComponent("/test/tree/MapTree", tree);
    TreeRegistry registry = new TreeRegistry();
    HashMap trees = new HashMap();
    trees.put("/test/tree/MapSessionTree", "/test/tree/MapTree");
    registry.setTreeComponents(trees);
    // The lookup is built when the service starts, so the tree components must be set first.
    registry.doStartService();

    assertEquals("/test/tree/MapSessionTree", registry.getSessionTreeComponentName(MapTreeDefinition.CONTAINER, "doc"));
    // page is not one of the definition's types, so no tree is found.
    assertNull(registry.getSessionTreeComponentName(MapTreeDefinition.CONTAINER, "page"));
    String uri = AssetUtils.createAssetURI(null, null, null, MapTreeDefinition.CONTAINER, "folder", "f1", null);
    assertEquals("/test/tree/MapSessionTree", registry.getSessionTreeComponentName(uri));
  }
}
