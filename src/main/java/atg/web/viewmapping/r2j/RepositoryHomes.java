package atg.web.viewmapping.r2j;

import atg.repository.QueryBuilder;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryView;
import atg.web.viewmapping.r2j.pv.ItemMappingHome_PV;
import atg.web.viewmapping.r2j.pv.MapModeHome_PV;
import atg.web.viewmapping.r2j.pv.PropertyViewHome_PV;

import java.util.ArrayList;
import java.util.List;

/**
 * The homes of the beans of one view-mapping repository, with the item type names of
 * that repository and the lookups its homes and the item mappers share.
 */
public class RepositoryHomes
{
  //-------------------------------------
  // item types of the view-mapping repository
  //-------------------------------------
  public static final String MAP_MODE = "mapMode";
  public static final String ITEM_MAPPING = "itemMapping";
  public static final String ITEM_VIEW_MAPPING = "itemViewMapping";
  public static final String ITEM_VIEW = "itemView";
  public static final String PROPERTY_VIEW_MAPPING = "propertyViewMapping";
  public static final String PROPERTY_VIEW = "propertyView";
  public static final String ATTRIBUTE_VALUE = "attributeValue";
  public static final String FORM_HANDLER = "formHandler";
  public static final String ITEM_VIEW_ATTRIBUTE_DEFINITION = "itemViewAttributeDefinition";
  public static final String PROPERTY_VIEW_ATTRIBUTE_DEFINITION = "propertyViewAttributeDefinition";

  //-------------------------------------
  /**
   * Creates the homes over pRepository, the view-mapping repository.
   */
  public RepositoryHomes(Repository pRepository)
  {
    mRepository = pRepository;
    mItemMappingHome = new ItemMappingHome(this);
  }

  public Repository getRepository() { return mRepository; }
  private Repository mRepository;

  /** The home that finds item mappings */
  public ItemMappingHome_PV getItemMappingHome() { return mItemMappingHome; }
  private ItemMappingHome mItemMappingHome;

  /** The home of the map modes */
  public MapModeHome_PV getMapModeHome() { return mMapModeHome; }
  private MapModeHome_PV mMapModeHome = new MapModeHome();

  /** The home of the property views */
  public PropertyViewHome_PV getPropertyViewHome() { return mPropertyViewHome; }
  private PropertyViewHome_PV mPropertyViewHome = new PropertyViewHome();

  //-------------------------------------
  /**
   * Returns the map mode with id pModeId, or null if there is none.
   */
  public MapMode getMapMode(String pModeId)
    throws RepositoryException
  {
    return (pModeId == null) ? null : getMapModeHome().wrapRepositoryItem(mRepository.getItem(pModeId, MAP_MODE));
  }

  /**
   * Returns the ids of mode pModeId and of the modes it falls back to, in turn; each
   * mode once.
   */
  public List getModeIds(String pModeId)
    throws RepositoryException
  {
    List ids = new ArrayList();
    String id = pModeId;
    while (id != null && !ids.contains(id)) {
      ids.add(id);
      RepositoryItem mode = mRepository.getItem(id, MAP_MODE);
      RepositoryItem fallback = (mode == null) ? null : (RepositoryItem) mode.getPropertyValue("fallbackMode");
      id = (fallback == null) ? null : fallback.getRepositoryId();
    }
    return ids;
  }

  /**
   * Returns the items of type pItemType whose property pPropertyName equals pValue.
   */
  public RepositoryItem[] findItems(String pItemType, String pPropertyName, Object pValue)
    throws RepositoryException
  {
    RepositoryView view = mRepository.getView(pItemType);
    QueryBuilder b = view.getQueryBuilder();
    RepositoryItem[] items = view.executeQuery(b.createComparisonQuery(b.createPropertyQueryExpression(pPropertyName),
                                                                       b.createConstantQueryExpression(pValue),
                                                                       QueryBuilder.EQUALS));
    return (items == null) ? new RepositoryItem[0] : items;
  }

  /**
   * Returns true if the mode of pItem is the map mode with id pModeId.
   */
  public static boolean isInMode(RepositoryItem pItem, String pModeId)
  {
    RepositoryItem mode = (RepositoryItem) pItem.getPropertyValue("mode");
    return (mode != null) && mode.getRepositoryId().equals(pModeId);
  }

  //-------------------------------------
  static class MapModeHome extends _MapModeHome_Impl
  {
  }

  static class PropertyViewHome extends _PropertyViewHome_Impl
  {
  }
}
