/*
 * Stand-in for the platform's expression editor DOM node template: an expression that
 * writes and reads its own DOM nodes.
 */
package atg.ui.expreditor.dom;

import org.w3c.dom.Node;

/**
 * An expression that builds and parses its own nodes. Returning the given node asks the
 * builder or parser to go on as for any expression.
 */
public interface NodeTemplate
{
  Node buildNode(Node pNode, DocumentBuilder pBuilder);

  Node parseNode(Node pNode, DocumentParser pParser);
}
