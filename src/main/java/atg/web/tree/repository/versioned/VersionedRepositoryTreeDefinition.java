package atg.web.tree.repository.versioned;

import atg.web.tree.repository.MutableRepositoryTreeDefinition;

/**
* This is a subclass of the MutableRepositoryTreeDefinition for versioned
* repositories.
**/
public class VersionedRepositoryTreeDefinition 
  extends MutableRepositoryTreeDefinition
{
  //-------------------------------------
  /**
   * Class Version string
   */
  
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/tree/repository/versioned/VersionedRepositoryTreeDefinition.java#2 $$Change: 651448 $";

  //-------------------------------------

}
