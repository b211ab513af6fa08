package atg.web.service.preview;

import atg.multisite.SiteManager;
import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.userprofiling.preview.PreviewContext;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This class simply provides useful functionality related to Previewing a
 * site.
 */
public class PreviewHelper extends GenericService
{

    public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/service/preview/PreviewHelper.java#2 $$Change: 651448 $";

    private SiteManager mSiteManager = null;
    public SiteManager getSiteManager() {
        return mSiteManager;
    }
    public void setSiteManager(SiteManager pSiteManager) {
        mSiteManager = pSiteManager;
    }

    /**
     * PreviewContext path to where to set the preview site id.
     */
    private String mPreviewContextPath = "/atg/userprofiling/preview/PreviewContext";
    public String getPreviewContextPath() {
        return mPreviewContextPath;
    }
    public void setPreviewContextPath(String pPreviewContextPath) {
        mPreviewContextPath = pPreviewContextPath;
    }

    /**
     * Sites are enabled only if this flag is set and the site manager has
     * multisite enabled.
     */
    private boolean mSitesEnabled = true;
    /**
     * The flag is tested first, so when it is false the site manager is never asked; when it is
     * true a site manager must have been set.
     */
    public boolean isSitesEnabled() throws RepositoryException {
        return this.mSitesEnabled && this.getSiteManager().isMultisiteEnabled();
    }

    public void setSitesEnabled(boolean pSitesEnabled) {
        this.mSitesEnabled = pSitesEnabled;
    }

    /**
     * returns the available previewsites; it returns an empty list if there are no
     * sites available to preview
     */
    public List<PreviewSite> getPreviewSites() throws RepositoryException
    {
        // Never returns null: a null or empty site array gives an empty list. Each site becomes
        // one unselected PreviewSite whose label is its "name" property.
        RepositoryItem[] sites = this.getSiteManager().getAllSites();
        List<PreviewSite> previewSites = null;
        if(sites != null && sites.length > 0)
        {
            previewSites = new ArrayList<PreviewSite>(sites.length);
            for(RepositoryItem site : sites)
            {
                previewSites.add(new PreviewSite(site.getRepositoryId(), (String) site.getPropertyValue("name")));
            }
        }
        else
        {
            previewSites = new ArrayList<PreviewSite>(0);
        }
        return previewSites;
    }

    /**
     * returns the number of sites available to preview
     * @throws RepositoryException
     */
    public int getPreviewSiteCount() throws RepositoryException
    {
        // Reads the sites afresh on every call. A null array counts as zero sites, the same as an
        // empty one.
        RepositoryItem[] sites = this.getSiteManager().getAllSites();

        if(sites == null)
        {
            return 0;
        }
        return sites.length;
    }

    /**
     * returns the current PreviewContext, which it resolves from the path specified via the Preview context path property,
     * or null if there is no current request
     */
    public PreviewContext getPreviewContext()
    {
        // Outside a request thread there is no current request, so no context can be resolved and
        // null is returned.
        DynamoHttpServletRequest req = ServletUtil.getCurrentRequest();
        if(req != null)
        {
            // The path is resolved through the request, so scoped components come from the current
            // user's session. The cast fails if the path names a component of another type.
            return (PreviewContext) req.resolveName(this.getPreviewContextPath());
        }
        return null;
    }

    /**
     * This method sets the current preview site id inside the preview context
     */
    public void setPreviewSiteInSession(String pPreviewSiteId)
    {
        // With no current request this does nothing and reports nothing, so the site id is
        // dropped.
        PreviewContext pc = this.getPreviewContext();
        if(pc != null)
        {
            pc.setPreviewSiteId(pPreviewSiteId);
        }
    }

    /**
     * <p>
     * This class simply contains information about a single PreviewSite.
     * </p>
     */
    public static class PreviewSite {
        private String mId = null;
        public String getId() {
            return mId;
        }
        public void setId(String pId) {
            this.mId = pId;
        }

        private String mLabel = null;
        public String getLabel() {
            return mLabel;
        }
        public void setLabel(String pLabel) {
            this.mLabel = pLabel;
        }

        private boolean mSelected = false;
        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean pSelected) {
            this.mSelected = pSelected;
        }

        public PreviewSite() {
        }

        public PreviewSite(String pId, String pLabel) {
            this();
            this.setId(pId);
            this.setLabel(pLabel);
        }

        /**
         * Chains through the two-argument constructor; the other constructors leave selected
         * false.
         */
        public PreviewSite(String pId, String pLabel, boolean pSelected) {
            this(pId, pLabel);
            this.setSelected(pSelected);
        }

    }

}
