package atg.web.expreditor.scenario;

import atg.ui.expreditor.ChoiceExpression;
import atg.ui.process.expression.EventInfoVisitor;
import atg.ui.process.model.EventScope;

/**
 * Choice expression for "target event" construct.
 */
public class EventChoiceExpression extends ChoiceExpression {

  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/EventChoiceExpression.java#2 $$Change: 651448 $";


  //----------------------------------------------------------------
  /** Initialize after construction **/
  public void initialize(){
    super.initialize();

    // For convenience, we update the current event type when needed and visible
    updateEventType();
  }

  //----------------------------------------------------------------
  /** Notify interested parties of a choice selection **/
  public void setChoiceIndex( int pIndex ){
    // For convenience, we update the current event type when needed and visible
    super.setChoiceIndex( pIndex );
    // Runs after super so that the visitor walks the newly selected choice.
    updateEventType();
  }


  //----------------------------------------------------------------
  /** Update the current event type **/
  private void updateEventType(){
    ActionEventExpressionContext eventContext;
    EventInfoVisitor             eiv;
    
    // Do nothing if we don't have a current choice
    if( getCurrentChoice() == null ) return;

    // Update the event expression context
    eventContext = (ActionEventExpressionContext) getContext();
    // A fresh EventScope on each update keeps the event type of an earlier choice from carrying
    // over.
    eiv = new EventInfoVisitor(new EventScope());
    getCurrentChoice().accept(eiv,null);
    // Pushes the event type into the shared context, where other expressions that use this context
    // can read it.
    eventContext.setEventType(eiv.getEventScope().getEventType());
  }

}
