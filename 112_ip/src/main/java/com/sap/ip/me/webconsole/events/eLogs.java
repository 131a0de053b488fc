package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.RemoteCall;

import javax.servlet.http.HttpServletRequest;

/**
 * eLogs. Event passing class for logs
 */
public class eLogs {

  /**
   * show
   * @param debugFlag boolean
   * @param request HttpServletRequest   
   * @return HttpServletRequest
   */
  static public HttpServletRequest
    show(boolean debugFlag, HttpServletRequest request) {

    // Each call builds a new RemoteCall and puts the backend log result into LOGS, replacing any
    // earlier value.
    RemoteCall rc = new RemoteCall(debugFlag);
    // access backend
    request.getSession().setAttribute("LOGS", rc.getLogs(request));
    return request;
  }

}
