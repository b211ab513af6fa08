/*
 * Runs the versioned tree definition through the shared fixture. It checks that a move by path
 * returns the new path and updates the repository, and that the createable types are reported.
 */
package atg.web.tree.repository.versioned;

import static atg.web.tree.repository.RepositoryTreeFixture.path;
import static org.junit.jupiter.api.Assertions.*;

import atg.web.tree.BasicTreeNodeFactory;
import atg.web.tree.repository.RepositoryTreeFixture;

import java.util.TreeMap;

import org.junit.jupiter.api.Test;

public class VersionedRepositoryTreeDefinitionTest
{
  @Test
  void worksAsConfigured() throws Exception
  {
    RepositoryTreeFixture fixture = new RepositoryTreeFixture(new VersionedRepositoryTreeDefinition(),
                                                              new BasicTreeNodeFactory(), false);
    assertEquals(path("folder:archive", "page:welcome"),
                 fixture.mDefinition.moveAsset(path("folder:home", "page:welcome"), path("folder:archive"), false));
    assertEquals("[Welcome]", fixture.names("archive"));
    // Copying into a TreeMap sorts the keys, so the printed map has a stable order. Each type maps
    // to its display name.
    assertEquals("{folder=Folder, node=node, page=Page}", new TreeMap(fixture.mDefinition.getCreateableTypes()).toString());
  }
}
