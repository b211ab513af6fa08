/*
 * Stand-in for the platform's logging base class: writes to standard error.
 */
package atg.nucleus.logging;

/**
 * Leveled logging to standard error. Error and warning are on, info and debug off.
 */
public class ApplicationLoggingImpl implements ApplicationLogging
{
  boolean mLoggingError = true;
  boolean mLoggingWarning = true;
  boolean mLoggingInfo = false;
  boolean mLoggingDebug = false;

  public boolean isLoggingError() { return mLoggingError; }
  public void setLoggingError(boolean pLogging) { mLoggingError = pLogging; }
  public boolean isLoggingWarning() { return mLoggingWarning; }
  public void setLoggingWarning(boolean pLogging) { mLoggingWarning = pLogging; }
  public boolean isLoggingInfo() { return mLoggingInfo; }
  public void setLoggingInfo(boolean pLogging) { mLoggingInfo = pLogging; }
  public boolean isLoggingDebug() { return mLoggingDebug; }
  public void setLoggingDebug(boolean pLogging) { mLoggingDebug = pLogging; }

  public void logError(String pMessage) { log("error", pMessage, null); }
  public void logError(Throwable pThrowable) { log("error", null, pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { log("error", pMessage, pThrowable); }
  public void logWarning(String pMessage) { log("warning", pMessage, null); }
  public void logWarning(String pMessage, Throwable pThrowable) { log("warning", pMessage, pThrowable); }
  public void logInfo(String pMessage) { log("info", pMessage, null); }
  public void logDebug(String pMessage) { log("debug", pMessage, null); }
  public void logDebug(Throwable pThrowable) { log("debug", null, pThrowable); }
  public void logDebug(String pMessage, Throwable pThrowable) { log("debug", pMessage, pThrowable); }

  /**
   * The name that log lines carry.
   */
  protected String getLoggingIdentifier()
  {
    return getClass().getName();
  }

  void log(String pLevel, String pMessage, Throwable pThrowable)
  {
    // Each line is printed straight to standard error, whereas the platform class hands its log
    // messages to the log listeners attached to the component.
    System.err.println("**** " + pLevel + "\t" + getLoggingIdentifier() + "\t"
                       + (pMessage == null ? "" : pMessage)
                       + (pThrowable == null ? "" : " " + pThrowable));
  }
}
