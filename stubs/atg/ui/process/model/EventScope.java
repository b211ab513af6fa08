/*
 * Stand-in for the platform's process editor event scope: the event type in scope.
 */
package atg.ui.process.model;

/**
 * Holds the event type found in an expression.
 */
public class EventScope
{
  String mEventType;

  public String getEventType() { return mEventType; }
  public void setEventType(String pEventType) { mEventType = pEventType; }
}
