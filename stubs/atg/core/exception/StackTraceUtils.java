/*
 * Stand-in for the platform's stack trace helpers.
 */
package atg.core.exception;

import javax.servlet.ServletException;

/**
 * Static exception helpers.
 */
public class StackTraceUtils
{
  /**
   * The exception that pThrowable wraps (a ServletException's root cause, else the cause), or null.
   */
  public static Throwable getSourceException(Throwable pThrowable)
  {
    if (pThrowable instanceof ServletException && ((ServletException) pThrowable).getRootCause() != null)
      return ((ServletException) pThrowable).getRootCause();
    return pThrowable.getCause();
  }

  /**
   * The throwable's description followed by its first pHead and last pTail stack frames.
   */
  public static String getStackTrace(Throwable pThrowable, int pHead, int pTail)
  {
    StackTraceElement[] frames = pThrowable.getStackTrace();
    StringBuilder trace = new StringBuilder(pThrowable.toString());
    for (int i = 0; i < frames.length; i++) {
      if (i == pHead && frames.length > pHead + pTail) {
        trace.append("\n\t...");
        i = frames.length - pTail;
      }
      trace.append("\n\tat ").append(frames[i]);
    }
    return trace.toString();
  }
}
