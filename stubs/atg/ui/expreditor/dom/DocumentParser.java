/*
 * Stand-in for the platform's expression editor DOM reader: reads an expression tree's
 * values back from DOM nodes, letting node templates read their own.
 */
package atg.ui.expreditor.dom;

import atg.ui.expreditor.Expression;
import atg.ui.expreditor.ExpressionVisitor;
import atg.ui.expreditor.TerminalExpression;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads each expression from the node passed as the visit parameter, the node it was
 * written into.
 */
public class DocumentParser implements ExpressionVisitor
{
  public boolean visit(Expression pExpression, Object pParam)
  {
    return parseNode(pExpression, pParam) != null;
  }

  /**
   * Reads pExpression from the node pParam. A node template reads itself; when it returns
   * pParam, or for any other expression: a construct attribute "element" reads from the
   * first child element of that name, a terminal takes the texts of the constant elements
   * (several as a String array) or else the node's own text, then the shown sub-expressions
   * follow. Returns the node read, null if it does not match.
   */
  public Node parseNode(Expression pExpression, Object pParam)
  {
    Node node = (Node) pParam;
    if (pExpression instanceof NodeTemplate) {
      Node parsed = ((NodeTemplate) pExpression).parseNode(node, this);
      if (parsed != node)
        return parsed;
    }
    String element = elementName(pExpression);
    if (element != null) {
      node = childNamed(node, element);
      if (node == null)
        return null;
    }
    List<String> constants = new ArrayList<String>();
    StringBuilder text = new StringBuilder();
    NodeList children = node.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if ("constant".equals(child.getNodeName()))
        constants.add(child.getTextContent());
      else if (child.getNodeType() == Node.TEXT_NODE)
        text.append(child.getNodeValue());
    }
    if (pExpression instanceof TerminalExpression) {
      TerminalExpression terminal = (TerminalExpression) pExpression;
      if (constants.size() > 1)
        terminal.setValue(constants.toArray(new String[constants.size()]));
      else if (constants.size() == 1)
        terminal.setValue(constants.get(0));
      else if (text.toString().trim().length() > 0)
        terminal.setValue(text.toString().trim());
    }
    return pExpression.acceptShown(this, node) ? node : null;
  }

  /**
   * The first child of pNode named pName, or null.
   */
  static Node childNamed(Node pNode, String pName)
  {
    for (Node child = pNode.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (pName.equals(child.getNodeName()))
        return child;
    }
    return null;
  }

  static String elementName(Expression pExpression)
  {
    return (pExpression.getConstruct() == null) ? null : pExpression.getConstruct().getAttribute("element");
  }
}
