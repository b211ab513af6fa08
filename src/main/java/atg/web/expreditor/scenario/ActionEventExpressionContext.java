package atg.web.expreditor.scenario;

import atg.beans.DynamicBeanInfo;
import atg.beans.DynamicBeans;
import atg.beans.DynamicPropertyDescriptor;
import atg.nucleus.Nucleus;
import atg.ui.component.model.ComponentManager;
import atg.ui.expreditor.dynamo.RepositoryManager;
import atg.web.expreditor.targeting.JspTargetingExpressionContext;

import java.beans.IntrospectionException;

/**
 * The context of a scenario action or event expression model: besides the targeting
 * repository and item type, the current event type (the name of the event's class) and the
 * managers that slot expressions use to find repositories and component configurations.
 */
public class ActionEventExpressionContext extends JspTargetingExpressionContext {

  //----------------------------------------------------------------
  // Members
  //----------------------------------------------------------------

  private String mEventType;

  private RepositoryManager mRepositoryManager;

  private ComponentManager mComponentManager;

  //----------------------------------------------------------------
  // Properties
  //----------------------------------------------------------------

  /** Class name of the current event, or null **/
  public String getEventType() {
    return mEventType;
  }

  public void setEventType(String pEventType) {
    mEventType = pEventType;
  }

  public RepositoryManager getRepositoryManager() {
    return mRepositoryManager;
  }

  public void setRepositoryManager(RepositoryManager pRepositoryManager) {
    mRepositoryManager = pRepositoryManager;
  }

  /** The component manager set, else the one at /atg/devtools/ComponentManager **/
  public ComponentManager getComponentManager() {
    if (mComponentManager == null)
      mComponentManager = (ComponentManager) Nucleus.getGlobalNucleus().resolveName("/atg/devtools/ComponentManager");
    return mComponentManager;
  }

  public void setComponentManager(ComponentManager pComponentManager) {
    mComponentManager = pComponentManager;
  }

  //----------------------------------------------------------------
  // Methods
  //----------------------------------------------------------------

  /**
   * Return the bean info of the current event's class, or null without an event type.
   */
  public DynamicBeanInfo getEventBeanInfo() throws IntrospectionException {
    if (mEventType == null)
      return null;
    try {
      return DynamicBeans.getBeanInfoFromType(Class.forName(mEventType));
    }
    catch (ClassNotFoundException e) {
      throw new IntrospectionException("Unknown event type " + mEventType);
    }
  }

  /**
   * Is the named property of the current event marked expert, and so hidden from the
   * business user's editor? False for unknown properties and events.
   */
  public boolean isEventPropertyBCCExpert(String pPropertyName) {
    try {
      DynamicBeanInfo info = getEventBeanInfo();
      DynamicPropertyDescriptor prop = (info == null) ? null : info.getPropertyDescriptor(pPropertyName);
      return prop != null && prop.isExpert();
    }
    catch (IntrospectionException e) {
      if (isLoggingError())
        logError(e);
      return false;
    }
  }
}
