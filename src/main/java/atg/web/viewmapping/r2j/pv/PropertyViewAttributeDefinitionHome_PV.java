package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.PropertyViewAttributeDefinition;

import java.util.Collection;

/**
 * The wrapping half of the PropertyViewAttributeDefinition home: turns repository items of the view-mapping
 * repository into PropertyViewAttributeDefinition beans.
 */
public interface PropertyViewAttributeDefinitionHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public PropertyViewAttributeDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
