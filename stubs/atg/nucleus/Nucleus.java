/*
 * Stand-in for the platform's component container: one process-wide registry of
 * components by absolute name. The host registers each configured component.
 */
package atg.nucleus;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

/**
 * The component container stand-in.
 */
public class Nucleus extends GenericContext
{
  private static final Nucleus sGlobalNucleus = new Nucleus();

  /** The registered components by absolute name, in name order */
  private final Map<String, Object> mComponents = new TreeMap<String, Object>();

  /** The security domain of the registered components */
  private final ComponentSecurityDomain mSecurityDomain = new ComponentSecurityDomain();

  /**
   * Returns the process-wide container.
   */
  public static Nucleus getGlobalNucleus()
  {
    return sGlobalNucleus;
  }

  /**
   * Registers pComponent under the absolute name pName. A GenericService so
   * registered learns its name and is started.
   */
  public synchronized void registerComponent(String pName, Object pComponent)
    throws ServiceException
  {
    mComponents.put(pName, pComponent);
    if (pComponent instanceof GenericService) {
      GenericService service = (GenericService) pComponent;
      service.setAbsoluteName(pName);
      service.setNucleus(this);
      service.doStartService();
    }
  }

  /**
   * Removes the component registered under pName.
   */
  public synchronized Object unregisterComponent(String pName)
  {
    return mComponents.remove(pName);
  }

  /**
   * Returns the component registered under pName, or null.
   */
  public synchronized Object resolveName(String pName)
  {
    return (pName == null) ? null : mComponents.get(pName);
  }

  /**
   * Returns the component registered under pName, or null; nothing is created.
   */
  public Object resolveName(String pName, boolean pCreate)
  {
    return resolveName(pName);
  }

  /**
   * Returns the configurations directly under the context pPath: the next
   * name element of every component registered below it, mapped to its
   * absolute name.
   */
  public synchronized Dictionary getConfigurations(String pPath)
  {
    String prefix = pPath.endsWith("/") ? pPath : pPath + "/";
    Hashtable configs = new Hashtable();
    for (String name : mComponents.keySet()) {
      if (name.startsWith(prefix) && name.length() > prefix.length()) {
        int end = name.indexOf('/', prefix.length());
        String child = (end == -1) ? name.substring(prefix.length()) : name.substring(prefix.length(), end);
        configs.put(child, prefix + child);
      }
    }
    return configs;
  }

  /**
   * Loads the class pClassName, as the container loads component classes.
   */
  public static Class loadClass(String pClassName) throws ClassNotFoundException
  {
    return Class.forName(pClassName, true, Nucleus.class.getClassLoader());
  }

  /**
   * Returns the security domain of the registered components.
   */
  public ComponentSecurityDomain getSecurityDomain()
  {
    return mSecurityDomain;
  }
}
