/*
 * Tests the asset helper over the shared services fixture and over local files. It reads type, id,
 * item and display name from asset URIs and checks type membership through super types. It strips
 * the secured wrapper when naming types, and throws for unknown assets. It also reads plural names
 * and read-only flags, and resolves a version to its item.
 */
package atg.web.util;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.repository.RepositoryItem;
import atg.service.asset.AssetResolverException;
import atg.service.asset.AssetUtils;
import atg.versionmanager.AssetVersion;
import atg.vfs.LocalVirtualFileSystem;
import atg.vfs.VirtualFile;
import atg.vfs.VirtualPath;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class AssetUtilTest
{
  /**
   * Built anew for each test instance, and its checked exception is why the empty constructor
   * declares throws Exception.
   */
  ServicesFixture mFixture = new ServicesFixture();

  AssetUtilTest() throws Exception
  {
  }

  @Test
  void readsItemsThroughTheirURIs() throws Exception
  {
    // The item is fetched through the node descriptor, yet the URI reports its own type, folder.
    String uri = AssetUtils.createAssetURI(mFixture.item("home"));
    assertTrue(AssetUtil.isAssetURI(uri));
    assertEquals("folder", AssetUtil.getItemType(uri));
    assertEquals("home", AssetUtil.getItemId(uri));
    assertSame(mFixture.item("home"), AssetUtil.getRepositoryItem(uri));
    assertEquals("Folder", AssetUtil.getTypeDisplayName(uri));
    // Node is a super type of folder, so the check passes. Page is not, so the next check fails.
    assertTrue(AssetUtil.isAssetOfType(uri, "node"));
    assertFalse(AssetUtil.isAssetOfType(uri, "page"));
  }

  @Test
  void typeAndSuperTypesUnwrapTheSecuredRepository() throws Exception
  {
    // The URI names the secured repository, but every returned name uses the underlying
    // /test/Catalog, in order from the type up through its super types.
    String uri = AssetUtils.createAssetURI(null, null, null, "/test/SecuredCatalog", "page", "welcome", null);
    assertEquals(Arrays.asList("/test/Catalog:page", "/test/Catalog:folder", "/test/Catalog:node"),
                 AssetUtil.getTypeAndSuperTypes(uri));
    assertEquals("/test/Catalog:page", AssetUtil.normalizeItemTypeName("/test/SecuredCatalog:page"));
    // Only super types are returned, so the folder type itself is left out. The secured name is
    // kept here, unlike in the call above.
    assertEquals(Arrays.asList("/test/SecuredCatalog:node"), AssetUtil.getSuperTypesForType("/test/SecuredCatalog:folder"));
    // An unknown repository gives an empty list rather than an error.
    assertTrue(AssetUtil.getSuperTypesForType("/no/Such", "page").isEmpty());
  }

  @Test
  void unknownAssetIsAnError() throws Exception
  {
    // Item nothing does not exist: getItemType returns null, while the type check throws.
    String uri = AssetUtils.createAssetURI(null, null, null, ServicesFixture.CATALOG, "folder", "nothing", null);
    assertNull(AssetUtil.getItemType(uri));
    assertThrows(AssetResolverException.class, () -> AssetUtil.isAssetOfType(uri, "node"));
    // A plain type name that is not an asset URI also throws.
    assertThrows(AssetResolverException.class, () -> AssetUtil.isAssetOfType("/test/Catalog:home", "node"));
  }

  @Test
  void displayNamesAndReadOnlyOfTypes() throws Exception
  {
    assertEquals("Page", AssetUtil.getTypeDisplayNameForFullyQualifiedType("/test/SecuredCatalog:page"));
    assertEquals("Folders", AssetUtil.getPluralTypeDisplayNameForFullyQualifiedType("/test/Catalog:folder"));
    // The page descriptor is read-only and the folder descriptor is not, as set up in the test
    // definition file.
    assertTrue(AssetUtil.isItemDescReadOnly(mFixture.mCatalog.getItemDescriptor("page")));
    assertFalse(AssetUtil.isItemDescReadOnly(mFixture.mCatalog.getItemDescriptor("folder")));
  }

  @Test
  void filesAndVersionsAreAssets() throws Exception
  {
    LocalVirtualFileSystem files = new LocalVirtualFileSystem();
    // Relative to the working folder, so the test must run from the project folder.
    files.setLocalPath(new File("src/test/resources"));
    Nucleus.getGlobalNucleus().registerComponent("/test/Files", files);
    VirtualFile file = files.getFile(new VirtualPath("/atg/web/util/ServicesTest.def", "/"));
    String uri = AssetUtils.createAssetURI(file);
    // A file's item type is its extension.
    assertEquals("def", AssetUtil.getItemType(uri));
    assertTrue(AssetUtil.isAssetOfType(uri, "def"));
    assertFalse(AssetUtil.isItemOfType(file, "properties"));
    final RepositoryItem home = mFixture.item("home");
    // Only getRepositoryItem is overridden, and that is all resolveVersionedAsset needs here to
    // reach the home item.
    AssetVersion version = new AssetVersion() {
      public RepositoryItem getRepositoryItem() { return home; }
    };
    assertEquals("Home", AssetUtil.resolveVersionedAsset(version).getDisplayName());
    assertTrue(AssetUtil.isAssetOfType(AssetUtil.resolveVersionedAsset(version), "node"));
  }
}
