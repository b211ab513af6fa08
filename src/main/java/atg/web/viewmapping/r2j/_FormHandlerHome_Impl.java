package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.FormHandlerHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract, so only subclasses get instantiated; both wrap methods here return null for any input.
 */
abstract class _FormHandlerHome_Impl implements FormHandlerHome_PV, Serializable
  {

    @Override
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
      return null;
    }


    @Override
    public FormHandler wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
      return null;
    }

}
