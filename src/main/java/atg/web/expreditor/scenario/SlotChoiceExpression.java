package atg.web.expreditor.scenario;

import atg.core.util.StringUtils;
import atg.nucleus.ConfigurationConstant;
import atg.nucleus.ConfigurationProperty;
import atg.nucleus.ConfigurationState;
import atg.nucleus.GenericService;
import atg.nucleus.logging.ApplicationLogging;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.scenario.targeting.RepositoryItemSlot;
import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.ExpressionType;
import atg.ui.expreditor.dom.DocumentBuilder;
import atg.ui.expreditor.dom.DocumentParser;
import atg.ui.expreditor.dom.NodeTemplate;
import atg.web.expreditor.targeting.RepositoryItemSetExpression;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * An expression to choose a scenario environment slot.
 */
public class SlotChoiceExpression extends RepositoryItemSetExpression
  implements NodeTemplate {
  //-------------------------------------
  // class version string
  //-------------------------------------

  /** Class version string **/
  public static String CLASS_VERSION = "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/scenario/SlotChoiceExpression.java#2 $$Change: 651448 $";

  //----------------------------------------------------------------
  // members
  //----------------------------------------------------------------

  private String         mSlotPath;
  private String         mSlotName;
  /**
   * Stays NONE until a slot with a constant valueType property is resolved.
   */
  private ExpressionType mSlotType = ExpressionType.NONE;

  //-------------------------------------
  /**
   * Set the ID of the slot. Also initializes the slot type
   */
  public void setValue( Object pValue ){
    super.setValue(pValue);
    // Each new value resolves path, name and type again and overwrites the context's item
    // repository and item type.
    updateSlotInfo();
  }


  //----------------------------------------------------------------
  /** Return the slot name as the text to be displayed **/
  public String getText(){
    // Null until a non-empty value has been resolved.
    return mSlotName;
  }


  //----------------------------------------------------------------
  /** Return the slot type as the expression type **/
  public ExpressionType getType(){
    return mSlotType;
  }

  //----------------------------------------------------------------
  /** Update the slot path, name and type from the value **/
  private void updateSlotInfo(){
    String            slotID = (String) getValue();
    String            slotType;
    String            slotReposPath;
    String            slotNucleusPath;
    String            slotName;
    ApplicationLogging logger;
    Repository         repository;
    ActionEventExpressionContext     ctx;
    RepositoryItem     slotItem;
    int lastSlash;

    // A null or empty id returns early, so the previous path, name, type and context settings are
    // kept; parseNode's setValue("") relies on this.
    if (StringUtils.isEmpty(slotID))
      return;
    
    ctx = (ActionEventExpressionContext) getContext();
    // The context also serves as the error logger.
    logger = ctx;
    
    // Retrieve the slot instance
    try {
      // if it starts with /atg/registry/Slots, the value is the slot path itself
      if (slotID.startsWith( "/atg/registry/Slots" )) {
	mSlotPath = slotID;
	// The name is the last path segment, e.g. "/atg/registry/Slots/Home/Banner" gives "Banner".
	// The path is used as given.
	lastSlash = mSlotPath.lastIndexOf( "/" );
	mSlotName = mSlotPath.substring( lastSlash + 1, mSlotPath.length() );
      } else { // otherwise, load up the slot
	slotReposPath = getItemSetRepository();
	slotType = getItemSetItemType();
	
	// The repository path and item type come from the item set configuration. Any failure here,
	// including a missing item or property, ends in the catch below.
	repository   = ctx.getRepositoryManager().getRepositoryByPath(slotReposPath);
	slotItem = repository.getItem( slotID, slotType );
	
	// Load the slot path and name
	slotNucleusPath = (String) slotItem.getPropertyValue("path");
	// Only a ".properties" suffix is stripped; any other ending is kept.
	if (slotNucleusPath.endsWith( ".properties" ))
	  slotNucleusPath = StringUtils.removeExtension( slotNucleusPath );
	mSlotPath = slotNucleusPath;

	slotName = (String) slotItem.getPropertyValue("filename");
	if (slotName.endsWith( ".properties" ))
	  slotName = StringUtils.removeExtension( slotName );
	mSlotName = slotName;
      }

      // Retrieve and cache the slot's value type
      updateSlotStateInfo( mSlotPath );
    } catch (Exception e) {
      // Every exception is only logged, so setValue still returns normally and fields set before
      // the failure keep their new values.
      if (logger.isLoggingError())
	logger.logError(e);
    }
  }

  //----------------------------------------------------------------
  /** Update the slot internal state information (type info, etc) from
   *  the slot's component configuration state. **/
  private void updateSlotStateInfo( String pSlotPath ){
    ActionEventExpressionContext               ctx;
    ConfigurationState     slotState;
    ConfigurationProperty  valueTypeProp;
    Class                  valueType = null;
    ConfigurationConstant  constant;
    ConfigurationProperty  property;

    // Find the slot's configuration state
    ctx       = (ActionEventExpressionContext) getContext();
    slotState = ctx.getComponentManager().getConfigurationState(pSlotPath);

    // Find and cache the type of the slot
    valueTypeProp = slotState.getProperty( "valueType" );

    // Only a constant valueType counts; any other kind of property leaves the type NONE.
    if( valueTypeProp instanceof ConfigurationConstant ){
      valueType = (Class) ((ConfigurationConstant) valueTypeProp).getConstantValue();
    }
    // Replaces the previous type on every update.
    mSlotType = (valueType==null) ? ExpressionType.NONE : new ClassType(valueType);
    
    // Get info for and set the targeting's context
    String                  itemRepository = null;
    String                  itemType = null;
    String                  repName;
    Repository              rep;

    // Slots that are not RepositoryItemSlot keep both values null, which clears the context below.
    if( RepositoryItemSlot.class.isAssignableFrom(slotState.getComponentClass()) ){ 
      // First try the repositoryName property, resolved through the repository manager
      property = slotState.getProperty("repositoryName");               

      // repositoryName, resolved through the repository manager, takes precedence over
      // repositoryPath.
      if( (property instanceof ConfigurationConstant) &&
             ((constant = (ConfigurationConstant) property).getConstantValue()!=null) ){
        repName        = (String) constant.getConstantValue();                 
        rep            = ctx.getRepositoryManager().getRepository(repName); 
        // The resolved repository must be a GenericService, or this cast throws. Its absolute name
        // is used as the repository path.
        itemRepository = ((GenericService)rep).getAbsoluteName();                     
      }

      // Next, try the repositoryPath property -this is the full component path to a repository service
      property = slotState.getProperty("repositoryPath");
      // repositoryPath is used only when repositoryName gave nothing.
      if( (itemRepository==null) &&
             (property instanceof ConfigurationConstant) ){
        constant = (ConfigurationConstant) property;                 
        itemRepository = (String) constant.getConstantValue(); 
      }                     

      // Then by the item descriptor name
      property = slotState.getProperty("itemDescriptorName");
      if( property instanceof ConfigurationConstant ){
        constant = (ConfigurationConstant) property;                             
        itemType = (String) constant.getConstantValue();                      
      } 
    }

    // The context is always overwritten, with nulls too.
    ctx.setItemRepository( itemRepository );
    ctx.setItemType(       itemType );
  }


  //----------------------------------------------------------------
  /** Build the parameter node that references this slot **/
  public Node buildNode( Node pNode, DocumentBuilder pBuilder ){
    // Create a text-node representing the slot's component path
    Text pathElement = pNode.getOwnerDocument().createTextNode( mSlotPath );

    // Add the text node to the DOM tree
    pNode.appendChild( pathElement );

    // Returns null after appending the slot path as a text child.
    return null;
  }


  //----------------------------------------------------------------
  /** Accept the node as a valid slot reference without checking for
   * any validity. We'll assume that the node appropriately
   * represents a slot path **/
  public Node parseNode( Node pNode, DocumentParser pParser ){    
    // Set the slot value to blank - we'll assume that the slot is valid
    setValue( "" );

    // Regardless of the value of the text node, return the node to
    // indicate that we have indeed parsed and accepted the node.
    return pNode;
  }
}
