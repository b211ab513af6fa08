/*
 * Stand-in for the platform's performance monitor; plain: it measures nothing.
 */
package atg.service.perfmonitor;

/**
 * Marks the start and end of monitored operations.
 */
public class PerformanceMonitor
{
  /**
   * Marks the start of the operation pOperation named pParameter.
   */
  public static void startOperation(String pOperation, String pParameter)
  {
  }

  /**
   * Marks the end of the operation pOperation named pParameter.
   */
  public static void endOperation(String pOperation, String pParameter)
  {
  }
}
