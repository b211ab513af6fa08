package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.PropertyView;

import java.util.Collection;

/**
 * The wrapping half of the PropertyView home: turns repository items of the view-mapping
 * repository into PropertyView beans.
 */
public interface PropertyViewHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public PropertyView wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
