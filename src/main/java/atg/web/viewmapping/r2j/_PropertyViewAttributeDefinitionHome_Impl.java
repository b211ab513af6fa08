package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.PropertyViewAttributeDefinitionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * The wrapping methods of
 * PropertyViewAttributeDefinitionHome_PV.
 *
 */
abstract class _PropertyViewAttributeDefinitionHome_Impl
  implements PropertyViewAttributeDefinitionHome_PV, Serializable {
  /**
   * Both wrapping methods wrap items in PropertyViewAttributeDefinition beans and return null
   * for null.
   */
  @Override
  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    return RepositoryItemBean.wrapAll(pRepositoryItems);
  }

  @Override
  public PropertyViewAttributeDefinition wrapRepositoryItem(
    RepositoryItem pRepositoryItem
  ) {
    return (pRepositoryItem == null) ? null : new _PropertyViewAttributeDefinition_Impl(pRepositoryItem);
  }

  //-------------------------------------
}
