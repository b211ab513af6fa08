/*
 * Stand-in for the platform's service base class: a named, startable component with logging.
 */
package atg.nucleus;

import atg.nucleus.logging.ApplicationLoggingImpl;

/**
 * A component that the container names and starts.
 */
public class GenericService extends ApplicationLoggingImpl
{
  String mAbsoluteName;
  Nucleus mNucleus;
  boolean mRunning;

  public String getAbsoluteName() { return mAbsoluteName; }
  public void setAbsoluteName(String pAbsoluteName) { mAbsoluteName = pAbsoluteName; }

  /**
   * The last element of the absolute name.
   */
  public String getName()
  {
    return (mAbsoluteName == null) ? null : mAbsoluteName.substring(mAbsoluteName.lastIndexOf('/') + 1);
  }

  public Nucleus getNucleus() { return mNucleus; }
  public void setNucleus(Nucleus pNucleus) { mNucleus = pNucleus; }

  public boolean isRunning() { return mRunning; }

  /**
   * Called when the container starts the service.
   */
  public void doStartService() throws ServiceException
  {
    mRunning = true;
  }

  /**
   * Called when the container stops the service.
   */
  public void doStopService() throws ServiceException
  {
    mRunning = false;
  }

  /**
   * Resolves pName through the container.
   */
  public Object resolveName(String pName)
  {
    return (mNucleus == null ? Nucleus.getGlobalNucleus() : mNucleus).resolveName(pName);
  }

  protected String getLoggingIdentifier()
  {
    return (mAbsoluteName == null) ? super.getLoggingIdentifier() : mAbsoluteName;
  }
}
