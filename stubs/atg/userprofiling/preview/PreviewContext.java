/*
 * Stand-in for the platform's per-user preview settings.
 */
package atg.userprofiling.preview;

/**
 * What a user previews: the site.
 */
public class PreviewContext
{
  String mPreviewSiteId;

  public String getPreviewSiteId() { return mPreviewSiteId; }
  public void setPreviewSiteId(String pPreviewSiteId) { mPreviewSiteId = pPreviewSiteId; }
}
