/*
 * Stand-in for the platform's sort order: decides the order of two objects for ArraySorter.
 */
package atg.core.util;

/**
 * An ordering of objects.
 */
public interface SortOrder
{
  /**
   * Returns a negative number, zero or a positive number as pObject1 comes
   * before, together with or after pObject2.
   */
  public int order(Object pObject1, Object pObject2);
}
