/*
 * Stand-in for the platform's access-controlled repository: a wrapper that hands every call to
 * the repository it wraps (access is not checked here). Its descriptors are wrappers too; its
 * items are the wrapped repository's own.
 */
package atg.adapter.secure;

import atg.nucleus.GenericService;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryView;
import atg.repository.SecuredRepository;

/**
 * A repository wrapping another.
 */
public class GenericSecuredRepository extends GenericService
  implements SecuredRepository, MutableRepository
{
  Repository mRepository;

  /** The wrapped repository */
  public Repository getRepository() { return mRepository; }
  public void setRepository(Repository pRepository) { mRepository = pRepository; }

  MutableRepository getMutableRepository() { return (MutableRepository)mRepository; }

  /** The wrapped object behind pValue; items are not wrapped, so pValue itself */
  public Object unwrapValue(Object pValue) { return pValue; }

  public String getRepositoryName() { return mRepository.getRepositoryName(); }
  public String[] getItemDescriptorNames() { return mRepository.getItemDescriptorNames(); }
  public RepositoryView getView(String pName) throws RepositoryException { return mRepository.getView(pName); }

  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException
  {
    return mRepository.getItem(pId, pDescriptorName);
  }

  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException
  {
    return new GenericSecuredRepositoryItemDescriptor(this, mRepository.getItemDescriptor(pName));
  }

  public MutableRepositoryItem createItem(String pDescriptorName) throws RepositoryException
  {
    return getMutableRepository().createItem(pDescriptorName);
  }

  public MutableRepositoryItem createItem(String pId, String pDescriptorName) throws RepositoryException
  {
    return getMutableRepository().createItem(pId, pDescriptorName);
  }

  public RepositoryItem addItem(MutableRepositoryItem pItem) throws RepositoryException
  {
    return getMutableRepository().addItem(pItem);
  }

  public MutableRepositoryItem getItemForUpdate(String pId, String pDescriptorName) throws RepositoryException
  {
    return getMutableRepository().getItemForUpdate(pId, pDescriptorName);
  }

  public void updateItem(MutableRepositoryItem pItem) throws RepositoryException
  {
    getMutableRepository().updateItem(pItem);
  }

  public void removeItem(String pId, String pDescriptorName) throws RepositoryException
  {
    getMutableRepository().removeItem(pId, pDescriptorName);
  }
}
