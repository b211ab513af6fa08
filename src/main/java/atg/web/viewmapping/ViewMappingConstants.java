package atg.web.viewmapping;

/**
 *  Constants used by the view mapping
 */
public class ViewMappingConstants {
    
    /**
     * class version string 
     */
    public static String CLASS_VERSION = 
        "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/viewmapping/ViewMappingConstants.java#2 $$Change: 651448 $";
    
    /**
     *  The path to the default repository form handler
     */
    public static String DEFAULT_REPOSITORY_FORM_HANDLER =  "/atg/web/viewmapping/DefaultRepositoryFormHandler";
        
    /**
     *  The path to the default VFS form handler
     */
    public static String DEFAULT_VFS_FORM_HANDLER =  "/atg/web/viewmapping/DefaultVfsFormHandler";

    /** Reserved property view id used to mark property views of the HIDDEN control type
     *  as having a reserved id.
     */
    public static final int HIDDEN_PROPERTY_VIEW_ID         =       0;
}
