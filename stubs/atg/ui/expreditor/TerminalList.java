/*
 * Stand-in for the platform's expression editor list of terminals.
 */
package atg.ui.expreditor;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of terminals.
 */
public class TerminalList
{
  List<TerminalExpression> mTerminals = new ArrayList<TerminalExpression>();

  public void addTerminal(TerminalExpression pTerminal)
  {
    mTerminals.add(pTerminal);
  }

  /**
   * @throws IndexOutOfBoundsException if there is no terminal pIndex
   */
  public TerminalExpression terminalAt(int pIndex)
  {
    return mTerminals.get(pIndex);
  }

  public int size() { return mTerminals.size(); }
}
