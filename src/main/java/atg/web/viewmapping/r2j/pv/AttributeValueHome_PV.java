package atg.web.viewmapping.r2j.pv;

import atg.repository.RepositoryItem;
import atg.web.viewmapping.r2j.AttributeValue;

import java.util.Collection;

/**
 * The wrapping half of the AttributeValue home: turns repository items of the view-mapping
 * repository into AttributeValue beans.
 */
public interface AttributeValueHome_PV
{
  /**
   * Wraps each item of pRepositoryItems; null for null.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  /**
   * Wraps pRepositoryItem; null for null.
   */
  public AttributeValue wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
