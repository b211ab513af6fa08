package atg.web.repository;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.adapter.secure.GenericSecuredRepositoryItemDescriptor;
import atg.beans.DynamicPropertyDescriptor;
import atg.core.util.StringUtils;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Query;
import atg.repository.QueryBuilder;
import atg.repository.QueryExpression;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.RepositoryPropertyDescriptor;
import atg.repository.RepositoryView;
import atg.servlet.ServletUtil;
import atg.web.WebUIResources;

/**
 * This implementation changes the display name and the unique properties
 * of clones, if a clone name prefix or suffix is set.
 *
 * @version $Id: //product/WebUI/version/10.0.3/src/classes/atg/web/repository/NameChangingCloneHelper.java#2 $
 */
public class NameChangingCloneHelper extends CloneHelper {
  //-------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/repository/NameChangingCloneHelper.java#2 $$Change: 651448 $";




  /**
   * Defaults to true; then the resource patterns decide the clone name, and the prefix and suffix
   * strings only switch renaming on or off.
   */
  boolean mUseI18nCloneNames = true;
  
  /**
   * Get useI18nCloneNames
   *
   * @return A flag indicating whether or not to use i18n strings to 
   *         change the names of cloned things.
   */
  public boolean getUseI18nCloneNames() {
    return mUseI18nCloneNames;
  }

  /**
   * Set useI18nCloneNames
   *
   * @param pUseI18nCloneNames A flag indicating whether or not to use i18n 
   *                            strings to change the names of cloned things.
   */
  public void setUseI18nCloneNames(boolean pUseI18nCloneNames) {
    mUseI18nCloneNames = pUseI18nCloneNames;
  }


  boolean mAlwaysMakeUniqueNames = false;
  
  /**
   * Get alwaysMakeUniqueNames
   *
   * @return A flag indicating whether or not to ensure that the 
   *         name of the cloned item is always unique across
   *         all items of the same type
   */
  public boolean getAlwaysMakeUniqueNames() {
    return mAlwaysMakeUniqueNames;
  }

  /**
   * Set alwaysMakeUniqueNames
   *
   * @param pAlwaysMakeUniqueNames A flag indicating whether or not to ensure that the 
   *         name of the cloned item is always unique across
   *         all items of the same type
   */
  public void setAlwaysMakeUniqueNames(boolean pAlwaysMakeUniqueNames) {
    mAlwaysMakeUniqueNames = pAlwaysMakeUniqueNames;
  }


  String mCloneNamePrefix = "";
  
  /**
   * Get cloneNamePrefix
   *
   * @return A string that will be prepended to the name (display name) of the cloned item
   */
  public String getCloneNamePrefix() {
    return mCloneNamePrefix;
  }

  /**
   * Set cloneNamePrefix
   *
   * @param pCloneNamePrefix A string that will be prepended to the name (display name) of the cloned item
   */
  public void setCloneNamePrefix(String pCloneNamePrefix) {
    mCloneNamePrefix = pCloneNamePrefix;
  }


  String mCloneNameSuffix = "";
  
  /**
   * Get cloneNameSuffix
   *
   * @return A string that will be appended to the name (display name) of the cloned item
   */
  public String getCloneNameSuffix() {
    return mCloneNameSuffix;
  }

  /**
   * Set cloneNameSuffix
   *
   * @param pCloneNameSuffix A string that will be appended to the name (display name) of the cloned item
   */
  public void setCloneNameSuffix(String pCloneNameSuffix) {
    mCloneNameSuffix = pCloneNameSuffix;
  }


  String mCloneNameNumberedPrefix = "";
  
  /**
   * Get cloneNameNumberedPrefix
   *
   * @return A string that will be prepended to the name (display name) of the cloned item, 
   *         if alwaysMakeUniqueNames is true and this clone isn't unique
   */
  public String getCloneNameNumberedPrefix() {
    return mCloneNameNumberedPrefix;
  }

  /**
   * Set cloneNameNumberedPrefix
   *
   * @param pCloneNameNumberedPrefix A string that will be prepended to the name (display name) of the cloned item, 
   *         if alwaysMakeUniqueNames is true and this clone isn't unique
   */
  public void setCloneNameNumberedPrefix(String pCloneNameNumberedPrefix) {
    mCloneNameNumberedPrefix = pCloneNameNumberedPrefix;
  }


  String mCloneNameNumberedSuffix = "";
  
  /**
   * Get cloneNameNumberedSuffix
   *
   * @return A string that will be appended to the name (display name) of the cloned item,
   *         if alwaysMakeUniqueNames is true and this clone isn't unique
   */
  public String getCloneNameNumberedSuffix() {
    return mCloneNameNumberedSuffix;
  }

