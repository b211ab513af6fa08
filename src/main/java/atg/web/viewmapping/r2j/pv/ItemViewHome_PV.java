package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.ItemView;

import java.util.Collection;

/**
 * The wrapping half of the ItemView home: turns repository items of the view-mapping
 * repository into ItemView beans.
 */
public interface ItemViewHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public ItemView wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
