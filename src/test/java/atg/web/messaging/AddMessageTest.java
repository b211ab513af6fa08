/*
 * Drives AddMessage against the shared messaging fixture. Request parameters select either a
 * resource-bundle message with arguments or a literal message with a type, and service adds at
 * most one RequestMessage to the fixture's slot, taking its request URL from the mock request.
 */
package atg.web.messaging;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class AddMessageTest
{
  MessagingFixture mFixture = new MessagingFixture();
  AddMessage mAddMessage = new AddMessage();

  /**
   * JUnit builds a new instance for each test, so each test gets a fresh fixture and slot wired
   * into the tool.
   */
  AddMessageTest() throws Exception
  {
    mAddMessage.setMessageTools(mFixture.mTools);
  }

  @Test
  void addsBundleMessageWithArgumentsAsInformation() throws Exception
  {
    mFixture.mRequest.setParameter("bundleName", "atg.web.WebAppResources");
    mFixture.mRequest.setParameter("key", "nameChangingCloneHelper.cloneName");
    mFixture.mRequest.setParameter("locale", Locale.ENGLISH);
    mFixture.mRequest.setParameter("msgArgs", new Object[] { "Shoes" });
    mAddMessage.service(mFixture.mRequest, mFixture.mResponse);
    RequestMessage message = mFixture.onlyMessage();
    // The argument Shoes is substituted into the bundle text for the key, giving Copy of Shoes.
    assertEquals("Copy of Shoes", message.getSummary());
    assertEquals(MessageConstants.TYPE_INFORMATION, message.getType());
    assertEquals(MessageConstants.PRIORITY_INFORMATION, message.getPriority());
    assertEquals("/page.jsp", message.getRequestUrl());
  }

  @Test
  void directMessageTakesTypeAndPriority() throws Exception
  {
    mFixture.mRequest.setParameter("message", "Careful");
    mFixture.mRequest.setParameter("messageType", MessageConstants.TYPE_WARNING);
    mAddMessage.service(mFixture.mRequest, mFixture.mResponse);
    // Only the type is passed, and a warning carries low priority.
    assertEquals(MessageConstants.PRIORITY_LOW, mFixture.onlyMessage().getPriority());
  }

  @Test
  void blankBundleOrKeyAddsNothing() throws Exception
  {
    // The first call has no parameters at all and the second has a whitespace-only key; neither
    // adds a message.
    mAddMessage.service(mFixture.mRequest, mFixture.mResponse);
    mFixture.mRequest.setParameter("bundleName", "atg.web.WebAppResources");
    mFixture.mRequest.setParameter("key", " ");
    mAddMessage.service(mFixture.mRequest, mFixture.mResponse);
    assertTrue(mFixture.mSlot.getItems().isEmpty());
  }
}
