package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.MapModeHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Placeholder implementations of the wrapping methods of MapModeHome_PV.
 *
 */
abstract class _MapModeHome_Impl
  implements MapModeHome_PV, Serializable {
  /**
   * Both wrapping methods always return null for any argument, including null; subclasses may
   * override them.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    return null;
  }

  @Override
  public MapMode wrapRepositoryItem(
    RepositoryItem pRepositoryItem
  ) {
    return null;
  }

  //-------------------------------------
}
