/*
 * Stand-in for the platform's expression editor type given by a Java class.
 */
package atg.ui.expreditor;

/**
 * An expression type given by a class.
 */
public class ClassType extends ExpressionType
{
  Class mTypeClass;

  public ClassType(Class pTypeClass)
  {
    mTypeClass = pTypeClass;
  }

  public Class getTypeClass() { return mTypeClass; }
}
