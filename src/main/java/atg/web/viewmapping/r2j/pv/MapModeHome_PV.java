package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.MapMode;

import java.util.Collection;

/**
 * The wrapping half of the MapMode home: turns repository items of the view-mapping
 * repository into MapMode beans.
 */
public interface MapModeHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public MapMode wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
