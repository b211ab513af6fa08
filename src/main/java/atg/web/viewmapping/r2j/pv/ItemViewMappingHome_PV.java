package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.ItemViewMapping;

import java.util.Collection;

/**
 * The wrapping half of the ItemViewMapping home: turns repository items of the view-mapping
 * repository into ItemViewMapping beans.
 */
public interface ItemViewMappingHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public ItemViewMapping wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
