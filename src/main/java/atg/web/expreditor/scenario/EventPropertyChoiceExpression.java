package atg.web.expreditor.scenario;

import atg.beans.DynamicBeanInfo;
import atg.ui.common.model.PropertyFilter;
import atg.web.expreditor.targeting.JspContextContentPropertyChoiceExpression;

import java.beans.IntrospectionException;

/**
 * Property choice expression over the properties of the current event type.
 */
public class EventPropertyChoiceExpression extends JspContextContentPropertyChoiceExpression {

  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/EventPropertyChoiceExpression.java#2 $$Change: 651448 $";

  private PropertyFilter mEventPropertyFilter = null;

  /**
   * Use ActionEventExpressionContext to get the bean info for
   * the current event type.
   */
  public DynamicBeanInfo getChoiceBeanInfo() throws IntrospectionException, atg.security.SecurityException {
    // The context must be an ActionEventExpressionContext, or the cast throws ClassCastException.
    return ((ActionEventExpressionContext)getContext()).getEventBeanInfo();
  }

  /**
  * Provide a property descriptor filter that filters properties based on whether they
  * are expert or not.
  */
  public PropertyFilter getPropertyFilter()
  {
    // Created once and reused. The filter keeps the context seen on the first call, so a later
    // context is not picked up.
    if (mEventPropertyFilter == null)
      mEventPropertyFilter = new EventPropertyFilter((ActionEventExpressionContext)getContext());

    return mEventPropertyFilter;
  }

}
