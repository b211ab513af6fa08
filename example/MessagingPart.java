/*
 * The host's part for messaging: registers the messaging components and sends one request
 * through UserLocaleFilter, ExceptionCollector and AddMessage.
 */
package example;

import atg.droplet.DropletFormException;
import atg.nucleus.Nucleus;
import atg.scenario.targeting.Slot;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.RequestLocale;
import atg.servlet.ServletUtil;
import atg.web.filter.UserLocaleFilter;
import atg.web.messaging.AddMessage;
import atg.web.messaging.ExceptionCollector;
import atg.web.messaging.MessageDetail;
import atg.web.messaging.MessageTools;
import atg.web.messaging.RequestMessage;
import atg.web.messaging.test.UserInfoFormHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/**
 * Messaging, filter and form handler, as the host joins them.
 */
public class MessagingPart
{
  /**
   * MessageTools is pointed at this same path below, so the slot whose items are printed at the
   * end is the one the messaging components were configured to use.
   */
  static final String SLOT = "/atg/web/messaging/UserMessageSlot";

  public static void run() throws Exception
  {
    Nucleus nucleus = Nucleus.getGlobalNucleus();
    Slot slot = new Slot();
    nucleus.registerComponent(SLOT, slot);
    MessageTools tools = new MessageTools();
    tools.setUserMessagingSlot(SLOT);
    nucleus.registerComponent("/atg/web/messaging/MessageTools", tools);
    AddMessage addMessage = new AddMessage();
    addMessage.setMessageTools(tools);
    nucleus.registerComponent("/atg/web/messaging/AddMessage", addMessage);
    ExceptionCollector collector = new ExceptionCollector();
    collector.setMessageTools(tools);
    // The collector shares the one MessageTools with AddMessage and is handed AddMessage as its
    // next servlet.
    collector.setNextServlet(addMessage);
    nucleus.registerComponent("/atg/web/messaging/ExceptionCollector", collector);
    UserLocaleFilter filter = new UserLocaleFilter();
    nucleus.registerComponent("/atg/web/filter/UserLocaleFilter", filter);
    UserInfoFormHandler formHandler = new UserInfoFormHandler();
    nucleus.registerComponent("/atg/web/messaging/test/UserInfoFormHandler", formHandler);

    // The web application turns exception collecting on.
    MockServletContext context = new MockServletContext();
    // Set on the servlet context before the request is built on it, so reads of the web
    // application's init parameters through this request see collecting enabled.
    context.addInitParameter("exception-collecting-enabled", "true");
    MockHttpServletRequest mockRequest = new MockHttpServletRequest(context, "POST", "/profile/save.jsp");
    mockRequest.setSession(new MockHttpSession(context));
    // Spring's mock puts a locale added this way ahead of its default, so getLocale below returns
    // Canadian French for the RequestLocale.
    mockRequest.addPreferredLocale(Locale.CANADA_FRENCH);
    mockRequest.setParameter("bundleName", "HostResources");
    mockRequest.setParameter("key", "profile.saved");
    mockRequest.setParameter("atg.failureMessage", "The form has errors.");
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(mockRequest);
    request.setRequestLocale(new RequestLocale(mockRequest.getLocale()));
    // Set on the Dynamo wrapper rather than the mock because the mock's parameters hold only
    // strings, while msgArgs is an Object array.
    request.setParameter("msgArgs", new Object[] { "Ann" });
    DynamoHttpServletResponse response = new DynamoHttpServletResponse(new MockHttpServletResponse());
    ServletUtil.setCurrentRequest(request);

    // The form submission: one form error and the exception one handler threw, kept as
    // the request's droplet exceptions.
    Vector<Throwable> formErrors = new Vector<Throwable>();
    formErrors.add(new DropletFormException("Enter a postal code.",
                                            "/atg/web/messaging/test/UserInfoFormHandler.postalCode"));
    request.setAttribute("DropletExceptions", formErrors);
    ArrayList<Throwable> unchecked = new ArrayList<Throwable>();
    try {
      // The NullPointerException the handler throws is caught so the run goes on with it kept for
      // the request; if nothing is thrown the list stays empty.
      formHandler.handleThrowNullPointerException(request, response);
    }
    catch (NullPointerException e) {
      unchecked.add(e);
    }
    request.setAttribute("UncheckedDropletExceptions", unchecked);

    // Spring's MockFilterChain runs its filters before its servlet, so UserLocaleFilter gets the
    // request first and ExceptionCollector after, with both droplet-exception attributes already
    // set.
    new MockFilterChain(collector, filter).doFilter(request, response);

    // This is the JSTL request-scope locale key, read after the chain to show what locale, if any,
    // the filter left for formatting tags.
    System.out.println("Request locale attribute: "
                       + request.getAttribute("javax.servlet.jsp.jstl.fmt.locale.request"));
    for (Object item : slot.getItems()) {
      RequestMessage message = (RequestMessage) item;
      System.out.println("[" + message.getType() + ", priority " + message.getPriority() + "] "
                         + message.getSummary());
      // The details come from a raw collection, so each element is cast to MessageDetail; the
      // source's class name shows what kind of object each detail was built from.
      for (Iterator details = message.getMessageDetails().iterator(); details.hasNext(); ) {
        MessageDetail detail = (MessageDetail) details.next();
        System.out.println("    detail: " + detail.getSource().getClass().getName() + ": "
                           + detail.getDescription());
      }
    }
    // Clearing the current request leaves none behind for ServicesPart and the other parts Host
    // runs next.
    ServletUtil.setCurrentRequest(null);
  }
}
