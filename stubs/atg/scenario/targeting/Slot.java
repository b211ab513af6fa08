/*
 * Stand-in for the platform's targeting slot: keeps what is added, by priority.
 */
package atg.scenario.targeting;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot holds items; those of higher priority come first, equal ones in the order added.
 */
public class Slot extends GenericService
{
  List<Object> mItems = new ArrayList<Object>();
  List<Integer> mPriorities = new ArrayList<Integer>();

  /**
   * Adds pItem with pPriority.
   */
  public synchronized void add(Object pItem, int pPriority)
  {
    int index = 0;
    while (index < mPriorities.size() && mPriorities.get(index).intValue() >= pPriority)
      index++;
    mItems.add(index, pItem);
    mPriorities.add(index, Integer.valueOf(pPriority));
  }

  /**
   * The items in priority order.
   */
  public synchronized List<Object> getItems()
  {
    return new ArrayList<Object>(mItems);
  }
}
