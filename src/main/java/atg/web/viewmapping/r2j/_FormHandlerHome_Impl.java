package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.FormHandlerHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract, so only subclasses get instantiated; both wrap methods wrap items in beans, null for null.
 */
abstract class _FormHandlerHome_Impl implements FormHandlerHome_PV, Serializable
  {

    @Override
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
      return RepositoryItemBean.wrapAll(pRepositoryItems);
    }


    @Override
    public FormHandler wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
      return (pRepositoryItem == null) ? null : new _FormHandler_Impl(pRepositoryItem);
    }

}
