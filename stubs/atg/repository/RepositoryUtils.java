/*
 * Stand-in for the platform's repository utilities: type tests and item cloning.
 */
package atg.repository;

import atg.beans.DynamicPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static repository helpers.
 */
public class RepositoryUtils
{
  /**
   * Whether pDesc is pTestDesc or has it among its parents (super-types), by name.
   */
  public static boolean isTypeOfItemDesc(RepositoryItemDescriptor pDesc, RepositoryItemDescriptor pTestDesc)
  {
    if (pTestDesc == null)
      return false;
    for (RepositoryItemDescriptor desc = pDesc; desc != null; ) {
      if (desc.getItemDescriptorName().equals(pTestDesc.getItemDescriptorName()))
        return true;
      desc = (desc instanceof RepositoryItemDescriptorContainer) ?
        ((RepositoryItemDescriptorContainer)desc).getParentItemDescriptor() : null;
    }
    return false;
  }

  /**
   * Creates (does not add) a copy of pItem in pDestRepository with id pId (null generates one).
   * Properties listed for the item's type in pExcludedProperties (type name to list of property
   * names, applied to copied referenced items by their own type too) are not copied. A
   * referenced item is copied (and the copy added) when pDeepCopy is true, else shared; a
   * property named as a key of pPropExceptions is an exception to that rule.
   */
  public static MutableRepositoryItem cloneItem(RepositoryItem pItem, boolean pDeepCopy, Map pPropExceptions,
                                                Map pExcludedProperties, MutableRepository pDestRepository, String pId)
    throws RepositoryException
  {
    RepositoryItemDescriptor desc = pItem.getItemDescriptor();
    MutableRepositoryItem clone = pDestRepository.createItem(pId, desc.getItemDescriptorName());
    List excluded = (pExcludedProperties == null) ? null : (List)pExcludedProperties.get(desc.getItemDescriptorName());
    DynamicPropertyDescriptor[] pds = desc.getPropertyDescriptors();
    for (int i = 0; i < pds.length; i++) {
      String name = pds[i].getName();
      Object value = pItem.getPropertyValue(name);
      if (value == null || (excluded != null && excluded.contains(name)))
        continue;
      boolean deep = pDeepCopy != (pPropExceptions != null && pPropExceptions.containsKey(name));
      if (value instanceof Collection) {
        List copy = new ArrayList();
        Iterator iter = ((Collection)value).iterator();
        while (iter.hasNext())
          copy.add(copyValue(iter.next(), deep, pDeepCopy, pExcludedProperties, pDestRepository));
        value = copy;
      }
      else
        value = copyValue(value, deep, pDeepCopy, pExcludedProperties, pDestRepository);
      clone.setPropertyValue(name, value);
    }
    return clone;
  }

  static Object copyValue(Object pValue, boolean pDeep, boolean pDeepCopy, Map pExcludedProperties,
                          MutableRepository pDestRepository)
    throws RepositoryException
  {
    if (!pDeep || !(pValue instanceof RepositoryItem))
      return pValue;
    MutableRepositoryItem copy = cloneItem((RepositoryItem)pValue, pDeepCopy, null, pExcludedProperties, pDestRepository, null);
    return pDestRepository.addItem(copy);
  }
}
