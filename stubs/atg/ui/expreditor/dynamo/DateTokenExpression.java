/*
 * Stand-in for the platform's expression editor date token: a token whose value is a Date.
 */
package atg.ui.expreditor.dynamo;

import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.MutableTokenExpression;

import java.util.Date;

/**
 * A token holding a date.
 */
public class DateTokenExpression extends MutableTokenExpression
{
  public DateTokenExpression()
  {
    setType(new ClassType(Date.class));
  }
}
