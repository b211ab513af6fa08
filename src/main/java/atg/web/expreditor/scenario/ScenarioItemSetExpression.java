package atg.web.expreditor.scenario;

import atg.core.util.StringUtils;
import atg.ui.expreditor.dom.DocumentBuilder;
import atg.ui.expreditor.dom.DocumentParser;
import atg.ui.expreditor.dom.NodeTemplate;
import atg.web.expreditor.targeting.MappedRepositoryItemSetExpression;

import java.lang.reflect.Array;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Repository Item Set Expression that knows how to store itself in a DOM node list.
 */
public class ScenarioItemSetExpression 
  extends MappedRepositoryItemSetExpression
  implements NodeTemplate {

  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class Version String **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/ScenarioItemSetExpression.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------
  /** Overridden to allow setting an array of ids by converting it to a String **/
  public void setValue( Object pValue ){
    // Arrays are joined into one String, e.g. {"a1", "b2"} gives "a1,b2" if getItemSeparator()
    // returns ",". Other values pass through unchanged.
    if (pValue != null && pValue.getClass().isArray()) {
      StringBuffer buff = new StringBuffer();

      for (int i = 0, length = Array.getLength(pValue); i < length; i++) {
	if (i > 0)
	  buff.append( getItemSeparator() ) ;
	
	Object obj = Array.get(pValue, i);

	// Array elements must be non-null, since each one is turned into a string here.
	buff.append( obj.toString() );

      }

      super.setValue( buff.toString() );
    } else {
      super.setValue( pValue );
    }
  }


  //----------------------------------------------------------------
  /** DOM node template support - build constant nodes for each id **/
  public Node buildNode( Node pNode, DocumentBuilder pBuilder ){
    // Multi mode depends only on the attribute being present, not on its value.
    boolean allowMulti = getConstruct().getAttribute("allowMulti")!=null;
    String                      val = (String) getValue();

    // A single or empty value writes nothing here and returns pNode unchanged.
    if (allowMulti && !StringUtils.isEmpty(val)) {
      String[]          ids = StringUtils.splitStringAtString( val, getItemSeparator() );

      for( int i=0; i< ids.length; i++ ){
	String                 id = ids[i];
	// Each id gets its own constant child, in stored order, e.g. "a1,b2" gives two constants.
	Element constantElement  = pNode.getOwnerDocument().createElement( "constant" );

	constantElement.appendChild( pNode.getOwnerDocument().createTextNode(id) ); 
	pNode.appendChild( constantElement );
      }
	
      return null;
    }

    return pNode;
  }


  /** DOM node template support - does nothing, handled in children **/
  public Node parseNode( Node pNode, DocumentParser pParser ){
    // Set the default value to blank, since each id node will be parsed
    setValue( "" );

    // Clears the value so that the parsed id children start from empty.
    return pNode;
  }
}
