/*
 * Clones catalog items with CloneHelper, configured per fully qualified item type. Exclude
 * properties are left out of the clone, and referenced items are shared unless the property is
 * listed as a deep exception; in that case the referenced items are cloned and stored too.
 */
package atg.web.repository;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.repository.RepositoryItem;
import atg.web.util.ServicesFixture;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CloneHelperTest
{
  ServicesFixture mFixture = new ServicesFixture();
  CloneHelper mHelper = new CloneHelper();

  CloneHelperTest() throws Exception
  {
    // The key is the repository path and item type joined by a colon; the value lists property
    // names separated by semicolons.
    mHelper.setCloneExcludeProperties(Collections.singletonMap(ServicesFixture.CATALOG + ":folder", "note;code"));
    Nucleus.getGlobalNucleus().registerComponent("/test/CloneHelper", mHelper);
  }

  @Test
  void storesACloneWithoutExcludedPropertiesSharingItems() throws Exception
  {
    RepositoryItem clone = mHelper.cloneItem(mFixture.item("home"));
    // Looking the new id up in the repository yields the clone itself, so cloneItem stores it.
    assertSame(clone, mFixture.item(clone.getRepositoryId()));
    assertEquals("Home", clone.getPropertyValue("name"));
    assertNull(clone.getPropertyValue("note"));
    assertNull(clone.getPropertyValue("code"));
    assertSame(mFixture.item("welcome"), ((List)clone.getPropertyValue("children")).get(0));
  }

  @Test
  void deepPropertyExceptionsCopyReferencedItems() throws Exception
  {
    mHelper.setDeepPropertyExceptions(Collections.singletonMap(ServicesFixture.CATALOG + ":folder", "children"));
    RepositoryItem child = (RepositoryItem)((List)mHelper.cloneItem(mFixture.item("home")).getPropertyValue("children")).get(0);
    assertNotSame(mFixture.item("welcome"), child);
    assertEquals("Welcome", child.getPropertyValue("name"));
    // The note survives on the copied page because the exclusion is keyed to folder, not page.
    assertEquals("first page", child.getPropertyValue("note"));
    assertSame(child, mFixture.mCatalog.getItem(child.getRepositoryId(), "page"));
  }
}
