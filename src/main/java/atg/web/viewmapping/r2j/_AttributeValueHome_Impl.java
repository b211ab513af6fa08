package atg.web.viewmapping.r2j;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.pv.AttributeValueHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract, so only subclasses get instantiated; both wrap methods here return null for any input.
 */
abstract class _AttributeValueHome_Impl implements AttributeValueHome_PV, Serializable
  {

    @Override
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
    {
      return null;
    }


    @Override
    public AttributeValue wrapRepositoryItem(RepositoryItem pRepositoryItem)
    {
      return null;
    }

 
}
