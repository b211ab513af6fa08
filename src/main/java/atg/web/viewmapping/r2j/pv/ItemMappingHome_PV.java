package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.ItemMapping;

import java.util.Collection;

/**
 * The wrapping half of the ItemMapping home: turns repository items of the view-mapping
 * repository into ItemMapping beans.
 */
public interface ItemMappingHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public ItemMapping wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
