/*
 * Exercises the scenario expressions against an in-memory repository and slot components
 * registered once on the global Nucleus. Each test wraps an expression in an ExpressionModel over
 * an ActionEventExpressionContext. It then checks how choices change the context's item
 * repository, item type and event type. It also checks how values are written to a DOM element by
 * DocumentBuilder and read back by DocumentParser.
 */
package atg.web.expreditor.scenario;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.repository.InMemoryRepository;
import atg.repository.RepositoryItem;
import atg.scenario.targeting.RepositoryItemSlot;
import atg.ui.component.model.ComponentManager;
import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.Construct;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.ExpressionType;
import atg.ui.expreditor.TerminalExpression;
import atg.ui.expreditor.dom.DocumentBuilder;
import atg.ui.expreditor.dom.DocumentParser;
import atg.ui.expreditor.dynamo.RepositoryManager;
import atg.web.expreditor.ExpressionController;
import atg.web.expreditor.ExpressionModel;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

public class ScenarioExpressionsTest
{
  static final String REPOSITORY = "/test/scenario/Content";

  /**
   * Defines three descriptors with their string properties in declared order, which choiceValues
   * later returns for a content type. It then defines one slot item, s1, whose path names the
   * Promo component registered below.
   */
  static final String DEFINITION =
    "descriptor article\nproperty title string\nproperty author string\n"
    + "descriptor review\nproperty author string\n"
    + "descriptor slot\nproperty path string\nproperty filename string\n"
    + "item slot s1\nvalue path /test/scenario/Promo.properties\nvalue filename Promo.properties\n";

  /**
   * Shared by all tests and configured in registerComponents; only the slot tests hand it to their
   * context.
   */
  static RepositoryManager sRepositoryManager = new RepositoryManager();

  ActionEventExpressionContext mContext = new ActionEventExpressionContext();

