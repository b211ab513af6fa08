/*
 * Stand-in for the platform's item descriptor interface: an item type and the bean info of its
 * items.
 */
package atg.repository;

import atg.beans.DynamicBeanInfo;

/**
 * Describes one item type of a repository.
 */
public interface RepositoryItemDescriptor extends DynamicBeanInfo
{
  public String getItemDescriptorName();

  public Repository getRepository();

  /** The view over the items of this type */
  public RepositoryView getRepositoryView() throws RepositoryException;
}
