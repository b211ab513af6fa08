/*
 * Checks WebUIResources.format across three call shapes against the module's message bundle. The
 * shapes are a key with one argument and a request, a key with an argument array, and a key alone.
 */
package atg.web;

import static org.junit.jupiter.api.Assertions.*;

import atg.servlet.DynamoHttpServletRequest;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class WebUIResourcesTest
{
  @Test
  void formatsFromTheModuleBundle()
  {
    // The request wraps a Spring mock, which gives format a request object without a running
    // server.
    DynamoHttpServletRequest request = new DynamoHttpServletRequest(new MockHttpServletRequest());
    assertEquals("Copy of Hat", WebUIResources.format("nameChangingCloneHelper.cloneName", "Hat", request));
    assertEquals("Copy (2) of Hat", WebUIResources.format("nameChangingCloneHelper.numberedCloneName",
                                                          new Object[] { "Hat", "2" }));
    assertEquals("MM/dd/yyyy", WebUIResources.format("dateEditor.dateFormat"));
  }
}
