package atg.web.viewmapping;

import atg.beans.DynamicPropertyDescriptor;
import atg.web.viewmapping.r2j.PropertyView;

/**
 * One property of a mapped item with the property view that shows it.
 */
public class MappedPropertyView extends AbstractMapped
{
  public MappedPropertyView(ItemMapper pMapper, DynamicPropertyDescriptor pPropertyDescriptor,
                            PropertyView pPropertyView)
  {
    super(pMapper);
    mPropertyDescriptor = pPropertyDescriptor;
    mPropertyView = pPropertyView;
  }

  /** The property shown */
  public DynamicPropertyDescriptor getPropertyDescriptor() { return mPropertyDescriptor; }
  private DynamicPropertyDescriptor mPropertyDescriptor;

  /** The view that shows it; null if none was found */
  public PropertyView getPropertyView() { return mPropertyView; }
  private PropertyView mPropertyView;

  /** The property name */
  public String getPropertyName()
  {
    return mPropertyDescriptor.getName();
  }

  /** The name of the property view; null without a view */
  public String getName()
  {
    return (mPropertyView == null) ? null : mPropertyView.getName();
  }

  /** The URI of the property view; null without a view */
  public String getUri()
  {
    return (mPropertyView == null) ? null : mPropertyView.getUri();
  }
}
