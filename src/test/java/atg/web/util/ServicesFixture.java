/*
 * Loads the services test repository and wraps it in a secured repository, registering both in the
 * global Nucleus so the asset helper can find them by path.
 */
package atg.web.util;

import atg.adapter.secure.GenericSecuredRepository;
import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.RepositoryItem;

/**
 * The test repository (ServicesTest.def) registered as /test/Catalog, wrapped by
 * /test/SecuredCatalog.
 */
public class ServicesFixture
{
  public static final String CATALOG = "/test/Catalog";

  public InMemoryRepository mCatalog = new InMemoryRepository();

  public ServicesFixture() throws Exception
  {
    mCatalog.setDefinitionFile("atg/web/util/ServicesTest.def");
    Nucleus.getGlobalNucleus().registerComponent(CATALOG, mCatalog);
    GenericSecuredRepository secured = new GenericSecuredRepository();
    secured.setRepository(mCatalog);
    Nucleus.getGlobalNucleus().registerComponent("/test/SecuredCatalog", secured);
  }

  public RepositoryItem item(String pId) throws Exception
  {
    // Looks items up through the node descriptor, which the tests show is a super type of folder
    // and page, so ids of either type resolve.
    return mCatalog.getItem(pId, "node");
  }
}
