/*
 * Partial home for ItemView that turns repository items into ItemView wrappers, singly or as a
 * collection.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.ItemViewHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract, so it may leave other ItemViewHome_PV methods to subclasses.
 */
abstract class _ItemViewHome_Impl implements ItemViewHome_PV, Serializable
{
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    return RepositoryItemBean.wrapAll(pRepositoryItems);
  }

  public ItemView wrapRepositoryItem(RepositoryItem pRepositoryItem){
    // A null item yields null instead of a wrapper around nothing.
    return (pRepositoryItem == null) ? null : new _ItemView_Impl(pRepositoryItem);
  }
}
