package atg.web.viewmapping.r2j;

/**
 * <p>
 * The Home Class wrapper for repository Definition "ItemViewAttributeDefinition". 
 */
abstract 
   class    _ItemViewAttributeDefinitionHome_Impl
   implements  atg.web.viewmapping.r2j.pv.ItemViewAttributeDefinitionHome_PV
   ,  java.io.Serializable 
{

  /**
   *<p>
   * Wraps a collection of RepositoryItems; this base implementation returns null.
   */
  @Override
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
    {
    // The argument is never read. Every input, including null or an empty collection, yields null.
    return null;
    }


  /**
   *<p>
   * Wraps a RepositoryItem; this base implementation returns null.
   */
  @Override
  public atg.web.viewmapping.r2j.ItemViewAttributeDefinition wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem)
    {
    // Null for any item passed, including a null item.
    return null;
    }


 


 
  
}
