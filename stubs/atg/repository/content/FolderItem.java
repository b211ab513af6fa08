/*
 * Stand-in for the platform's folder item of a content repository: an item of an
 * InMemoryRepository whose folderItems property is set. Its path is made of the display names of
 * the items that hold it, from the top one down, and its own, each after a '/'.
 */
package atg.repository.content;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.beans.DynamicPropertyDescriptor;
import atg.repository.InMemoryRepository;
import atg.repository.InMemoryRepositoryItem;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryUtils;
import atg.repository.RepositoryView;

/**
 * A repository item that knows its folder path.
 */
public class FolderItem extends InMemoryRepositoryItem
{
  public FolderItem(InMemoryRepository pRepository, GSAItemDescriptor pItemDescriptor, String pRepositoryId)
  {
    super(pRepository, pItemDescriptor, pRepositoryId);
  }

  /**
   * The path of this item, e.g. "/Home/Docs" for the item Docs held by the top item Home.
   */
  public String getItemPath() throws RepositoryException
  {
    RepositoryItem parent = getParentFolder();
    String parentPath = (parent instanceof FolderItem) ? ((FolderItem)parent).getItemPath() : "";
    return parentPath + "/" + getItemDisplayName();
  }

  /**
   * The first stored item that holds this one in an item property (a list of items or one item),
   * or null.
   */
  public RepositoryItem getParentFolder() throws RepositoryException
  {
    Repository repository = getRepository();
    String[] names = repository.getItemDescriptorNames();
    for (int i = 0; i < names.length; i++) {
      DynamicPropertyDescriptor[] pds = repository.getItemDescriptor(names[i]).getPropertyDescriptors();
      for (int j = 0; j < pds.length; j++) {
        if (!(pds[j] instanceof RepositoryPropertyDescriptor))
          continue;
        RepositoryPropertyDescriptor pd = (RepositoryPropertyDescriptor)pds[j];
        RepositoryItemDescriptor type = pd.isMultiValued() ? pd.getComponentItemDescriptor() : pd.getPropertyItemDescriptor();
        if (!RepositoryUtils.isTypeOfItemDesc(getItemDescriptor(), type))
          continue;
        RepositoryView view = repository.getView(names[i]);
        QueryBuilder builder = view.getQueryBuilder();
        QueryExpression property = builder.createPropertyQueryExpression(pd.getName());
        QueryExpression self = builder.createConstantQueryExpression(this);
        RepositoryItem[] found = view.executeQuery(pd.isMultiValued() ? builder.createIncludesQuery(property, self)
                                                   : builder.createComparisonQuery(property, self, QueryBuilder.EQUALS));
        if (found != null)
          return found[0];
      }
    }
    return null;
  }
}
