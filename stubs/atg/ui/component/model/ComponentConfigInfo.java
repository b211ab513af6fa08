/*
 * Stand-in for the platform's description of where a component's configuration lives;
 * plain: the stand-in container keeps every configuration in one writable layer.
 */
package atg.ui.component.model;

/**
 * The configuration sources of one component.
 */
public class ComponentConfigInfo
{
  String mComponentPath;

  public ComponentConfigInfo(String pComponentPath)
  {
    mComponentPath = pComponentPath;
  }

  public String getComponentPath() { return mComponentPath; }

  /**
   * Returns whether the component's configuration can be changed: always, in the stand-in.
   */
  public boolean areSourcesWritable()
  {
    return true;
  }
}
