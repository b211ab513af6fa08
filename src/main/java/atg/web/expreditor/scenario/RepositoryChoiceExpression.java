package atg.web.expreditor.scenario;

import atg.ui.expreditor.ChoiceExpression;
import atg.ui.expreditor.TerminalExpression;
import atg.web.expreditor.targeting.JspTargetingExpressionContext;

/**
 * ChoiceExpression wrapper that passes the selected repository
 * to the JspTargetingExpressionContext.
 */
public class RepositoryChoiceExpression extends ChoiceExpression {

  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/RepositoryChoiceExpression.java#2 $$Change: 651448 $";


  //----------------------------------------------------------------
  /** Initialize after construction **/
  public void initialize(){
    // Runs after super.initialize() so that the current choice is in place before the repository
    // is pushed.
    super.initialize();

    // For convenience, we update the current item repository path when needed and visible
    updateItemRepository();
  }


  //----------------------------------------------------------------
  /** Notify interested parties of a choice selection **/
  public void setChoiceIndex( int pIndex ){
    // For convenience, we update the current item repository path when needed and visible
    super.setChoiceIndex( pIndex );
    // Runs after super so that the context gets the newly selected repository.
    updateItemRepository();
  }


  //----------------------------------------------------------------
  /** Update the current item repository path for child item choice expressions **/
  private void updateItemRepository(){
    ((JspTargetingExpressionContext)getContext()).setItemRepository(getRepositoryName());
  }


  //----------------------------------------------------------------
  /** Return the selected repository name **/
  public String getRepositoryName(){
    // Every choice must be a TerminalExpression whose value is a String, or a cast here throws.
    TerminalExpression choice = (TerminalExpression) getCurrentChoice();

    // With no choice this is null, and updateItemRepository then sets a null repository on the
    // context.
    if( choice!=null ) return (String) choice.getValue();
    else return null;
  }
}
