/*
 * The host's part for the expression editor: registers the ExpressionController, puts an
 * editor's expression model in the request and sends the page's three updates through the
 * controller by terminal id.
 */
package example;

import atg.nucleus.Nucleus;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.ui.expreditor.ChoiceExpression;
import atg.ui.expreditor.ClassType;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.LiteralExpression;
import atg.ui.expreditor.TerminalExpression;
import atg.ui.expreditor.dynamo.DateTokenExpression;
import atg.web.expreditor.ExpressionController;
import atg.web.expreditor.ExpressionModel;
import atg.web.expreditor.targeting.JspTargetingExpressionContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

/**
 * The expression editor controller, as the host joins it.
 */
public class ExpressionPart
{
  static final String MODEL = "/atg/web/expreditor/OrderRuleModel";

  public static void run() throws Exception
  {
    ExpressionController controller = new ExpressionController();
    Nucleus.getGlobalNucleus().registerComponent("/atg/web/expreditor/ExpressionController", controller);

    // The editor's model: "orders over <amount> since <date>".
    ChoiceExpression comparison = new ChoiceExpression();
    comparison.addExpression(new TerminalExpression("over", null));
    comparison.addExpression(new TerminalExpression("under", null));
    LiteralExpression amount = new LiteralExpression();
    amount.setType(new ClassType(Integer.class));
    amount.setValue(Integer.valueOf(100));
    DateTokenExpression since = new DateTokenExpression();
    since.setValue(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01"));
    Expression rule = new Expression();
    rule.addExpression(new TerminalExpression(null, "orders"));
    rule.addExpression(comparison);
    rule.addExpression(amount);
    rule.addExpression(new TerminalExpression(null, "since"));
    rule.addExpression(since);
    ExpressionModel model = new ExpressionModel(new JspTargetingExpressionContext(), rule);

    // The request that carries the page's updates, with the model in request scope.
    MockHttpServletRequest mockRequest = new MockHttpServletRequest(new MockServletContext(), "POST", "/expreditor/update");
    mockRequest.addPreferredLocale(Locale.US);
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mockRequest);
    request.setRequestScopedComponent(MODEL, model);
    ServletUtil.setCurrentRequest(request);

    System.out.println("Expression model before: " + describe(model));
    // The page names each terminal by the id the model gave it.
    controller.updateChoice(MODEL, model.getTerminalId((TerminalExpression) comparison.getCurrentChoice()), "1");
    controller.updateLiteral(MODEL, model.getTerminalId(amount), "250");
    controller.setDate(MODEL, model.getTerminalId(since), "12/24/2026");
    System.out.println("Expression model after:  " + describe(model));
    ServletUtil.setCurrentRequest(null);
  }

  /**
   * The terminals shown, as id=text.
   */
  static String describe(ExpressionModel pModel)
  {
    StringBuilder text = new StringBuilder();
    List<TerminalExpression> terminals = pModel.getTerminals();
    for (int i = 0; i < terminals.size(); i++) {
      TerminalExpression terminal = terminals.get(i);
      Object value = terminal.getValue();
      text.append(pModel.getTerminalId(terminal)).append('=')
          .append((value instanceof Date) ? new SimpleDateFormat("MM/dd/yyyy").format(value) : terminal.getText())
          .append(' ');
    }
    return text.toString().trim();
  }
}
