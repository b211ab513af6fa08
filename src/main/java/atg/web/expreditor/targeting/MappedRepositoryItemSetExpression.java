package atg.web.expreditor.targeting;

/**
 * Repository item set whose value holds several item ids in one String, joined by the item
 * separator (the construct attribute "separator", "," by default).
 */
public class MappedRepositoryItemSetExpression extends RepositoryItemSetExpression {

  //----------------------------------------------------------------
  /** Return the separator between the ids of the value **/
  public String getItemSeparator(){
    String separator = getConstructAttribute("separator");
    return (separator != null) ? separator : ",";
  }
}
