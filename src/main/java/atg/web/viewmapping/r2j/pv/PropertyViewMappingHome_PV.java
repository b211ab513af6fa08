package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.PropertyViewMapping;

import java.util.Collection;

/**
 * The wrapping half of the PropertyViewMapping home: turns repository items of the view-mapping
 * repository into PropertyViewMapping beans.
 */
public interface PropertyViewMappingHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public PropertyViewMapping wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
