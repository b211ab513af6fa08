package atg.web.expreditor.targeting;

import atg.repository.RepositoryItem;
import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.ExpressionType;
import atg.ui.expreditor.TerminalExpression;

/**
 * Terminal for a set of repository items, held as the id value. The items come from the
 * repository and item type named by the construct attributes "repository" (a component path)
 * and "itemType", else from the JspTargetingExpressionContext.
 */
public class RepositoryItemSetExpression extends TerminalExpression {

  //----------------------------------------------------------------
  /** Return the value as the text to be displayed **/
  public String getText(){
    return (getValue() == null) ? "" : getValue().toString();
  }

  //----------------------------------------------------------------
  /** The expression denotes an array of repository items **/
  public ExpressionType getType(){
    return new ClassType(RepositoryItem[].class);
  }

  //----------------------------------------------------------------
  /** Return the component path of the repository the items come from **/
  public String getItemSetRepository(){
    String path = getConstructAttribute("repository");
    return (path != null) ? path : ((JspTargetingExpressionContext) getContext()).getItemRepository();
  }

  //----------------------------------------------------------------
  /** Return the item descriptor name of the items **/
  public String getItemSetItemType(){
    String type = getConstructAttribute("itemType");
    return (type != null) ? type : ((JspTargetingExpressionContext) getContext()).getItemType();
  }

  //----------------------------------------------------------------
  /** Return a construct attribute, or null **/
  protected String getConstructAttribute(String pName){
    return (getConstruct() == null) ? null : getConstruct().getAttribute(pName);
  }
}
