package atg.web.filter;

import atg.servlet.GenericFilterService;
import atg.servlet.ServletUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 *  A very simple filter that makes sure user locale call is done && set into
 * the ATG jstl request locale property.
 *
 * @version $Id: //product/WebUI/version/10.0.3/src/classes/atg/web/filter/UserLocaleFilter.java#2 $
 */

public class UserLocaleFilter extends GenericFilterService {
    //-------------------------------------
    /** Revision number inserted by versioning system */
    public static String CLASS_VERSION =
    "$Id: //product/WebUI/version/10.0.3/src/classes/atg/web/filter/UserLocaleFilter.java#2 $$Change: 651448 $";

    /**
     * Called to handle the actual filtering logic. This just calls getUserLocale()
     * to make sure that locale is computed && then sets it in the request.
     * @param pRequest the ServletRequest object that contains the client's
     * request
     * @param pResponse the ServletResponse object that contains the filter's
     * response
     * @param pFilterChain the FilterChain for invoking the next filter or the
     * resource
     * @exception   ServletException if an error occurred
     */
    public void handleDoFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pFilterChain)
        throws IOException, ServletException {

        // call it - a convenient way to make sure that locale inst is done
        pRequest.setAttribute("javax.servlet.jsp.jstl.fmt.locale.request",
                              ServletUtil.getUserLocale());

        // The locale must be stored before passing the request on, because JSP fmt tags later in
        // the chain read this request-scoped JSTL locale attribute. The attribute name is the JSTL
        // fmt locale setting plus the ".request" scope suffix.
        pFilterChain.doFilter(pRequest, pResponse);
    }
}
