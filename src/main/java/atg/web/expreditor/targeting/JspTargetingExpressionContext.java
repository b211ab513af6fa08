package atg.web.expreditor.targeting;

import atg.nucleus.logging.ApplicationLoggingImpl;
import atg.ui.expreditor.ExpressionContext;

/**
 * The context that the expressions of one targeting expression model share: the
 * repository (by component path) and the item type that its content expressions work on.
 * Choice expressions set them as choices change; property choices read them.
 */
public class JspTargetingExpressionContext extends ApplicationLoggingImpl
  implements ExpressionContext {

  //----------------------------------------------------------------
  // Members
  //----------------------------------------------------------------

  private String mItemRepository;

  private String mItemType;

  //----------------------------------------------------------------
  // Properties
  //----------------------------------------------------------------

  /** Component path of the repository of the current items, or null **/
  public String getItemRepository() {
    return mItemRepository;
  }

  public void setItemRepository(String pItemRepository) {
    mItemRepository = pItemRepository;
  }

  /** Item descriptor name of the current items, or null **/
  public String getItemType() {
    return mItemType;
  }

  public void setItemType(String pItemType) {
    mItemType = pItemType;
  }
}
