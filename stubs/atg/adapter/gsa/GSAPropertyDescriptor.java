/*
 * Stand-in for the platform's property descriptor of its SQL repository, here a property of the
 * in-memory repository, with the data type names of java classes.
 */
package atg.adapter.gsa;

import atg.repository.RepositoryPropertyDescriptor;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A property of an in-memory repository item type.
 */
public class GSAPropertyDescriptor extends RepositoryPropertyDescriptor
{
  static final Class[] CLASSES = { String.class, Integer.class, Long.class, Double.class, Float.class,
    Short.class, Byte.class, Boolean.class, Timestamp.class, Date.class, BigDecimal.class, List.class,
    Set.class, Map.class };
  static final String[] NAMES = { "string", "int", "long", "double", "float", "short", "byte", "boolean",
    "timestamp", "date", "big_decimal", "list", "set", "map" };

  public GSAPropertyDescriptor(String pName)
  {
    super(pName);
  }

  /**
   * The data type name of a class ("string", "int", "date", "list", ...; primitives as their
   * wrappers, "array" for arrays), or null for other classes.
   */
  public static String getDataTypeNameFromClass(Class pClass)
  {
    if (pClass == null)
      return null;
    if (pClass.isArray())
      return "array";
    if (pClass.isPrimitive())
      pClass = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(pClass, 1), 0).getClass();
    for (int i = 0; i < CLASSES.length; i++) {
      if (CLASSES[i].isAssignableFrom(pClass))
        return NAMES[i];
    }
    return null;
  }

  /**
   * The class of a data type name, or null if it names none.
   */
  public static Class getClassFromDataTypeName(String pName)
  {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(pName))
        return CLASSES[i];
    }
    return null;
  }
}
