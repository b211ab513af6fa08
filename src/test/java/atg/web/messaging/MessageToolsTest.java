/*
 * Tests MessageTools directly. Messages go to the slot it is configured with unless the context
 * names another, are ordered by priority, and exception details carry both the stack trace and the
 * cause's.
 */
package atg.web.messaging;

import static org.junit.jupiter.api.Assertions.*;

import atg.nucleus.Nucleus;
import atg.scenario.targeting.Slot;

import org.junit.jupiter.api.Test;

class MessageToolsTest
{
  MessagingFixture mFixture = new MessagingFixture();

  /**
   * All setup happens in the fixture's field initializer.
   */
  MessageToolsTest() throws Exception
  {
  }

  @Test
  void addsByPriorityToTheConfiguredSlot()
  {
    mFixture.mTools.addMessage("note", MessageConstants.TYPE_INFORMATION);
    mFixture.mTools.addMessage("done", MessageConstants.TYPE_CONFIRMATION);
    mFixture.mTools.addMessage("oops", "no such type");
    // The unknown type string was turned into an error, and although it was added last it comes
    // first, so items sort by priority.
    RequestMessage first = (RequestMessage) mFixture.mSlot.getItems().get(0);
    assertEquals("oops", first.getSummary());
    assertEquals(MessageConstants.TYPE_ERROR, first.getType());
  }

  @Test
  void contextInitParameterNamesTheSlot() throws Exception
  {
    Slot other = new Slot();
    Nucleus.getGlobalNucleus().registerComponent("/test/OtherSlot", other);
    mFixture.mContext.addInitParameter("messaging-slot", "/test/OtherSlot");
    mFixture.mTools.addMessage("here", MessageConstants.TYPE_WARNING);
    assertEquals(1, other.getItems().size());
    assertTrue(mFixture.mSlot.getItems().isEmpty());
  }

  @Test
  void detailCarriesCauseStackTrace()
  {
    MessageDetail detail = mFixture.mTools.createDetailForException(
      new IllegalStateException("outer", new IllegalArgumentException("inner")));
    assertEquals("outer", detail.getDescription());
    // The cause trace begins with the inner exception's toString, and the stack trace holds frames
    // in the usual tab-at form.
    assertTrue(detail.getCauseStacktrace().startsWith("java.lang.IllegalArgumentException: inner"));
    assertTrue(detail.getStacktrace().contains("\tat "));
  }
}
