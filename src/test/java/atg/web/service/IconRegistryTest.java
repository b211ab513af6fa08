/*
 * Configures an IconRegistry with attribute names, a WebUI default web app, one container icon and
 * two family defaults, each spec written as type, bundle and key joined by colons. Lookups take a
 * container, a type and a family such as RepositoryItem, VirtualFile or nucleus, and return URLs
 * under the /WebUI context path. Assets resolved from asset URIs get the same answers, and the
 * nested bean classes supply an icon through BeanInfo.
 */
package atg.web.service;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.service.asset.AssetUtils;
import atg.service.webappregistry.WebApp;
import atg.service.webappregistry.WebAppRegistry;
import atg.service.webappregistry.WebAppUtil;
import atg.vfs.LocalVirtualFileSystem;
import atg.vfs.VirtualPath;
import atg.web.util.ServicesFixture;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.File;

import org.junit.jupiter.api.Test;

public class IconRegistryTest
{
  /**
   * This is the middle of each icon spec: the bundle name between colons, followed by the key.
   */
  static final String BUNDLE = ":atg.web.util.ServicesTest:";

  ServicesFixture mFixture = new ServicesFixture();
  IconRegistry mIcons = new IconRegistry();

  IconRegistryTest() throws Exception
  {
    WebAppRegistry webApps = new WebAppRegistry();
    webApps.registerWebApp(new WebApp("WebUI", "/WebUI"));
    // The registry is registered at the path WebAppUtil looks in, so the WebUI name resolves to
    // the /WebUI context path seen in every URL.
    Nucleus.getGlobalNucleus().registerComponent(WebAppUtil.REGISTRY_PATH, webApps);
    mIcons.setIconAttribute("icon");
    mIcons.setLargeIconAttribute("largeIcon");
    mIcons.setIconWebAppAttribute("iconWebApp");
    mIcons.setLargeIconWebAppAttribute("iconWebApp");
    mIcons.setDefaultIconWebAppName("WebUI");
    mIcons.setContainerIcons(new String[] { ServicesFixture.CATALOG + ":folder" + BUNDLE + "icon.folder" });
    mIcons.setDefaultIcons(new String[] { "VirtualFile" + BUNDLE + "icon.file", "nucleus" + BUNDLE + "icon.node" });
    Nucleus.getGlobalNucleus().registerComponent("/atg/web/service/IconRegistry", mIcons);
  }

  @Test
  void answersEachFamily() throws Exception
  {
    assertEquals("/WebUI/folder.png", mIcons.getIconUrl(ServicesFixture.CATALOG, "folder", "RepositoryItem").getUrl());
    assertEquals("/WebUI/node.png", mIcons.getIconUrl(ServicesFixture.CATALOG, "page", "RepositoryItem").getUrl());
    assertEquals("/WebUI/large/node.png", mIcons.getLargeIconUrl(ServicesFixture.CATALOG, "page", "RepositoryItem").getUrl());
    assertEquals("/WebUI/file.png", mIcons.getIconUrl("/test/Files", "html", "VirtualFile").getUrl());
    // IconedChild has no BeanInfo of its own; the bean.png it gets is set on its superclass's
    // descriptor.
    assertEquals("/WebUI/bean.png", mIcons.getIconUrl("/", IconedChild.class.getName(), "nucleus").getUrl());
    String uri = AssetUtils.createAssetURI(mFixture.item("welcome"));
    assertEquals("/WebUI/node.png", mIcons.getIconUrlForAsset(AssetUtils.getAssetResolver().resolveAsset(uri)).getUrl());
  }

  @Test
  void unknownTypesFallBackToTheFamilyDefault()
  {
    // RepositoryItem has no entry in the defaults, so an unknown item type or repository gives
    // null. The nucleus and VirtualFile families fall back to their defaults even for Object or a
    // null type.
    assertNull(mIcons.getIconUrl(ServicesFixture.CATALOG, "site", "RepositoryItem"));
    assertNull(mIcons.getIconUrl("/no/Such", "page", "RepositoryItem"));
    assertEquals("/WebUI/node.png", mIcons.getIconUrl("/", Object.class.getName(), "nucleus").getUrl());
    assertEquals("/WebUI/file.png", mIcons.getIconUrl("/test/Files", null, "VirtualFile").getUrl());
  }

  @Test
  void aFileAssetGetsTheFileIcon() throws Exception
  {
    LocalVirtualFileSystem files = new LocalVirtualFileSystem();
    // The path is relative to the working directory, so the test expects to run from the project
    // root.
    files.setLocalPath(new File("src/test/resources"));
    Nucleus.getGlobalNucleus().registerComponent("/test/Files", files);
    String uri = AssetUtils.createAssetURI(files.getFile(new VirtualPath("/atg/web/util/ServicesTest.def", "/")));
    assertEquals("/WebUI/file.png", mIcons.getIconUrlForAsset(AssetUtils.getAssetResolver().resolveAsset(uri)).getUrl());
  }

  public static class Iconed
  {
  }

  public static class IconedChild extends Iconed
  {
  }

  /**
   * The name is the class name plus BeanInfo, the java.beans convention by which Introspector
   * finds it for Iconed; it must be public and static to be instantiated.
   */
  public static class IconedBeanInfo extends SimpleBeanInfo
  {
    public BeanDescriptor getBeanDescriptor()
    {
      BeanDescriptor descriptor = new BeanDescriptor(Iconed.class);
      descriptor.setValue("assetManagerIcon", "bean.png");
      return descriptor;
    }
  }
}
