/*
 * Checks how NameChangingCloneHelper renames clones. By default it builds names from a resource
 * bundle and numbers a name that is already taken; otherwise it uses a prefix plus a numbered
 * suffix pattern.
 */
package atg.web.repository;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.repository.RepositoryItem;
import atg.web.util.ServicesFixture;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class NameChangingCloneHelperTest
{
  ServicesFixture mFixture = new ServicesFixture();
  NameChangingCloneHelper mHelper = new NameChangingCloneHelper();

  NameChangingCloneHelperTest() throws Exception
  {
    mHelper.setCloneNamePrefix("Copy of");
    Nucleus.getGlobalNucleus().registerComponent("/test/NameChangingCloneHelper", mHelper);
  }

  @Test
  void renamesTheCloneFromTheBundleNumberedWhenTaken() throws Exception
  {
    RepositoryItem first = mHelper.cloneItem(mFixture.item("home"));
    assertEquals("Copy of Home", first.getItemDisplayName());
    // The code property is renamed along with the display name; a page without a code keeps null,
    // and the tag's label stays sale.
    assertEquals("Copy of H1", first.getPropertyValue("code"));
    // Each further clone of the same item finds the lower-numbered names taken and gets the next
    // number.
    assertEquals("Copy (2) of Home", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName());
    assertEquals("Copy (3) of Home", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName());
    assertNull(mHelper.cloneItem(mFixture.item("welcome")).getPropertyValue("code"));
    assertEquals("sale", mHelper.cloneItem(mFixture.mCatalog.getItem("t1", "tag")).getPropertyValue("label"));
  }

  @Test
  void prefixAndNumberedSuffixWithoutBundle() throws Exception
  {
    mHelper.setUseI18nCloneNames(false);
    mHelper.setCloneNameNumberedSuffix("(%i)");
    assertEquals("Copy of Home", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName());
    // The second clone uses the suffix pattern, with %i replaced by the number 2, instead of the
    // prefix.
    assertEquals("Home (2)", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName());
    mHelper.setCloneNameNumberedSuffix("");
    // With an empty suffix pattern the number is appended after a space. The preemptive ten-second
    // limit fails the test rather than letting a name search run forever.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () ->
      assertEquals("Copy of Home 2", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName()));
  }

  @Test
  void noPrefixOrSuffixKeepsTheName() throws Exception
  {
    mHelper.setCloneNamePrefix("");
    assertEquals("Home", mHelper.cloneItem(mFixture.item("home")).getItemDisplayName());
  }
}
