package atg.web.viewmapping.r2j;

import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import java.util.Iterator;

/**
 * The home of the item mappings of a view-mapping repository: wraps their items and
 * finds the mapping of an item type in a mode.
 */
public class ItemMappingHome extends _ItemMappingHome_Impl
{
  /**
   * Creates the home of the item mappings in pHomes' repository.
   */
  ItemMappingHome(RepositoryHomes pHomes)
  {
    mHomes = pHomes;
  }

  private transient RepositoryHomes mHomes;

  //-------------------------------------
  /**
   * Finds the item mapping named pMappingName for item pItemName of container pItemPath
   * in the map mode with id pModeId, else in the mode that mode falls back to, and so on.
   *
   * @exception ObjectNotFoundException if no such mapping exists
   * @exception FinderException if the repository cannot be read
   */
  public ItemMapping findQualifiedMapping(String pItemPath, String pItemName, String pMappingName, String pModeId)
    throws FinderException
  {
    try {
      RepositoryItem[] items = mHomes.findItems(RepositoryHomes.ITEM_MAPPING, "itemPath", pItemPath);
      for (Iterator modes = mHomes.getModeIds(pModeId).iterator(); modes.hasNext(); ) {
        String modeId = (String) modes.next();
        for (int i = 0; i < items.length; i++) {
          if (RepositoryHomes.isInMode(items[i], modeId)
              && equal(pItemName, items[i].getPropertyValue("itemName"))
              && equal(pMappingName, items[i].getPropertyValue("name")))
            return wrapRepositoryItem(items[i]);
        }
      }
    }
    catch (RepositoryException re) {
      FinderException fe = new FinderException("cannot read item mappings: " + re);
      fe.initCause(re);
      throw fe;
    }
    throw new ObjectNotFoundException("no item mapping " + pMappingName + " for " + pItemPath + ":" + pItemName
                                      + " in mode " + pModeId);
  }

  private static boolean equal(Object pA, Object pB)
  {
    return (pA == null) ? pB == null : pA.equals(pB);
  }
}
