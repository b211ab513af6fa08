/*
 * Exercises ExceptionCollector, which gathers a request's failures into one message in the
 * fixture's slot. Collecting is switched on either by the context init parameter or by an external
 * request parameter; with neither, the request only passes to the next servlet. Failures come from
 * three request attributes and from an exception thrown by the next servlet, which is recorded
 * under the failure message and then rethrown. With no failure, a success message becomes a
 * confirmation.
 */
package atg.web.messaging;

import static org.junit.jupiter.api.Assertions.*;

import atg.droplet.DropletFormException;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.DynamoServlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;

class ExceptionCollectorTest
{
  MessagingFixture mFixture = new MessagingFixture();
  ExceptionCollector mCollector = new ExceptionCollector();

  ExceptionCollectorTest() throws Exception
  {
    mCollector.setMessageTools(mFixture.mTools);
  }

  @Test
  void turnsRequestExceptionsIntoOneErrorMessage() throws Exception
  {
    mFixture.mContext.addInitParameter("exception-collecting-enabled", "TRUE");
    // Failures are taken from the droplet exception vector, the unchecked droplet exception list
    // and the servlet error attribute, and their details appear in that order.
    mFixture.mRequest.setAttribute("DropletExceptions", new Vector<Throwable>(Arrays.asList(
      new DropletFormException("Bad zip", "/atg/Form.address.zip"))));
    mFixture.mRequest.setAttribute("UncheckedDropletExceptions", new ArrayList<Throwable>(Arrays.asList(
      new IllegalStateException("unchecked"))));
    mFixture.mRequest.setAttribute("javax.servlet.error.exception",
                                   new ServletException("java.io.IOException", new java.io.IOException("disk")));
    mCollector.service(mFixture.mRequest, mFixture.mResponse);

    RequestMessage message = mFixture.onlyMessage();
    assertEquals(MessageConstants.TYPE_ERROR, message.getType());
    Iterator details = message.getMessageDetails().iterator();
    // A form exception becomes a property detail: the full path is kept, and the property name is
    // its last dotted segment, zip.
    PropertyMessageDetail form = (PropertyMessageDetail) details.next();
    assertEquals("zip", form.getPropertyName());
    assertEquals("/atg/Form.address.zip", form.getPropertyPath());
    assertEquals("unchecked", ((MessageDetail) details.next()).getDescription());
    // a wrapper whose message only names its source is replaced by the source
    assertEquals("disk", ((MessageDetail) details.next()).getDescription());
  }

  @Test
  void confirmsWhenNothingFailed() throws Exception
  {
    mFixture.mMockRequest.setParameter("external", "true");
    mFixture.mMockRequest.setParameter("atg.successMessage", "Saved");
    mCollector.service(mFixture.mRequest, mFixture.mResponse);
    assertEquals(MessageConstants.TYPE_CONFIRMATION, mFixture.onlyMessage().getType());
  }

  @Test
  void collectingOffOnlyPassesTheRequest() throws Exception
  {
    // A one-element array lets the anonymous servlet record that it ran, since a captured local
    // must be effectively final.
    final boolean[] passed = new boolean[1];
    mCollector.setNextServlet(new DynamoServlet() {
      public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
      {
        passed[0] = true;
      }
    });
    mFixture.mMockRequest.setParameter("atg.successMessage", "Saved");
    // Even with a success message and an error attribute present, nothing is added.
    mFixture.mRequest.setAttribute("javax.servlet.error.exception", new RuntimeException());
    mCollector.service(mFixture.mRequest, mFixture.mResponse);
    assertTrue(passed[0]);
    assertTrue(mFixture.mSlot.getItems().isEmpty());
  }

  @Test
  void thrownExceptionIsRethrownAfterItsMessage() throws Exception
  {
    mFixture.mMockRequest.setParameter("external", "true");
    mFixture.mMockRequest.setParameter("atg.failureMessage", "Failed");
    mCollector.setNextServlet(new DynamoServlet() {
      public void service(DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
        throws ServletException
      {
        throw new ServletException("broken");
      }
    });
    ServletException thrown = assertThrows(ServletException.class,
      () -> mCollector.service(mFixture.mRequest, mFixture.mResponse));
    // The rethrown exception is the one the next servlet threw, and its message also becomes the
    // detail of the failure message.
    assertEquals("broken", thrown.getMessage());
    RequestMessage message = mFixture.onlyMessage();
    assertEquals("Failed", message.getSummary());
    assertEquals("broken", ((MessageDetail) message.getMessageDetails().iterator().next()).getDescription());
  }
}
