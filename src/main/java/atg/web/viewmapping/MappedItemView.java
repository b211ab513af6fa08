package atg.web.viewmapping;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.web.viewmapping.r2j.ItemView;
import atg.web.viewmapping.r2j.ItemViewMapping;
import atg.web.viewmapping.r2j.MapMode;
import atg.web.viewmapping.r2j.PropertyView;
import atg.web.viewmapping.r2j.PropertyViewMapping;

import java.util.ArrayList;
import java.util.List;

/**
 * One view of a mapped item: an item view mapping, with the property views that show
 * the item's properties in it.
 */
public class MappedItemView extends AbstractMapped
{
  public MappedItemView(ItemMapper pMapper, ItemViewMapping pItemViewMapping)
  {
    super(pMapper);
    mItemViewMapping = pItemViewMapping;
  }

  /** The item view mapping shown */
  public ItemViewMapping getItemViewMapping() { return mItemViewMapping; }
  private ItemViewMapping mItemViewMapping;

  /** The name of the item view mapping */
  public String getName()
  {
    return mItemViewMapping.getName();
  }

  /** The URI of the item view; null without a view */
  public String getUri()
  {
    ItemView view = mItemViewMapping.getView();
    return (view == null) ? null : view.getUri();
  }

  /**
   * The property views of the item's properties (those of the mapper's property list,
   * else all): the view that the item view mapping names for a property, else the
   * property's default view in the mapper's mode (null if none).
   */
  public List getPropertyViews()
    throws ItemMappingException
  {
    List result = new ArrayList();
    ItemMapper mapper = getMapper();
    DynamicBeanInfo info = mapper.getItemDynamicBeanInfo();
    if (info == null)
      return result;
    List names = mapper.getPropertyList();
    if (names == null) {
      names = new ArrayList();
      DynamicPropertyDescriptor[] all = info.getPropertyDescriptors();
      for (int i = 0; i < all.length; i++)
        names.add(all[i].getName());
    }
    MapMode mode = mapper.getMappingMode();
    for (int i = 0; i < names.size(); i++) {
      DynamicPropertyDescriptor pd = info.getPropertyDescriptor((String) names.get(i));
      if (pd == null)
        continue;
      PropertyViewMapping pvm = (PropertyViewMapping) mItemViewMapping.getPropertyMappings().get(pd.getName());
      PropertyView view = (pvm == null) ? null : pvm.getPropertyView();
      if (view == null && mode != null)
        view = mapper.findDefaultPropertyView(pd, mode.getId(), false, null);
      result.add(new MappedPropertyView(mapper, pd, view));
    }
    return result;
  }
}
