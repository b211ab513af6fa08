package atg.web.expreditor.scenario;

import atg.beans.DynamicPropertyDescriptor;
import atg.ui.common.model.PropertyFilter;

import java.beans.PropertyDescriptor;

/**
* Accepts event properties that are not marked as BCC expert
* properties in the context.
*/
public class EventPropertyFilter implements PropertyFilter
{
  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/EventPropertyFilter.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------
  // Members
  //----------------------------------------------------------------
  private ActionEventExpressionContext mContext;

  /** Always construct with an ActionEventExpressionContext **/
  public EventPropertyFilter( ActionEventExpressionContext pContext ) {
    // A null context is allowed; the filter then accepts every property.
    mContext = pContext;
  }


  /** Accept the property if it is null or if it's not marked
   * expert.
   **/
  public boolean acceptProperty( PropertyDescriptor pProp ) {
    // A null descriptor is accepted, not rejected.
    if( pProp != null ) {
      return acceptEventProperty( pProp.getName());
    } else {
      return true;
    }
  }


  /** Accept the property if it is null or if it's not marked
   * expert.
   **/
  public boolean acceptProperty( DynamicPropertyDescriptor pProp ) {
    if( pProp != null ) {
      return acceptEventProperty( pProp.getName());
    } else {
      return true;
    }
  }

  /**
   * Is the given event property an expert property of the event?
   * @return true if there is no context or the named property is not expert, false if it is expert
   */
  private boolean acceptEventProperty( String pEventPropertyName ) {
    // Only the expert flag, looked up by property name, decides acceptance.
    return mContext != null ? !mContext.isEventPropertyBCCExpert(pEventPropertyName) : true;
  }
}
