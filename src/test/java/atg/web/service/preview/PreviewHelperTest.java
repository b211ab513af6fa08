/*
 * Tests PreviewHelper over a SiteManager whose site repository is the services fixture catalog.
 * The helper lists the site items, counts them, reports whether sites are enabled, and writes the
 * chosen site into a PreviewContext found through the current request.
 */
package atg.web.service.preview;

import static org.junit.jupiter.api.Assertions.*;

import atg.multisite.SiteManager;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.preview.PreviewContext;
import atg.web.util.ServicesFixture;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class PreviewHelperTest
{
  PreviewHelper mHelper = new PreviewHelper();
  SiteManager mSites = new SiteManager();

  PreviewHelperTest() throws Exception
  {
    mSites.setSiteRepository(new ServicesFixture().mCatalog);
    mSites.setSiteItemDescriptorName("site");
    mHelper.setSiteManager(mSites);
  }

  @AfterEach
  void unbind()
  {
    // The current request is bound to the thread, so each test unbinds it to keep it from leaking
    // into later tests.
    ServletUtil.setCurrentRequest(null);
  }

  @Test
  void listsSitesAndSetsThePreviewSite() throws Exception
  {
    List<PreviewHelper.PreviewSite> sites = mHelper.getPreviewSites();
    assertEquals(2, mHelper.getPreviewSiteCount());
    assertEquals("s2", sites.get(1).getId());
    assertEquals("Outlet", sites.get(1).getLabel());
    assertTrue(mHelper.isSitesEnabled());
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(new MockHttpServletRequest());
    PreviewContext context = new PreviewContext();
    // The context is registered under the helper's own path so that setPreviewSiteInSession finds
    // it through the bound request.
    request.setRequestScopedComponent(mHelper.getPreviewContextPath(), context);
    ServletUtil.setCurrentRequest(request);
    mHelper.setPreviewSiteInSession("s1");
    assertEquals("s1", context.getPreviewSiteId());
  }

  @Test
  void withoutSitesOrRequest() throws Exception
  {
    // A null repository means no sites, and getPreviewContext returns null because no request is
    // bound to the thread.
    mSites.setSiteRepository(null);
    assertTrue(mHelper.getPreviewSites().isEmpty());
    assertEquals(0, mHelper.getPreviewSiteCount());
    assertFalse(mHelper.isSitesEnabled());
    assertNull(mHelper.getPreviewContext());
  }
}
