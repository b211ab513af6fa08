/*
 * Partial home for ItemViewMapping that wraps repository items, singly or in bulk, as
 * ItemViewMapping objects.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.ItemViewMappingHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract, so it may leave other ItemViewMappingHome_PV methods unimplemented.
 */
abstract class _ItemViewMappingHome_Impl implements ItemViewMappingHome_PV, Serializable
{
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    return RepositoryItemBean.wrapAll(pRepositoryItems);
  }

  public ItemViewMapping wrapRepositoryItem(RepositoryItem pRepositoryItem){
    // Returns null for a null item rather than building an empty wrapper.
    return (pRepositoryItem == null) ? null : new _ItemViewMapping_Impl(pRepositoryItem);
  }
}
