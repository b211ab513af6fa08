/*
 * Calls UserInfoFormHandler's handlers directly with a mock request and response. The update
 * handler redirects to its success URL, and each of the two throw handlers throws the exception it
 * names.
 */
package atg.web.messaging.test;

import static org.junit.jupiter.api.Assertions.*;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class UserInfoFormHandlerTest
{
  UserInfoFormHandler mHandler = new UserInfoFormHandler();
  MockHttpServletResponse mMockResponse = new MockHttpServletResponse();
  DynamoHttpServletRequest mRequest = new DynamoHttpServletRequest(new MockHttpServletRequest());
  /**
   * The raw mock response is kept so the test can read the redirect target after the handler runs.
   */
  DynamoHttpServletResponse mResponse = new DynamoHttpServletResponse(mMockResponse);

  @Test
  void updateRedirectsToSuccessUrl() throws Exception
  {
    mHandler.setSuccessURL("/done.jsp");
    mHandler.setErrorURL("/error.jsp");
    // The handler returns false together with the redirect to the success URL.
    assertFalse(mHandler.handleUpdateUserInfo(mRequest, mResponse));
    assertEquals("/done.jsp", mMockResponse.getRedirectedUrl());
  }

  @Test
  void throwHandlersThrow()
  {
    assertThrows(ServletException.class, () -> mHandler.handleThrowServletException(mRequest, mResponse));
    assertThrows(NullPointerException.class, () -> mHandler.handleThrowNullPointerException(mRequest, mResponse));
  }
}
