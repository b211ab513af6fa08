/*
 * Stand-in for the platform's form handler base class.
 */
package atg.droplet;

import atg.nucleus.GenericService;
import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.DynamoHttpServletResponse;

import java.io.IOException;
import java.util.Vector;

/**
 * A form handler keeps the form's errors and redirects after a handler method.
 */
public class GenericFormHandler extends GenericService
{
  Vector<DropletFormException> mFormExceptions = new Vector<DropletFormException>();

  public void addFormException(DropletFormException pException)
  {
    mFormExceptions.add(pException);
  }

  public boolean getFormError()
  {
    return !mFormExceptions.isEmpty();
  }

  /**
   * Redirects to pFailureURL when the form has errors, else to pSuccessURL. Returns false
   * when it redirected, so that the page stops; true when there was no URL to go to.
   */
  public boolean checkFormRedirect(String pSuccessURL, String pFailureURL,
                                   DynamoHttpServletRequest pRequest, DynamoHttpServletResponse pResponse)
    throws IOException
  {
    String url = getFormError() ? pFailureURL : pSuccessURL;
    if (url == null)
      return true;
    pResponse.sendRedirect(url);
    return false;
  }
}
