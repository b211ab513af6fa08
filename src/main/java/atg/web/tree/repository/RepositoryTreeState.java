package atg.web.tree.repository;

import atg.web.tree.TreeState;

/**
* This class contains the Repository-specific tree state information to be
* used by the RepositoryTree.
**/
public class RepositoryTreeState
 extends TreeState
{
  //-------------------------------------
  /**
   * Class Version string
   */

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/repository/RepositoryTreeState.java#2 $$Change: 651448 $";

  //-------------------------------------
}
