/*
 * Stand-in for the platform's array sorter: a stable sort of an array by a SortOrder.
 */
package atg.core.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Sorts arrays by a SortOrder.
 */
public class ArraySorter
{
  /**
   * Sorts pArray in place by pOrder (objects in the same place keep their
   * order) and returns it.
   */
  public static Object[] sort(Object[] pArray, final SortOrder pOrder)
  {
    Arrays.sort(pArray, new Comparator<Object>() {
      public int compare(Object pObject1, Object pObject2) {
        return pOrder.order(pObject1, pObject2);
      }
    });
    return pArray;
  }
}
