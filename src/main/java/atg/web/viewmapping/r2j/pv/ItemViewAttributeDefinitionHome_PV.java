package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.ItemViewAttributeDefinition;

import java.util.Collection;

/**
 * The wrapping half of the ItemViewAttributeDefinition home: turns repository items of the view-mapping
 * repository into ItemViewAttributeDefinition beans.
 */
public interface ItemViewAttributeDefinitionHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public ItemViewAttributeDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
