/*
 * Stand-in for the platform's item descriptor of an access-controlled repository: a wrapper of
 * the wrapped repository's descriptor.
 */
package atg.adapter.secure;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.beans.DynamicBeanDescriptor;
import atg.beans.DynamicPropertyDescriptor;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryItemDescriptorContainer;
import atg.repository.RepositoryView;

/**
 * A descriptor of a GenericSecuredRepository.
 */
public class GenericSecuredRepositoryItemDescriptor
  implements RepositoryItemDescriptor, RepositoryItemDescriptorContainer
{
  GenericSecuredRepository mRepository;
  RepositoryItemDescriptor mDescriptor;

  public GenericSecuredRepositoryItemDescriptor(GenericSecuredRepository pRepository, RepositoryItemDescriptor pDescriptor)
  {
    mRepository = pRepository;
    mDescriptor = pDescriptor;
  }

  /** The secured repository */
  public Repository getRepository() { return mRepository; }

  /** The display-name property of the wrapped descriptor */
  public String getItemDisplayNameProperty()
  {
    return (mDescriptor instanceof GSAItemDescriptor) ? ((GSAItemDescriptor)mDescriptor).getItemDisplayNameProperty() : null;
  }

  public RepositoryItemDescriptor getParentItemDescriptor()
  {
    return (mDescriptor instanceof RepositoryItemDescriptorContainer) ?
      ((RepositoryItemDescriptorContainer)mDescriptor).getParentItemDescriptor() : null;
  }

  public String getItemDescriptorName() { return mDescriptor.getItemDescriptorName(); }
  public RepositoryView getRepositoryView() throws RepositoryException { return mDescriptor.getRepositoryView(); }
  public DynamicBeanDescriptor getBeanDescriptor() { return mDescriptor.getBeanDescriptor(); }
  public DynamicPropertyDescriptor getPropertyDescriptor(String pName) { return mDescriptor.getPropertyDescriptor(pName); }
  public DynamicPropertyDescriptor[] getPropertyDescriptors() { return mDescriptor.getPropertyDescriptors(); }
  public boolean hasProperty(String pName) { return mDescriptor.hasProperty(pName); }
}
