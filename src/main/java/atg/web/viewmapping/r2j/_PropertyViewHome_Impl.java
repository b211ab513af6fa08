/*
 * Turns repository items into PropertyView beans, singly or as a collection.
 */
package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.PropertyViewHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _PropertyViewHome_Impl implements PropertyViewHome_PV, Serializable {
	/* (non-Javadoc)
	 * @see atg.web.viewmapping.r2j.pv.PropertyViewHome_PV#wrapRepositoryItems(java.util.Collection)
	 */
	@Override
	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		// The whole collection goes to RepositoryItemBean.wrapAll, which decides element handling
		// rather than wrapRepositoryItem below.
		return RepositoryItemBean.wrapAll(pRepositoryItems);
	}

	/* (non-Javadoc)
	 * @see atg.web.viewmapping.r2j.pv.PropertyViewHome_PV#wrapRepositoryItem(atg.repository.RepositoryItem)
	 */
	@Override
	public PropertyView wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		// A null item yields null; otherwise each call wraps the item in a new _PropertyView_Impl.
		return (pRepositoryItem == null) ? null : new _PropertyView_Impl(pRepositoryItem);
	}
	
}
