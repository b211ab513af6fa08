package atg.web.expreditor.scenario;

import atg.ui.expreditor.ChoiceExpression;
import atg.ui.scenario.common.ScenarioConstants;
import atg.web.expreditor.targeting.JspTargetingExpressionContext;

/**
 * ChoiceExpression wrapper to distinguish between scoped and query content expressions
 * to the JspTargetingExpressionContext.
 */
public class ContentTypeFilterExpression extends ChoiceExpression 
  implements ScenarioConstants {

  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/ContentTypeFilterExpression.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------
  /** Initialize after construction **/
  public void initialize(){
    super.initialize();

    // For convenience, we update the current item type when needed and visible
    updateItemType();
  }


  //----------------------------------------------------------------
  /** Notify interested parties of a choice selection **/
  public void setChoiceIndex( int pIndex ){
    // For convenience, we update the current item type when needed and visible
    super.setChoiceIndex( pIndex );
    // Runs after super so that updateItemType sees the newly selected choice.
    updateItemType();
  }


  //----------------------------------------------------------------
  /** Update the current item type for property expressions **/
  private void updateItemType(){
    // The item type is cleared only with no choice or a content-filter choice; other choices leave
    // it as it was. The context must be a JspTargetingExpressionContext, or the cast throws.
    if(getCurrentChoice()==null ||
	"content-filter".equals(getCurrentChoice().getConstruct().getName())) {
      // Update the jsp targeting expression context
      ((JspTargetingExpressionContext)getContext()).setItemType( null );
    }
  }
}
