/*
 * Stand-in for the platform's interface of an item descriptor that has a parent descriptor.
 */
package atg.repository;

/**
 * An item descriptor placed under a parent descriptor.
 */
public interface RepositoryItemDescriptorContainer
{
  /** The parent descriptor, or null */
  public RepositoryItemDescriptor getParentItemDescriptor();
}
