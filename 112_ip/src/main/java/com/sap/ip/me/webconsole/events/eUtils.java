/*
 * Provides helpers shared by the event classes. They pass a multipart request wrapper to
 * Parameter, remove bulky page attributes from the session, and create the web console's
 * ApplicationProperties once per session. createApplicationProperties is the step that other
 * handlers call to read configuration such as the backend user.
 */
package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.ApplicationProperties;
import com.sap.ip.me.webconsole.util.MultipartRequestWrapper;
import com.sap.ip.me.webconsole.util.Parameter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * eUtils. Utility class for event passing 
 */
public class eUtils {

  static public void javascript2Java(MultipartRequestWrapper req) {
    Parameter myParameter = new Parameter();
    // Gives the wrapper to a new Parameter through set. The Parameter object is not kept.
    myParameter.set(req);
  }


  /**
   * deleteAttributes
   * Delete attributes from session context to avoid causing an
   * "out of memory" situation
   * @param request HttpServletRequest
   * @return HttpServletRequest
   */
  static public HttpServletRequest deleteAttributes(HttpServletRequest request) {

    // A null request or session is returned without changes.
    if (request != null) {
      HttpSession currentSession = request.getSession();
      if (currentSession != null) {
        // Only these named attributes are removed. Any other session attributes stay.
        currentSession.removeAttribute("SHOWBACKUPS");
        currentSession.removeAttribute("SHOWAPPLICATIONDETAIL");
        currentSession.removeAttribute("SHOWCLIENTPROFILEDETAIL");
        currentSession.removeAttribute("ERRORMESSAGE");
        currentSession.removeAttribute("SHOWINSTALLEDAPPS");
        currentSession.removeAttribute("NEWAPPLICATION");
        currentSession.removeAttribute("SHOWAPPLICATIONDETAIL");
        currentSession.removeAttribute("DEVICECONFIG");
        currentSession.removeAttribute("TRACES");
        currentSession.removeAttribute("PAGE");
        currentSession.removeAttribute("LOGS");
        currentSession.removeAttribute("F4HELP");
        currentSession.removeAttribute("DISCSYNCINFO");
      }
    }
    return request;
  }


  /**
   * createApplicationProperties
   * @param request HttpServletRequest
   * @param documentRoot string
   * @return WCProperties object
   */

  static public ApplicationProperties createApplicationProperties(HttpServletRequest request,
                                                           String documentRoot) {

    ApplicationProperties WCProperties = null;    
    HttpSession sessionId = request.getSession();

    if (sessionId != null) {
      // The first call in a session initializes the properties with this request and documentRoot
      // and stores them. Later calls return the stored object, so init runs once per session and
      // later documentRoot values have no effect.
      if (sessionId.getAttribute(ApplicationProperties.CURRENTPROPERTIES) == null) {
        WCProperties = ApplicationProperties.getInstance();
        WCProperties.init(request, documentRoot);
        sessionId.setAttribute(ApplicationProperties.CURRENTPROPERTIES,  WCProperties);
      }
      else {
        WCProperties = (ApplicationProperties)
          sessionId.getAttribute(ApplicationProperties.CURRENTPROPERTIES);
      }
    }
    // Returns null only when no session was available.
    return  WCProperties;
  }

}
