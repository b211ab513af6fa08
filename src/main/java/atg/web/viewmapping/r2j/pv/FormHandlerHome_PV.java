package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.FormHandler;

import java.util.Collection;

/**
 * The wrapping half of the FormHandler home: turns repository items of the view-mapping
 * repository into FormHandler beans.
 */
public interface FormHandlerHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public FormHandler wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
