/*
 * Tests read their results from mSlot through onlyMessage, which fails unless exactly one message
 * was added; the tools reach the slot by its Nucleus path, not by reference.
 */
package atg.web.messaging;

import atg.nucleus.Nucleus;
import atg.scenario.targeting.Slot;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;
import atg.servlet.ServletUtil;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

/**
 * A slot and MessageTools registered as the host does, and a request bound to the thread.
 */
class MessagingFixture
{
  Slot mSlot = new Slot();
  MessageTools mTools = new MessageTools();
  MockServletContext mContext = new MockServletContext();
  /**
   * The request URI /page.jsp is what the tests expect as a message's request URL.
   */
  MockHttpServletRequest mMockRequest = new MockHttpServletRequest(mContext, "GET", "/page.jsp");
  /**
   * Parameters set on mMockRequest are seen through this wrapper.
   */
  DynamoHttpServletRequest mRequest = new DynamoHttpServletRequest(mMockRequest);
  DynamoHttpServletResponse mResponse = new DynamoHttpServletResponse(new MockHttpServletResponse());

  MessagingFixture() throws Exception
  {
    Nucleus.getGlobalNucleus().registerComponent("/test/Slot", mSlot);
    mTools.setUserMessagingSlot("/test/Slot");
    Nucleus.getGlobalNucleus().registerComponent("/test/MessageTools", mTools);
    mMockRequest.setSession(new MockHttpSession(mContext));
    // Binding the wrapper as the current request lets code that takes no request argument, such as
    // MessageTools.addMessage, reach it.
    ServletUtil.setCurrentRequest(mRequest);
  }

  RequestMessage onlyMessage()
  {
    org.junit.jupiter.api.Assertions.assertEquals(1, mSlot.getItems().size());
    return (RequestMessage) mSlot.getItems().get(0);
  }
}
