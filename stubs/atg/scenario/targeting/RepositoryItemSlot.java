/*
 * Stand-in for the platform's slot of repository items: a slot configured with the type
 * of its values and the repository and item type they come from.
 */
package atg.scenario.targeting;

/**
 * A slot holding repository items.
 */
public class RepositoryItemSlot extends Slot
{
  Class mValueType;
  String mRepositoryName;
  String mRepositoryPath;
  String mItemDescriptorName;

  public Class getValueType() { return mValueType; }
  public void setValueType(Class pValueType) { mValueType = pValueType; }

  /** The repository by its name, found through the repository manager */
  public String getRepositoryName() { return mRepositoryName; }
  public void setRepositoryName(String pRepositoryName) { mRepositoryName = pRepositoryName; }

  /** The repository by its component path */
  public String getRepositoryPath() { return mRepositoryPath; }
  public void setRepositoryPath(String pRepositoryPath) { mRepositoryPath = pRepositoryPath; }

  public String getItemDescriptorName() { return mItemDescriptorName; }
  public void setItemDescriptorName(String pItemDescriptorName) { mItemDescriptorName = pItemDescriptorName; }
}
