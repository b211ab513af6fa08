/*
 * Stand-in for the platform's expression editor DOM writer: writes an expression tree
 * into DOM nodes, letting node templates write their own.
 */
package atg.ui.expreditor.dom;

import atg.ui.expreditor.Expression;
import atg.ui.expreditor.ExpressionVisitor;
import atg.ui.expreditor.TerminalExpression;

import org.w3c.dom.Node;

/**
 * Writes each expression into the node passed as the visit parameter.
 */
public class DocumentBuilder implements ExpressionVisitor
{
  public boolean visit(Expression pExpression, Object pParam)
  {
    buildNode(pExpression, pParam);
    return true;
  }

  /**
   * Writes pExpression into the node pParam. A node template writes itself; when it returns
   * pParam, or for any other expression: a construct attribute "element" wraps it in an
   * element of that name, a terminal with a value writes it as a constant element, then
   * the shown sub-expressions follow. Returns the node written into (a template's result).
   */
  public Node buildNode(Expression pExpression, Object pParam)
  {
    Node node = (Node) pParam;
    if (pExpression instanceof NodeTemplate) {
      Node built = ((NodeTemplate) pExpression).buildNode(node, this);
      if (built != node)
        return built;
    }
    String element = DocumentParser.elementName(pExpression);
    if (element != null)
      node = node.appendChild(node.getOwnerDocument().createElement(element));
    if (pExpression instanceof TerminalExpression && ((TerminalExpression) pExpression).getValue() != null) {
      Node constant = node.appendChild(node.getOwnerDocument().createElement("constant"));
      constant.appendChild(node.getOwnerDocument().createTextNode(((TerminalExpression) pExpression).getValue().toString()));
    }
    pExpression.acceptShown(this, node);
    return node;
  }
}
