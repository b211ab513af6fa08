package atg.web.viewmapping;

import atg.web.viewmapping.r2j.ItemMapping;
import atg.web.viewmapping.r2j.ItemViewMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An item as a page shows it: its item mapping and the item views of that mapping.
 */
public class MappedItem extends AbstractMapped
{
  public MappedItem(ItemMapper pMapper)
  {
    super(pMapper);
  }

  ////////////////////////////////////////////////////////////////////////////
  //  Properties

  /**
   * Leaves out the item views it does not accept; all are kept while null.
   */
  public ItemViewMappingFilter getItemViewMappingFilter() { return mItemViewMappingFilter; }
  public void setItemViewMappingFilter(ItemViewMappingFilter pFilter) { mItemViewMappingFilter = pFilter; }
  private ItemViewMappingFilter mItemViewMappingFilter;

  /**
   * The item being shown.
   */
  public Object getItem()
  {
    return getMapper().getItem();
  }

  /**
   * The item mapping of the item: for repository items the one of its item
   * descriptor or of a parent descriptor, else the default mapping.
   * @exception ItemMappingException if the item's container cannot be found
   */
  public ItemMapping getItemMapping()
    throws ItemMappingException
  {
    if (mItemMapping == null) {
      ItemMapper mapper = getMapper();
      mItemMapping = (mapper instanceof RepositoryItemMapper) ? ((RepositoryItemMapper) mapper).getRepositoryItemMapping()
                                                               : mapper.getItemMapping();
    }
    return mItemMapping;
  }
  private ItemMapping mItemMapping;

  /**
   * The views of the item mapping that the filter accepts, in order; empty without a
   * mapping.
   */
  public List getItemViews()
    throws ItemMappingException
  {
    List result = new ArrayList();
    ItemMapping mapping = getItemMapping();
    if (mapping != null) {
      for (Iterator i = mapping.getViewMappings().iterator(); i.hasNext(); ) {
        MappedItemView view = new MappedItemView(getMapper(), (ItemViewMapping) i.next());
        if (mItemViewMappingFilter == null || mItemViewMappingFilter.acceptItemViewMapping(view))
          result.add(view);
      }
    }
    return result;
  }
}
