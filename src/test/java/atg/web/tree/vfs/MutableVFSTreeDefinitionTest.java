/*
 * Tests the mutable file-system tree definition over a temporary folder built by the fixture.
 * Clone and move return the new node path and change the files on disk. Delete removes a folder
 * with its contents. Link, unlink and unknown paths throw and leave files in place.
 */
package atg.web.tree.vfs;

import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.TreeException;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MutableVFSTreeDefinitionTest
{
  /**
   * JUnit gives each test a fresh empty folder, so fixtures never see one another's files.
   */
  @TempDir
  File mRoot;

  @Test
  void clonesMovesAndDeletesFiles() throws Exception
  {
    // The trailing slash makes archive an empty folder, and every file holds its own name as
    // content.
    VFSFixture fixture = new VFSFixture(mRoot, "a.txt", "b.html", "docs/old.txt", "archive/");
    MutableVFSTreeDefinition definition = fixture.mDefinition;
    String docs = fixture.node("/docs").getPath();

    // The clone returns the plain file path. The copy keeps the source's content, and the source
    // stays in place.
    assertEquals("/docs/a.txt", definition.cloneAsset(fixture.node("/a.txt").getPath(), docs));
    assertEquals("a.txt", new String(Files.readAllBytes(new File(mRoot, "docs/a.txt").toPath())));
    assertTrue(new File(mRoot, "a.txt").exists());

    assertEquals("/docs/b.html", definition.moveAsset(fixture.node("/b.html").getPath(), docs, false));
    assertTrue(new File(mRoot, "docs/b.html").exists());
    assertFalse(new File(mRoot, "b.html").exists());

    // The path of the node for "/" is used as the target, which puts a.txt back at the top level.
    assertEquals("/a.txt", definition.moveAsset(fixture.node("/a.txt").getPath(), fixture.node("/").getPath(), false));
    assertEquals("a.txt", new String(Files.readAllBytes(new File(mRoot, "a.txt").toPath())));

    // Docs still holds old.txt and b.html, yet delete removes it whole.
    definition.deleteAsset(docs);
    assertFalse(new File(mRoot, "docs").exists());
    assertTrue(new File(mRoot, "archive").exists());
  }

  @Test
  void createableTypesAreTheFileSystemTypes() throws Exception
  {
    VFSFixture fixture = new VFSFixture(mRoot, "a.txt", "docs/b.html");
    HashMap types = fixture.mDefinition.getCreateableTypes();
    // Three types are reported, of which only html and folder are checked. Each maps to its own
    // name.
    assertEquals(3, types.size());
    assertEquals("html", types.get("html"));
    assertEquals("folder", types.get("folder"));
  }

  @Test
  void linksAndUnknownPathsFail() throws Exception
  {
    VFSFixture fixture = new VFSFixture(mRoot, "a.txt", "docs/");
    String file = fixture.node("/a.txt").getPath();
    assertThrows(TreeException.class, () -> fixture.mDefinition.linkAsset(file, fixture.node("/docs").getPath()));
    assertThrows(TreeException.class, () -> fixture.mDefinition.unlinkAsset(file));
    // The path has the node-path form, but it names a file that was never created.
    assertThrows(TreeException.class, () -> fixture.mDefinition.deleteAsset("$div$txt_div_/none.txt"));
    assertTrue(new File(mRoot, "a.txt").exists());
  }
}
