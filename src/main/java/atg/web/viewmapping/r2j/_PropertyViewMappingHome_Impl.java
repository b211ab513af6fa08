/*
 * Turns repository items into PropertyViewMapping beans, singly or as a whole collection.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.PropertyViewMappingHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _PropertyViewMappingHome_Impl implements PropertyViewMappingHome_PV, Serializable {
	/* (non-Javadoc)
	 * @see atg.web.viewmapping.r2j.pv.PropertyViewMappingHome_PV#wrapRepositoryItems(java.util.Collection)
	 */
	@Override
	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		// Collection wrapping goes through RepositoryItemBean.wrapAll, not through this class's
		// single-item method.
		return RepositoryItemBean.wrapAll(pRepositoryItems);
	}

	/* (non-Javadoc)
	 * @see atg.web.viewmapping.r2j.pv.PropertyViewMappingHome_PV#wrapRepositoryItem(atg.repository.RepositoryItem)
	 */
	@Override
	public PropertyViewMapping wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		// A null item gives null back; any other item gets a new _PropertyViewMapping_Impl on each
		// call.
		return (pRepositoryItem == null) ? null : new _PropertyViewMapping_Impl(pRepositoryItem);
	}
	
}
