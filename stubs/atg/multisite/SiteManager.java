/*
 * Stand-in for the platform's site manager, over a repository of sites: every item of the
 * type siteItemDescriptorName (default "siteConfiguration") of siteRepository is a site.
 */
package atg.multisite;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;

/**
 * Lists the sites.
 */
public class SiteManager extends GenericService
{
  Repository mSiteRepository;
  String mSiteItemDescriptorName = "siteConfiguration";

  public Repository getSiteRepository() { return mSiteRepository; }
  public void setSiteRepository(Repository pSiteRepository) { mSiteRepository = pSiteRepository; }

  public String getSiteItemDescriptorName() { return mSiteItemDescriptorName; }
  public void setSiteItemDescriptorName(String pName) { mSiteItemDescriptorName = pName; }

  /**
   * Every site, or null when there is none.
   */
  public RepositoryItem[] getAllSites() throws RepositoryException
  {
    if (mSiteRepository == null)
      return null;
    RepositoryView view = mSiteRepository.getView(mSiteItemDescriptorName);
    return view.executeQuery(view.getQueryBuilder().createUnconstrainedQuery());
  }

  /**
   * Whether there are sites.
   */
  public boolean isMultisiteEnabled() throws RepositoryException
  {
    return getAllSites() != null;
  }
}