  /**
   * Set cloneNameNumberedSuffix
   *
   * @param pCloneNameNumberedSuffix A string that will be appended to the 
   *            name (display name) of the cloned item if alwaysMakeUniqueNames
   *             is true and this clone isn't unique
   */
  public void setCloneNameNumberedSuffix(String pCloneNameNumberedSuffix) {
    mCloneNameNumberedSuffix = pCloneNameNumberedSuffix;
  }

  //-------------------------------------
  // Methods
  //-------------------------------------
  /**
   * postClone loops over all the necessary properties and change the values 
   * of the clone before it is added to the repository.  Nothing is changed
   * unless a prefix or a suffix is set.
   * <ul><li>Unique Properties:  if any properties other than the display name
   * are marked as unique, the prefix and suffix are added to their values.</li>
   * <li>Display Name:  The cloned item also gets a new name by adding the prefix
   * and the suffix.</li>
   * <li>Clone Name Uniqueness: If the display name is marked as unique or
   * alwaysMakeUniqueNames is set, a numbered name is tried until the name
   * is truly unique.</li>
   * </ul>
   * 
   * @param pSourceItem the item being cloned
   * @param pClone the item being cloned
   *
   * @throws RepositoryException indicates this was not able to complete successfully
   *         
   */
  @Override
  public void postClone(RepositoryItem pSourceItem, RepositoryItem pClone) 
    throws RepositoryException
  {
    // Both blank means no renaming at all, even when useI18nCloneNames is true and the resource
    // patterns would not use these strings.
    if(StringUtils.isBlank(getCloneNamePrefix()) && 
       StringUtils.isBlank(getCloneNameSuffix()))
      // nothing to do
      return;

    MutableRepositoryItem mutClone = (MutableRepositoryItem)pClone;
    String displayNamePropertyName = null;
    RepositoryItemDescriptor descriptor = null;

    // figure out what type of displayName is being set for this item
    if (pClone.getItemDescriptor() instanceof GenericSecuredRepositoryItemDescriptor) {
        displayNamePropertyName = ((GenericSecuredRepositoryItemDescriptor)pClone.getItemDescriptor()).getItemDisplayNameProperty();
        descriptor = (GenericSecuredRepositoryItemDescriptor)pClone.getItemDescriptor();
    } else {
        // Any descriptor that is not a GenericSecuredRepositoryItemDescriptor is taken to be a
        // GSAItemDescriptor; any other type throws ClassCastException here.
        displayNamePropertyName = ((GSAItemDescriptor)pClone.getItemDescriptor()).getItemDisplayNameProperty();
        descriptor = (GSAItemDescriptor)pClone.getItemDescriptor();
    }

    // process all the property descriptors
    DynamicPropertyDescriptor[] propDesc = descriptor.getPropertyDescriptors();
    for (int i = 0; i < propDesc.length; i++) {
        // we have to do this check since all property descriptors are not RepositoryPropertyDescriptors
        if (propDesc[i] instanceof RepositoryPropertyDescriptor) {
            // don't process the displayName property here
            if (!propDesc[i].getName().equals(displayNamePropertyName)) {
                // does this property have the unique attribute
                RepositoryPropertyDescriptor rpd = (RepositoryPropertyDescriptor)propDesc[i];
                Object uniqueObj = rpd.getValue("unique");
                // The unique attribute must be the String "true". Such properties are assumed to
                // hold String values and get the plain prefix and suffix once, with no collision
                // check.
                if (uniqueObj != null && ((String)uniqueObj).equals("true")) {
                    String val = (String)pClone.getPropertyValue(propDesc[i].getName());
                    // an unset value stays unset
                    if (val != null)
                        mutClone.setPropertyValue(propDesc[i].getName(), addPrefixAndSuffix(val));
                }
            }
        }
    }

    // take care of display name last
    // get the name of the displayName property from the descriptor
    DynamicPropertyDescriptor pd = pClone.getItemDescriptor().getPropertyDescriptor(displayNamePropertyName);

    // the displayName property may be missing or not writable
    if(pd == null || !pd.isWritable()) {
      if(isLoggingWarning()) 
        logWarning("Properties cloneNamePrefix and/or cloneNameSuffix are set, but the " +
                   "displayName property is unwritable for the cloned item of type: " + 
                   pClone.getItemDescriptor().getItemDescriptorName()); 
    }
    else {
      Object displayNameValue = pClone.getPropertyValue(displayNamePropertyName);
      Object nameIsUniqueObj = pd.getValue("unique");
      // Uniqueness is enforced when the display name is marked unique or alwaysMakeUniqueNames is
      // set.
      boolean nameIsUnique = (nameIsUniqueObj != null && ((String)nameIsUniqueObj).equals("true")) ? true : false;

      // only String display names are handled
      if(displayNameValue instanceof String) { 
        String displayName = (String)pClone.getPropertyValue(displayNamePropertyName);
        // try the plain prefixed/suffixed name first, then numbered names
        // until one is unique (when uniqueness is required)

        for(int ii=1;;ii++) {
          // Attempt 1 is the plain prefixed/suffixed name; from attempt 2 on only the numbered
          // prefix and suffix apply. Example without i18n: "Home" with prefix "Copy of" and
          // numbered suffix "(%i)" gives "Copy of Home", then "Home (2)", "Home (3)". The loop
          // ends only when a name is free or uniqueness is not required.
          String newDisplayName = addPrefixAndSuffix(displayName, ii);
          if((nameIsUnique || getAlwaysMakeUniqueNames()) && itemExists(pSourceItem, displayNamePropertyName, newDisplayName))
            // loop back and append a new count on the end
            continue;

          // valid cloned name!
          mutClone.setPropertyValue(displayNamePropertyName, newDisplayName);
          ((MutableRepository)mutClone.getRepository()).updateItem(mutClone);
          // Returning here skips the updateItem after the if/else, since the item was just updated
          // above.
          return;
        }
      }
      else {
        if(isLoggingDebug()) 
          logDebug("Property displayName is not of type String for the cloned item of type: " + pClone.getItemDescriptor().getItemDescriptorName());
      }
    }
    ((MutableRepository)mutClone.getRepository()).updateItem(mutClone);


  }

