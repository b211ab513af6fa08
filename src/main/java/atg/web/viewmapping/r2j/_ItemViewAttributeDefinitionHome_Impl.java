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
   * Wraps a collection of RepositoryItems, each in the bean of its item type.
   */
  @Override
  public java.util.Collection wrapRepositoryItems(java.util.Collection pRepositoryItems)
    {
    // null for null; an empty collection gives an empty list.
    return RepositoryItemBean.wrapAll(pRepositoryItems);
    }


  /**
   *<p>
   * Wraps a RepositoryItem in an ItemViewAttributeDefinition bean.
   */
  @Override
  public atg.web.viewmapping.r2j.ItemViewAttributeDefinition wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem)
    {
    // null for a null item.
    return (pRepositoryItem == null) ? null : new _ItemViewAttributeDefinition_Impl(pRepositoryItem);
    }


 


 
  
}
