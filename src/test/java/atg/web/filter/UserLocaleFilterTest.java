/*
 * Checks that the locale filter copies the request's locale (Germany here) into the JSTL
 * request-scope locale attribute and then calls the chain with that very request object.
 */
package atg.web.filter;

import static org.junit.jupiter.api.Assertions.*;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.RequestLocale;
import atg.servlet.ServletUtil;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class UserLocaleFilterTest
{
  @Test
  void setsJstlLocaleAndContinues() throws Exception
  {
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(new MockHttpServletRequest());
    request.setRequestLocale(new RequestLocale(Locale.GERMANY));
    ServletUtil.setCurrentRequest(request);
    MockFilterChain chain = new MockFilterChain();
    new UserLocaleFilter().doFilter(request, new MockHttpServletResponse(), chain);
    assertEquals(Locale.GERMANY, request.getAttribute("javax.servlet.jsp.jstl.fmt.locale.request"));
    // assertSame, not assertEquals: the chain must receive the original request object, not a
    // wrapper around it.
    assertSame(request, chain.getRequest());
  }
}
