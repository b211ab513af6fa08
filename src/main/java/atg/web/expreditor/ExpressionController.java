package atg.web.expreditor;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;
import atg.ui.expreditor.Expression;
import atg.ui.expreditor.LiteralExpression;
import atg.ui.expreditor.MutableTokenExpression;
import atg.ui.expreditor.TerminalChoice;
import atg.ui.expreditor.TerminalExpression;
import atg.ui.expreditor.TerminalMatcher;
import atg.ui.expreditor.dynamo.DateTokenExpression;
import atg.web.WebUIResources;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is responsible for handling requests from expression elements on the client and translating them into
 * server side expression model updates.
 */
public class ExpressionController extends GenericService {
  //-------------------------------------
  // Class version string
  //-------------------------------------

  public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/expreditor/ExpressionController.java#2 $$Change: 651448 $";

  //-------------------------------------
  // Constructors
  //-------------------------------------

  public ExpressionController() {
  }

  //-------------------------------------
  // Public methods
  //-------------------------------------

  /**
   * Updates a choice expression on the server.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void updateChoice(String pModelPath,
                           String pTerminalId,
                           String pValue) {
    // Each public method catches every exception and only logs it, so the caller cannot tell a
    // failed update from a successful one.
    try {
      // A missing model or id makes findExpression return null, and casting null succeeds, so the
      // typed overload just skips it; an expression of another type throws ClassCastException
      // instead, logged below.
      TerminalExpression expr = (TerminalExpression)findExpression(pModelPath, pTerminalId);
      updateChoice(expr, pTerminalId, pValue);
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a choice expression on the server.
   *
   * @param pModel      Expression model from current context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void updateChoice(ExpressionModel pModel,
                           String pTerminalId,
                           String pValue) {
    try {
      // Same lookup as the path variant, but against a model the caller already holds, so no name
      // resolution on the request happens.
      TerminalExpression expr = (TerminalExpression)findExpression(pModel, pTerminalId);
      updateChoice(expr, pTerminalId, pValue);
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a choice expression on the server.
   *
   * @param pExpression Expression to update
   * @param pTerminalId TerminalExpression id
   * @param pValue      Index of the chosen terminal
   */
  public void updateChoice(TerminalExpression pExpression, String pTerminalId, String pValue) {
    try {
      if(pExpression != null) {
        TerminalChoice choice = new TerminalChoice(pExpression);
        choice.getTerminals();
        // pValue must be a decimal index into the terminal list; text such as "abc" throws
        // NumberFormatException, which is logged, and match is then never reached.
        int selIndex = Integer.parseInt(pValue);
        TerminalExpression newExpr = choice.getTerminals().terminalAt(selIndex);
        // pExpression only supplies the choice list; the chosen terminal, not pExpression, is what
        // is passed to TerminalMatcher.match.
        TerminalMatcher.match(newExpr);
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a literal expression on the server.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New value
   */
  public void updateLiteral(String pModelPath,
                            String pTerminalId,
                            String pValue) {
    try {
      Expression expr = findExpression(pModelPath, pTerminalId);
      updateLiteral(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a literal expression on the server.
   *
   * @param pModel      Expression model in current context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New value
   */
  public void updateLiteral(ExpressionModel pModel,
                            String pTerminalId,
                            String pValue) {
    try {
      Expression expr = findExpression(pModel, pTerminalId);
      updateLiteral(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a literal expression on the server.
   *
   * @param pExpression Expression to update
   * @param pTerminalId TerminalExpression id
   * @param pValue      New value
   */
  public void updateLiteral(Expression pExpression, String pTerminalId, String pValue) {
    try {
      // LiteralExpression is tested first, so an object that is both kinds gets setValueAsText;
      // null and any other type fall through and change nothing.
      if(pExpression instanceof LiteralExpression) {
        ((LiteralExpression)pExpression).setValueAsText(pValue);
      } else
      if(pExpression instanceof MutableTokenExpression) {
        ((MutableTokenExpression)pExpression).setValue(pValue);
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a token expression on the server.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void updateToken(String pModelPath,
                          String pTerminalId,
                          String pValue) {
    try {
      // A found expression that is not a MutableTokenExpression throws ClassCastException here and
      // is logged; updateLiteral avoids this by testing types instead of casting.
      MutableTokenExpression expr = (MutableTokenExpression)findExpression(pModelPath, pTerminalId);
      updateToken(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a token expression on the server.
   *
   * @param pModel      Expression model in current context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void updateToken(ExpressionModel pModel,
                          String pTerminalId,
                          String pValue) {
    try {
      MutableTokenExpression expr = (MutableTokenExpression)findExpression(pModel, pTerminalId);
      updateToken(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a token expression on the server.
   *
   * @param pExpression TokenExpression to update
   * @param pTerminalId TerminalExpression id
   * @param pValue      The new value
   */
  public void updateToken(MutableTokenExpression pExpression, String pTerminalId, String pValue) {
    try {
      if(pExpression != null) {
        pExpression.setValue(pValue);
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Passes a button clicked notification from the client to the button expression.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId TerminalExpression id
   */
  public void clickButton(String pModelPath,
                          String pTerminalId,
                          String pValue) {
    try {
      // An expression of another type throws ClassCastException and is logged, so the click is
      // dropped.
      ButtonExpression expr = (ButtonExpression)findExpression(pModelPath, pTerminalId);
      clickButton(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Passes a button clicked notification from the client to the button expression.
   *
   * @param pModel      Expression model in current context
   * @param pTerminalId TerminalExpression id
   */
  public void clickButton(ExpressionModel pModel,
                          String pTerminalId,
                          String pValue) {
    try {
      ButtonExpression expr = (ButtonExpression)findExpression(pModel, pTerminalId);
      clickButton(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Passes a button clicked notification from the client to the button expression.
   *
   * @param pExpression ButtonExpression that was clicked
   * @param pTerminalId TerminalExpression id
   */
  public void clickButton(ButtonExpression pExpression, String pTerminalId, String pValue) {
    try {
      if(pExpression != null) {
        pExpression.buttonClicked();
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a date expression on the server.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void setDate(String pModelPath,
                      String pTerminalId,
                      String pValue) {
    try {
      DateTokenExpression expr = (DateTokenExpression)findExpression(pModelPath, pTerminalId);
      setDate(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a date expression on the server.
   *
   * @param pModel      Expression model in current context
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void setDate(ExpressionModel pModel,
                      String pTerminalId,
                      String pValue) {
    try {
      DateTokenExpression expr = (DateTokenExpression)findExpression(pModel, pTerminalId);
      setDate(expr, pTerminalId, pValue);
    } catch(Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  /**
   * Updates a date expression on the server. Values that cannot be parsed are ignored.
   *
   * @param pExpression DateTokenExpression to update
   * @param pTerminalId TerminalExpression id
   * @param pValue      New token value
   */
  public void setDate(DateTokenExpression pExpression, String pTerminalId, String pValue) {
    try {
      if(pExpression != null) {
        // Lookup and parse failures, including a null current request, land in the inner catch and
        // are neither logged nor reported, so a bad date leaves the expression unchanged.
        try {
          DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
          // The pattern is read from the resource bundle in the user's locale, so each locale's
          // bundle must hold a pattern SimpleDateFormat accepts; an invalid one throws
          // IllegalArgumentException, silently dropped.
          String dateFormat = WebUIResources.format("dateEditor.dateFormat", request);
          // A new formatter per call, because SimpleDateFormat is not thread-safe and must not be
          // shared between requests without locking.
          SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, request.getLocale());
          // Strict, and the whole text must be read: with pattern MM/dd/yyyy, 02/30/2024 and
          // 01/15/2024xyz are ignored.
          dateFormatter.setLenient(false);
          ParsePosition position = new ParsePosition(0);
          Date date = dateFormatter.parse(pValue, position);
          if (date != null && position.getIndex() == pValue.length())
            pExpression.setValue(date);
        } catch (Exception e) {}
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
  }

  //-------------------------------------
  // Private methods
  //-------------------------------------

  /**
   * Searches a model for an expression and returns it.
   *
   * @param pModelPath  Path to the expression model in the request context
   * @param pTerminalId The id of the expression to search for
   * @return The Expression
   */
  private Expression findExpression(String pModelPath, String pTerminalId) {
    try {
      DynamoHttpServletRequest request = ServletUtil.getCurrentRequest();
      // The model is resolved by name from the current request; a name bound to another type
      // throws ClassCastException, which is logged, and null is returned.
      ExpressionModel model = (ExpressionModel)request.resolveName(pModelPath);
      // A null model is not checked here; the NullPointerException it causes is caught and logged
      // in the overload below, which then returns null.
      return findExpression(model, pTerminalId);
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
    return null;
  }

  /**
   * Searches a model for an expression and returns it.
   *
   * @param pModel      The expression model to search
   * @param pTerminalId The id of the expression to search for
   * @return The Expression
   */
  private Expression findExpression(ExpressionModel pModel, String pTerminalId) {
    Expression expr = null;
    try {
      expr = pModel.findExpression(pTerminalId);
      if(expr == null) {
        if(isLoggingError()) {
          // A missing id logs a message formatted in the JVM default locale, not the user's, and
          // null is returned.
          logError(WebUIResources.format("expressionEditor.error.exprNotFound"));
        }
      }
    }
    catch (Exception e) {
      if(isLoggingError()) {
        logError(e);
      }
    }
    return expr;
  }

}
