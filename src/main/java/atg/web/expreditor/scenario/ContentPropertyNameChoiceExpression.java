package atg.web.expreditor.scenario;

import atg.ui.expreditor.ExpressionVisitor;
import atg.ui.expreditor.dom.DocumentBuilder;
import atg.ui.expreditor.dom.DocumentParser;
import atg.ui.expreditor.dom.NodeTemplate;

import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * ConfigurableContentPropertyChoiceExpression wrapper with DOM node templates specifically
 * for content-property-name() expressions.
 */
public class ContentPropertyNameChoiceExpression
    extends ConfigurableContentPropertyChoiceExpression
    implements NodeTemplate
{
  //----------------------------------------------------------------
  // Constants
  //----------------------------------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/ContentPropertyNameChoiceExpression.java#2 $$Change: 651448 $";


  //----------------------------------------------------------------
  // Node Template Methods
  //----------------------------------------------------------------
  
  /** Build a SCL content-property-name() expression DOM node **/
  public Node buildNode( Node pNode, DocumentBuilder pBuilder ) {
    // Builds a constant element holding the property path in dotted form and appends it to pNode.
    Document       document;
    Element        element;
    StringBuffer   buf;
    int            i, length;
    String[]       path;

    // Build the construct's element
    document = pNode.getOwnerDocument();
    element  = document.createElement("constant");
    buf      = new StringBuffer();
    path     = getPropertyPath();

    // Build the dotted property path value
    for( i=0, length=path.length; i<length; i++ ){
      buf.append( path[i] );
      if( i < length - 1 ) buf.append( '.' );
    }

    // An empty path gives a constant element with no text child, which parseNode reads back as an
    // empty path.
    if( buf.length() > 0 ){
      element.appendChild( document.createTextNode(buf.toString()) );
    }

    pNode.appendChild( element );

    // The new element is never null, so accept() reports success for a builder.
    return element;
  }


  /** Parse a SCL content-property-name() expression DOM node **/
  public Node parseNode( Node pNode, DocumentParser pParser ) {
    NodeList       children;
    int            i;
    Node           childNode;
    Node           textNode;
    String         text;
    Vector         v;
    StringTokenizer t;
    String[]       path;

    // Look for a constant child element
    children = pNode.getChildNodes();

    for( i=0; i< children.getLength(); i++ ){
      childNode = children.item(i);

      if( childNode.getNodeName().equals("constant") ){
	// Pull out the text content
	textNode = childNode.getFirstChild();
        // A non-text first child rejects the whole node at once; later constant children are not
        // tried.
        if( (textNode!=null) && (textNode.getNodeType()!=Node.TEXT_NODE) )
          return null;

	text = (textNode!=null) ? ((Text) textNode).getData() : "";

	// Convert the text into a property path...
	v = new Vector();
	// StringTokenizer drops empty segments, so "a..b" and ".a.b" both parse to {"a", "b"}.
	t = new StringTokenizer( text, "." );

	while( t.hasMoreTokens() ){
	  v.addElement( t.nextToken() );
	}

	path = new String[ v.size() ];
	v.copyInto( path );

	// ...and if that works, we're done
	if( setPropertyPath(path) )
	  return childNode;
      }
    }

    // Null when no constant child gives a path that setPropertyPath accepts.
    return null;
  }

  //----------------------------------------------------------------
  /** Overriden to handle DOM node template visitors **/
  public boolean accept( ExpressionVisitor pVisitor, Object pParam ){
    // Template visitors...
    if( pVisitor instanceof DocumentParser ){
      DocumentParser   dp = (DocumentParser) pVisitor;
      // Template visitors count only a non-null node as success.
      return (dp.parseNode( this, pParam ) != null);
    }else if( pVisitor instanceof DocumentBuilder ){
      DocumentBuilder  db = (DocumentBuilder) pVisitor;
      return (db.buildNode( this, pParam ) != null);
    }

    // ...or a real visitor
    return pVisitor.visit( this, pParam );
  }
}