  //-------------------------------------
  boolean itemExists(RepositoryItem pSource, 
                     String pPropertyName,
                     String pPropertyValue) 
    throws RepositoryException
  {
    // Counts items of the source's item type whose property equals this exact value; any count
    // above 0 means the name is taken.
    RepositoryView view = pSource.getItemDescriptor().getRepositoryView();
    QueryBuilder b = view.getQueryBuilder();
    QueryExpression prop = b.createPropertyQueryExpression(pPropertyName);
    QueryExpression val = b.createConstantQueryExpression(pPropertyValue);
    // equality comparison
    Query q = b.createComparisonQuery(prop, val, QueryBuilder.EQUALS);
    
    int result = view.executeCountQuery(q);
    if(result > 0)
      return true;
    else
      return false;
  }

  //-------------------------------------
  // prepend the cloneNamePrefix + current string + the cloneNameSuffix
    
  String addPrefixAndSuffix(String pString) 
  {
    String ret = pString;

    if(getUseI18nCloneNames()) {
        // The prefix and suffix values are not used in this branch; the name comes from the
        // resource pattern formatted for the current request.
        ret = WebUIResources.format("nameChangingCloneHelper.cloneName", 
                                    pString, ServletUtil.getCurrentRequest());
    } else {
      // Parts are joined with single spaces, e.g. prefix "Copy of" and "Home" give "Copy of Home".
      if(!StringUtils.isBlank(getCloneNamePrefix()))
        ret = getCloneNamePrefix() + " " + ret;
      if(!StringUtils.isBlank(getCloneNameSuffix()))
        ret += " " + getCloneNameSuffix();
    }

    return ret;
  }

  //-------------------------------------
  // replace %i in the nameNumberedPrefix 
  // and nameNumberedSuffix with the given count 

  
  String addPrefixAndSuffix(String pString, int pCount) 
  {
    // check for special case of first try
    if(pCount <= 1)
      return addPrefixAndSuffix(pString);

    // Every "%i" in the numbered prefix and suffix is replaced, e.g. count 3 and suffix "(%i)"
    // give "Home (3)". If both are blank, the count follows the plain renamed name, e.g.
    // "Copy of Home 3".
    String countStr = String.valueOf(pCount);
    String ret = pString;

    if(getUseI18nCloneNames()) {
        ret = WebUIResources.format("nameChangingCloneHelper.numberedCloneName", 
                                    new Object[] { pString, countStr },
                                    ServletUtil.getCurrentRequest());
    } else if(StringUtils.isBlank(getCloneNameNumberedPrefix()) &&
              StringUtils.isBlank(getCloneNameNumberedSuffix())) {
      ret = addPrefixAndSuffix(pString) + " " + countStr;
    } else {
      if(!StringUtils.isBlank(getCloneNameNumberedPrefix())) {
        String prefix = StringUtils.replace(getCloneNameNumberedPrefix(), "%i", countStr);
        ret = prefix + " " + ret;
      }
      if(!StringUtils.isBlank(getCloneNameNumberedSuffix())) {
        String suffix = StringUtils.replace(getCloneNameNumberedSuffix(), "%i", countStr);
        ret += " " + suffix;
      }
    }

    return ret;
  }

  //-------------------------------------
}
