package atg.web.expreditor.targeting;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.Nucleus;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.ui.common.model.PropertyFilter;
import atg.ui.expreditor.ChoiceExpression;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.TerminalExpression;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.List;

/**
 * Choice among the properties of the content items of the JspTargetingExpressionContext.
 * Each choice is a terminal whose value is the property name and whose text is its display
 * name. The choices follow the context: they are rebuilt when it offers other properties.
 */
public class JspContextContentPropertyChoiceExpression extends ChoiceExpression {

  //----------------------------------------------------------------
  /** Initialize after construction **/
  public void initialize(){
    updateChoices();
    super.initialize();
  }

  //----------------------------------------------------------------
  /**
   * Return the bean info whose properties are offered: the item descriptor of the context's
   * item type in the context's item repository, or null while either is unset.
   */
  public DynamicBeanInfo getChoiceBeanInfo() throws IntrospectionException, atg.security.SecurityException {
    JspTargetingExpressionContext ctx = (JspTargetingExpressionContext) getContext();
    if (ctx.getItemRepository() == null || ctx.getItemType() == null)
      return null;
    Repository repository = (Repository) Nucleus.getGlobalNucleus().resolveName(ctx.getItemRepository());
    if (repository == null)
      throw new IntrospectionException("No repository " + ctx.getItemRepository());
    try {
      return repository.getItemDescriptor(ctx.getItemType());
    }
    catch (RepositoryException e) {
      throw new IntrospectionException(e.getMessage());
    }
  }

  //----------------------------------------------------------------
  /** Return the filter of the offered properties; null offers them all **/
  public PropertyFilter getPropertyFilter(){
    return null;
  }

  //----------------------------------------------------------------
  /**
   * Rebuild the choices from getChoiceBeanInfo, keeping the properties that the property
   * filter accepts, unless those are the choices held already. The current property stays
   * current if it is still offered; otherwise the first one offered becomes current.
   */
  public void updateChoices(){
    List<DynamicPropertyDescriptor> offered = new ArrayList<DynamicPropertyDescriptor>();
    try {
      DynamicBeanInfo info = getChoiceBeanInfo();
      PropertyFilter filter = getPropertyFilter();
      DynamicPropertyDescriptor[] props = (info == null) ? new DynamicPropertyDescriptor[0] : info.getPropertyDescriptors();
      for (int i = 0; i < props.length; i++) {
        if (filter == null || filter.acceptProperty(props[i]))
          offered.add(props[i]);
      }
    }
    catch (Exception e) {
      JspTargetingExpressionContext ctx = (JspTargetingExpressionContext) getContext();
      if (ctx.isLoggingError())
        ctx.logError(e);
    }
    List<Expression> choices = super.getExpressions();
    boolean same = (offered.size() == choices.size());
    for (int i = 0; same && i < offered.size(); i++)
      same = offered.get(i).getName().equals(getPropertyName(choices.get(i)));
    if (same)
      return;
    String current = getPropertyName(getCurrentChoice());
    int index = -1;
    removeAllChoices();
    for (int i = 0; i < offered.size(); i++) {
      DynamicPropertyDescriptor prop = offered.get(i);
      addExpression(new TerminalExpression(prop.getName(), prop.getDisplayName()));
      if (prop.getName().equals(current))
        index = i;
    }
    if (index >= 0)
      super.setChoiceIndex(index);
    else if (!offered.isEmpty())
      setChoiceIndex(0);
  }

  //----------------------------------------------------------------
  /** Return the choices, those of the context's current properties **/
  public List<Expression> getExpressions(){
    updateChoices();
    return super.getExpressions();
  }

  //----------------------------------------------------------------
  /** Return the current choice, among those of the context's current properties **/
  public List<Expression> getShownExpressions(){
    updateChoices();
    return super.getShownExpressions();
  }

  //----------------------------------------------------------------
  /** Return the index of the choice for property pName, or -1 **/
  public int indexOfProperty(String pName){
    List<Expression> choices = getExpressions();
    for (int i = 0; pName != null && i < choices.size(); i++) {
      if (pName.equals(getPropertyName(choices.get(i))))
        return i;
    }
    return -1;
  }

  //----------------------------------------------------------------
  /** Return the property name of a choice, or null **/
  protected String getPropertyName(Object pChoice){
    return (pChoice == null) ? null : (String) ((TerminalExpression) pChoice).getValue();
  }
}