  @BeforeAll
  static void registerComponents() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    InMemoryRepository repository = new InMemoryRepository();
    repository.setRepositoryName("Content");
    nucleus.registerComponent(REPOSITORY, repository);
    // The repository is named Content, which the Banner slot uses to find it, while the Promo slot
    // refers to it by path.
    repository.loadDefinition(new StringReader(DEFINITION));
    sRepositoryManager.setRepositoryPaths(new String[] { REPOSITORY });
    nucleus.registerComponent("/atg/devtools/ComponentManager", new ComponentManager());
    RepositoryItemSlot banner = new RepositoryItemSlot();
    banner.setValueType(RepositoryItem.class);
    banner.setRepositoryName("Content");
    banner.setItemDescriptorName("article");
    nucleus.registerComponent("/atg/registry/Slots/Home/Banner", banner);
    // Promo sets only a repository path, with no value type or item descriptor, and the last test
    // relies on that.
    RepositoryItemSlot promo = new RepositoryItemSlot();
    promo.setRepositoryPath(REPOSITORY);
    nucleus.registerComponent("/test/scenario/Promo", promo);
  }

  /** An event whose sessionKey property is expert */
  public static class OrderEvent
  {
    public String getOrderId() { return null; }
    public String getSessionKey() { return null; }
  }

  /**
   * Its name, OrderEvent plus BeanInfo, lets java.beans.Introspector find it by naming convention
   * for OrderEvent instead of reflecting on the getters.
   */
  public static class OrderEventBeanInfo extends SimpleBeanInfo
  {
    public PropertyDescriptor[] getPropertyDescriptors()
    {
      try {
        // The null write method makes sessionKey read-only, and the event test expects expert
        // properties to be left out of the choices.
        PropertyDescriptor key = new PropertyDescriptor("sessionKey", OrderEvent.class, "getSessionKey", null);
        key.setExpert(true);
        return new PropertyDescriptor[] { new PropertyDescriptor("orderId", OrderEvent.class, "getOrderId", null), key };
      }
      catch (IntrospectionException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Attributes come as name, value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
   * The argument is returned with its own type to allow inline use.
   */
  static <E extends Expression> E construct(E pExpression, String pName, String... pAttributes)
  {
    Construct construct = new Construct(pName);
    for (int i = 0; i < pAttributes.length; i += 2)
      construct.setAttribute(pAttributes[i], pAttributes[i + 1]);
    pExpression.setConstruct(construct);
    return pExpression;
  }

  static List<Object> choiceValues(Expression pChoice)
  {
    List<Object> values = new ArrayList<Object>();
    for (Expression choice : pChoice.getExpressions())
      values.add(((TerminalExpression) choice).getValue());
    return values;
  }

  static Element element() throws Exception
  {
    // Creates a detached param element in a new empty document, which serves as write target and
    // read source.
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("param");
  }

  @Test
  void repositoryAndContentTypeChoicesUpdateTheContext()
  {
    RepositoryChoiceExpression repositories = new RepositoryChoiceExpression();
    repositories.addExpression(new TerminalExpression(REPOSITORY, "Content"));
    repositories.addExpression(new TerminalExpression("/test/scenario/Media", "Media"));
    ContentTypeFilterExpression filter = new ContentTypeFilterExpression();
    filter.addExpression(construct(new Expression(), "content-type"));
    filter.addExpression(construct(new Expression(), "content-filter"));
    Expression root = new Expression();
    root.addExpression(repositories);
    root.addExpression(filter);
    mContext.setItemType("article");
    // Building the model alone applies the first repository choice to the context. The item type
    // set above survives because content-type is the current alternative.
    new ExpressionModel(mContext, root);
    assertEquals(REPOSITORY, mContext.getItemRepository());
    assertEquals("article", mContext.getItemType());
    repositories.setChoiceIndex(1);
    // Index 1 of the filter is content-filter, which leaves the item type null, while the
    // repository follows the second path.
    filter.setChoiceIndex(1);
    assertEquals("/test/scenario/Media", mContext.getItemRepository());
    assertNull(mContext.getItemType());
  }

  /** An event with a query and a result count */
  public interface SearchEvent
  {
    String getQuery();
    int getResultCount();
  }

  @Test
  void eventChoiceSetsTheEventAndItsPropertiesFollowItLeavingOutExpertOnes()
  {
    EventChoiceExpression events = new EventChoiceExpression();
    events.addExpression(construct(new Expression(), "order-placed", "eventType", OrderEvent.class.getName()));
    events.addExpression(construct(new Expression(), "searched", "eventType", SearchEvent.class.getName()));
    // any-event has no eventType attribute, so choosing it later clears the event type and empties
    // the property choices.
    events.addExpression(construct(new Expression(), "any-event"));
    events.getExpressions().get(0).addExpression(new TerminalExpression("order-placed", "placed an order"));
    events.getExpressions().get(1).addExpression(new TerminalExpression("searched", "searched"));
    EventPropertyChoiceExpression properties = new EventPropertyChoiceExpression();
    Expression root = new Expression();
    root.addExpression(events);
    root.addExpression(properties);
    ExpressionModel model = new ExpressionModel(mContext, root);
    assertEquals(OrderEvent.class.getName(), mContext.getEventType());
    assertEquals(Arrays.asList("orderId"), choiceValues(properties));
    assertSame(model.getTerminals().get(1), model.getTerminals().get(1));

    // Terminal 0 belongs to the event choice, and index 1 selects searched. The property choice is
    // then rebuilt to query and resultCount, with query current.
    new ExpressionController().updateChoice(model, model.getTerminalId(model.getTerminals().get(0)), "1");
    assertEquals(SearchEvent.class.getName(), mContext.getEventType());
    assertEquals(Arrays.asList("query", "resultCount"), choiceValues(properties));
    assertEquals("query", model.getTerminals().get(1).getValue());
    events.setChoiceIndex(2);
    assertNull(mContext.getEventType());
    assertTrue(choiceValues(properties).isEmpty());
  }

  @Test
  void contentPropertyPathWritesAndReadsItsConstant() throws Exception
  {
    mContext.setItemRepository(REPOSITORY);
    mContext.setItemType("article");
    ContentPropertyNameChoiceExpression written = new ContentPropertyNameChoiceExpression();
    new ExpressionModel(mContext, written);
    assertEquals(Arrays.asList("title", "author"), choiceValues(written));
    // setPropertyPath accepts author.name although article has no name property. The whole path is
    // kept and written as one dot-joined constant.
    assertTrue(written.setPropertyPath(new String[] { "author", "name" }));
    Element node = element();
    assertTrue(written.accept(new DocumentBuilder(), node));
    assertEquals("constant", node.getFirstChild().getNodeName());
    assertEquals("author.name", node.getTextContent());
    // The stored path survives a type change even though the choices shrink to author.
    mContext.setItemType("review");
    assertEquals(Arrays.asList("author"), choiceValues(written));
    assertArrayEquals(new String[] { "author", "name" }, written.getPropertyPath());
    // slot has no author property, and the written constant becomes path, slot's first property.
    mContext.setItemType("slot");
    Element other = element();
    written.accept(new DocumentBuilder(), other);
    assertEquals("path", other.getTextContent());
    // Resets the type so the reader below sees article's properties.
    mContext.setItemType("article");

    ContentPropertyNameChoiceExpression read = new ContentPropertyNameChoiceExpression();
    new ExpressionModel(mContext, read);
    assertTrue(read.accept(new DocumentParser(), node));
    assertArrayEquals(new String[] { "author", "name" }, read.getPropertyPath());
    // author is index 1 among title and author.
    assertSame(read.getExpressions().get(1), read.getCurrentChoice());
    node.getFirstChild().setTextContent("price");
    // price is not a property of article, so the reader reports failure.
    assertFalse(read.accept(new DocumentParser(), node));
  }

  @Test
  void itemSetWritesAConstantPerIdAndReadsThemBack() throws Exception
  {
    ScenarioItemSetExpression written = construct(new ScenarioItemSetExpression(), "items", "allowMulti", "true");
    // Ids are stored comma-joined, here a1,b2, and written as one constant element each.
    written.setValue(new String[] { "a1", "b2" });
    assertEquals("a1,b2", written.getValue());
    Element node = element();
    written.accept(new DocumentBuilder(), node);
    assertEquals(2, node.getElementsByTagName("constant").getLength());

    ScenarioItemSetExpression read = construct(new ScenarioItemSetExpression(), "items", "allowMulti", "true");
    assertTrue(read.accept(new DocumentParser(), node));
    assertEquals("a1,b2", read.getValue());
  }

  @Test
  void slotPathGivesNameTypeAndRepositoryAndIsWrittenAndRead() throws Exception
  {
    mContext.setRepositoryManager(sRepositoryManager);
    SlotChoiceExpression slot = new SlotChoiceExpression();
    new ExpressionModel(mContext, slot);
    // A component path yields its last name segment as text and the slot's value type as type. It
    // also puts the slot's repository and descriptor into the context.
    slot.setValue("/atg/registry/Slots/Home/Banner");
    assertEquals("Banner", slot.getText());
    assertEquals(RepositoryItem.class, ((ClassType) slot.getType()).getTypeClass());
    assertEquals(REPOSITORY, mContext.getItemRepository());
    assertEquals("article", mContext.getItemType());
    Element node = element();
    slot.accept(new DocumentBuilder(), node);
    assertEquals("/atg/registry/Slots/Home/Banner", node.getTextContent());

    SlotChoiceExpression read = new SlotChoiceExpression();
    new ExpressionModel(mContext, read);
    assertTrue(read.accept(new DocumentParser(), node));
    assertEquals("Banner", read.getText());
  }

  @Test
  void slotItemIdIsLookedUpInTheSlotRepository()
  {
    mContext.setRepositoryManager(sRepositoryManager);
    // The repository and itemType attributes make the value an item id looked up in REPOSITORY,
    // and item s1's path leads to the Promo slot.
    SlotChoiceExpression slot = construct(new SlotChoiceExpression(), "slot", "repository", REPOSITORY, "itemType", "slot");
    new ExpressionModel(mContext, slot);
    slot.setValue("s1");
    assertEquals("Promo", slot.getText());
    // Matches Promo's settings: no value type gives NONE, and no item descriptor leaves the item
    // type null.
    assertSame(ExpressionType.NONE, slot.getType());
    assertEquals(REPOSITORY, mContext.getItemRepository());
    assertNull(mContext.getItemType());
  }
}
