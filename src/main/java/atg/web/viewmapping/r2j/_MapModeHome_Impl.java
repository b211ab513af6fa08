package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.MapModeHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * The wrapping methods of MapModeHome_PV.
 *
 */
abstract class _MapModeHome_Impl
  implements MapModeHome_PV, Serializable {
  /**
   * Both wrapping methods wrap items in beans and return null for null; subclasses may
   * override them.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    return RepositoryItemBean.wrapAll(pRepositoryItems);
  }

  @Override
  public MapMode wrapRepositoryItem(
    RepositoryItem pRepositoryItem
  ) {
    return (pRepositoryItem == null) ? null : new _MapMode_Impl(pRepositoryItem);
  }

  //-------------------------------------
}
