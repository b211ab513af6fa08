/*
 * Stand-in for the platform's component manager over the stand-in Nucleus: renames,
 * deletes and describes registered components.
 */
package atg.ui.component.model;

import atg.naming.NameResolver;
import atg.nucleus.ConfigurationState;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.nucleus.ServiceException;

import java.beans.IntrospectionException;
import java.util.Enumeration;

/**
 * Manages the components of a Nucleus: the one a NucleusNameResolver names,
 * the global one otherwise.
 */
public class ComponentManager extends GenericService
{
  Nucleus getNucleus(NameResolver pResolver)
  {
    if (pResolver instanceof atg.nucleus.NucleusNameResolver)
      return ((atg.nucleus.NucleusNameResolver) pResolver).getNucleus();
    return Nucleus.getGlobalNucleus();
  }

  /**
   * Returns the component registered at pPath, or null.
   */
  public Object getComponent(String pPath, NameResolver pResolver)
  {
    return getNucleus(pResolver).resolveName(pPath);
  }

  /**
   * Moves the component at pPath, and every component registered below it,
   * to pNewPath. Returns false if nothing is registered there or pNewPath is taken.
   */
  public boolean renameComponent(String pPath, String pNewPath, NameResolver pResolver)
  {
    Nucleus nucleus = getNucleus(pResolver);
    if (nucleus.resolveName(pNewPath) != null || !nucleus.getConfigurations(pNewPath).isEmpty())
      return false;
    boolean moved = false;
    try {
      Object component = nucleus.unregisterComponent(pPath);
      if (component != null) {
        nucleus.registerComponent(pNewPath, component);
        moved = true;
      }
      Enumeration names = nucleus.getConfigurations(pPath).keys();
      while (names.hasMoreElements()) {
        String name = (String) names.nextElement();
        moved |= renameComponent(pPath + "/" + name, pNewPath + "/" + name, pResolver);
      }
    }
    catch (ServiceException e) {
      if (isLoggingError())
        logError(e);
      return false;
    }
    return moved;
  }

  /**
   * Removes the component at pPath. Returns false if nothing is registered there.
   */
  public boolean deleteComponent(String pPath, NameResolver pResolver)
  {
    return getNucleus(pResolver).unregisterComponent(pPath) != null;
  }

  /**
   * Removes pComponent from the global Nucleus, wherever it is registered.
   * Returns false if it is not registered.
   */
  public boolean deleteComponentObject(Object pComponent)
  {
    String path = findPath(Nucleus.getGlobalNucleus(), "/", pComponent);
    return path != null && deleteComponent(path, null);
  }

  String findPath(Nucleus pNucleus, String pContext, Object pComponent)
  {
    Enumeration paths = pNucleus.getConfigurations(pContext).elements();
    while (paths.hasMoreElements()) {
      String path = (String) paths.nextElement();
      String found = (pNucleus.resolveName(path) == pComponent) ? path : findPath(pNucleus, path, pComponent);
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * Returns where the configuration of the component at pPath lives, or
   * null if nothing is registered there.
   */
  public ComponentConfigInfo getConfigInfo(String pPath, NameResolver pResolver)
  {
    return (getComponent(pPath, pResolver) == null) ? null : new ComponentConfigInfo(pPath);
  }

  /**
   * Returns the configuration state of the component at pPath, or null if
   * nothing is registered there.
   */
  public ConfigurationState getConfigurationState(String pPath)
  {
    Object component = Nucleus.getGlobalNucleus().resolveName(pPath);
    if (component == null)
      return null;
    try {
      return new ConfigurationState(pPath, component);
    }
    catch (IntrospectionException e) {
      if (isLoggingError())
        logError(e);
      return null;
    }
  }
}
