package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.PropertyViewAttributeDefinitionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Placeholder implementations of the wrapping methods of
 * PropertyViewAttributeDefinitionHome_PV.
 *
 */
abstract class _PropertyViewAttributeDefinitionHome_Impl
  implements PropertyViewAttributeDefinitionHome_PV, Serializable {
  /**
   * Both wrapping methods always return null for any argument, null or empty included, so callers
   * get no PropertyViewAttributeDefinition from here.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    return null;
  }

  @Override
  public PropertyViewAttributeDefinition wrapRepositoryItem(
    RepositoryItem pRepositoryItem
  ) {
    return null;
  }

  //-------------------------------------
}
