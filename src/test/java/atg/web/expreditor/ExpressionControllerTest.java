/*
 * Drives ExpressionController over a small tree: a two-way choice, an Integer literal, a token, a
 * date and a two-button toggle. setUp publishes the model at PATH as a request-scoped component of
 * the current request. Each update can therefore target a terminal by path and id, by model and
 * id, or by the expression itself with a null id. The last three tests check inputs that must
 * change nothing.
 */
package atg.web.expreditor;

import static org.junit.jupiter.api.Assertions.*;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.ui.expreditor.ChoiceExpression;
import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.LiteralExpression;
import atg.ui.expreditor.MutableTokenExpression;
import atg.ui.expreditor.TerminalExpression;
import atg.ui.expreditor.dynamo.DateTokenExpression;
import atg.web.expreditor.targeting.JspTargetingExpressionContext;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class ExpressionControllerTest
{
  static final String PATH = "/test/RuleModel";

  /**
   * JUnit 5 creates a new instance per test method by default, so these fields and the tree they
   * form start fresh in every test.
   */
  ExpressionController mController = new ExpressionController();
  ChoiceExpression mComparison = new ChoiceExpression();
  TerminalExpression mOver = new TerminalExpression("over", null);
  TerminalExpression mUnder = new TerminalExpression("under", null);
  LiteralExpression mAmount = new LiteralExpression();
  MutableTokenExpression mToken = new MutableTokenExpression();
  DateTokenExpression mDate = new DateTokenExpression();
  ChoiceExpression mToggle = new ChoiceExpression();
  ButtonExpression mMore = new ButtonExpression("+");
  ButtonExpression mLess = new ButtonExpression("-");
  ExpressionModel mModel;

  @BeforeEach
  void setUp()
  {
    mComparison.addExpression(mOver);
    mComparison.addExpression(mUnder);
    // The Integer type is what turns the string "42" into Integer 42 in updateLiteral.
    mAmount.setType(new ClassType(Integer.class));
    mToggle.addExpression(mMore);
    mToggle.addExpression(mLess);
    Expression root = new Expression();
    root.addExpression(mComparison);
    root.addExpression(mAmount);
    root.addExpression(mToken);
    root.addExpression(mDate);
    root.addExpression(mToggle);
    mModel = new ExpressionModel(new JspTargetingExpressionContext(), root);
    MockHttpServletRequest mock = new MockHttpServletRequest();
    mock.addPreferredLocale(Locale.US);
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mock);
    request.setRequestScopedComponent(PATH, mModel);
    ServletUtil.setCurrentRequest(request);
  }

  @AfterEach
  void tearDown()
  {
    // Clearing the current request keeps this test's model from reaching later tests on the same
    // thread.
    ServletUtil.setCurrentRequest(null);
  }

  String id(TerminalExpression pTerminal)
  {
    return mModel.getTerminalId(pTerminal);
  }

  @Test
  void updateChoiceMakesTheIndexedAlternativeCurrent()
  {
    // The id names a terminal inside the comparison, and "1" picks index 1 of that choice, mUnder,
    // regardless of which alternative the id named.
    mController.updateChoice(PATH, id(mOver), "1");
    assertSame(mUnder, mComparison.getCurrentChoice());
    mController.updateChoice(mModel, id(mUnder), "0");
    assertSame(mOver, mComparison.getCurrentChoice());
    mController.updateChoice(mOver, null, "1");
    assertSame(mUnder, mComparison.getCurrentChoice());
  }

  @Test
  void updateLiteralSetsLiteralsAndTokens()
  {
    mController.updateLiteral(PATH, id(mAmount), "42");
    assertEquals(Integer.valueOf(42), mAmount.getValue());
    mController.updateLiteral(mModel, id(mToken), "gold");
    assertEquals("gold", mToken.getValue());
    mController.updateLiteral(mAmount, null, "7");
    assertEquals(Integer.valueOf(7), mAmount.getValue());
  }

  @Test
  void updateTokenSetsTheValue()
  {
    mController.updateToken(PATH, id(mToken), "a");
    assertEquals("a", mToken.getValue());
    mController.updateToken(mModel, id(mToken), "b");
    assertEquals("b", mToken.getValue());
    mController.updateToken(mToken, null, "c");
    assertEquals("c", mToken.getValue());
  }

  @Test
  void clickButtonMovesToTheNextAlternative()
  {
    // Each click moves to the next alternative and wraps around: mMore goes to mLess, then mLess
    // goes back to mMore.
    mController.clickButton(PATH, id(mMore), null);
    assertSame(mLess, mToggle.getCurrentChoice());
    mController.clickButton(mModel, id(mLess), null);
    assertSame(mMore, mToggle.getCurrentChoice());
    mController.clickButton(mMore, null, null);
    assertSame(mLess, mToggle.getCurrentChoice());
  }

  @Test
  void setDateParsesInTheBundlePattern() throws Exception
  {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    // Input follows MM/dd/yyyy, the pattern WebUIResourcesTest reads from dateEditor.dateFormat.
    // The expected value is parsed with SimpleDateFormat in the default time zone.
    mController.setDate(PATH, id(mDate), "12/24/2026");
    assertEquals(format.parse("2026-12-24"), mDate.getValue());
    mController.setDate(mModel, id(mDate), "01/02/2027");
    assertEquals(format.parse("2027-01-02"), mDate.getValue());
    mController.setDate(mDate, null, "03/04/2027");
    assertEquals(format.parse("2027-03-04"), mDate.getValue());
  }

  @Test
  void unknownTerminalIdChangesNothing()
  {
    // Checks first that "nope" matches nothing, so the assertions below test the controller rather
    // than a stray match.
    assertNull(mModel.findExpression("nope"));
    mController.updateChoice(PATH, "nope", "1");
    mController.updateLiteral(PATH, "nope", "5");
    mController.clickButton(mModel, "nope", null);
    assertSame(mOver, mComparison.getCurrentChoice());
    assertNull(mAmount.getValue());
    assertSame(mMore, mToggle.getCurrentChoice());
  }

  @Test
  void dateThatDoesNotParseIsIgnored()
  {
    mController.setDate(PATH, id(mDate), "not a date");
    // A failed parse leaves the date at its initial null rather than throwing.
    assertNull(mDate.getValue());
  }

  @Test
  void choiceIndexOutOfRangeChangesNothing()
  {
    // With two alternatives only 0 and 1 are valid, and both 2 and -1 leave mOver current.
    mController.updateChoice(PATH, id(mOver), "2");
    mController.updateChoice(PATH, id(mOver), "-1");
    assertSame(mOver, mComparison.getCurrentChoice());
  }
}
