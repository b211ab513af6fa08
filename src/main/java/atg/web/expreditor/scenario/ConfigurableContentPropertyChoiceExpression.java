package atg.web.expreditor.scenario;

import atg.web.expreditor.targeting.JspContextContentPropertyChoiceExpression;

/**
 * Content property choice whose property path can also be set directly, e.g. from a saved
 * expression. The path names the chosen property first, then nested properties.
 */
public class ConfigurableContentPropertyChoiceExpression
    extends JspContextContentPropertyChoiceExpression
{
  //----------------------------------------------------------------
  // Members
  //----------------------------------------------------------------

  private String[] mPropertyPath = new String[0];

  //----------------------------------------------------------------
  /** Return the property path, empty if none is set; it follows a change of choices **/
  public String[] getPropertyPath(){
    updateChoices();
    return mPropertyPath;
  }

  //----------------------------------------------------------------
  /**
   * Set the property path and make its first property the current choice. While there are
   * choices, a path whose first property is not one of them is refused.
   *
   * @return false if the path was refused and nothing changed
   */
  public boolean setPropertyPath( String[] pPath ){
    updateChoices();
    if( pPath.length > 0 && !getExpressions().isEmpty() ){
      int index = indexOfProperty( pPath[0] );
      if( index < 0 ) return false;
      super.setChoiceIndex( index );
    }
    mPropertyPath = pPath;
    return true;
  }

  //----------------------------------------------------------------
  /** Choosing a property makes it the whole path **/
  public void setChoiceIndex( int pIndex ){
    super.setChoiceIndex( pIndex );
    mPropertyPath = new String[] { getPropertyName(getCurrentChoice()) };
  }
}
