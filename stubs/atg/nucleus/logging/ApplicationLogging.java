/*
 * Stand-in for the platform's logging interface.
 */
package atg.nucleus.logging;

/**
 * Leveled logging.
 */
public interface ApplicationLogging
{
  boolean isLoggingError();
  boolean isLoggingWarning();
  boolean isLoggingInfo();
  boolean isLoggingDebug();
  void logError(String pMessage);
  void logError(Throwable pThrowable);
  void logError(String pMessage, Throwable pThrowable);
  void logWarning(String pMessage);
  void logWarning(String pMessage, Throwable pThrowable);
  /**
   * The platform's interface also offers logInfo with a Throwable; this stub does not.
   */
  void logInfo(String pMessage);
  void logDebug(String pMessage);
  void logDebug(Throwable pThrowable);
  void logDebug(String pMessage, Throwable pThrowable);
}
