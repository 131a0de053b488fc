package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.RemoteCall;

import javax.servlet.http.HttpServletRequest;

/**
 * eConfig. Event passing class for device configuration
 */
public class eConfig {

  /**
   * update by role
   * @param debugFlag
   * @param request HttpServletRequest
   * @return HttpServletRequest
   */
  static public HttpServletRequest updateByRole(boolean debugFlag, HttpServletRequest request) {
    // The role update goes through updateByRolesAsJob. No session attribute is set here, so the
    // page gets no result from it.
    RemoteCall rc = new RemoteCall(debugFlag);
    rc.updateByRolesAsJob(request);
    return request;
  }


  /**
   * deleteEntry
   * @param cacheFlag boolean
   * @param debugFlag boolean
   * @param request HttpServletRequest    
   * @return request
   */
  static public HttpServletRequest deleteEntry(boolean cacheFlag, boolean debugFlag,
    HttpServletRequest request) {

    RemoteCall rc = new RemoteCall(debugFlag);
    // The result of the delete becomes ERRORMESSAGE. The configuration is reloaded after the
    // change, so DEVICECONFIG reflects it.
    request.getSession().setAttribute("ERRORMESSAGE", rc.modifyConfiguration(request, "delete"));
    request.getSession().setAttribute("DEVICECONFIG",
      rc.showConfiguration(request, cacheFlag));
    return request;
  }

  /**
   * addEntry
   * @param cacheFlag boolean
   * @param debugFlag boolean
   * @param request HttpServletRequest
   * @return request
   */
  static public HttpServletRequest addEntry(boolean cacheFlag, boolean debugFlag,
    HttpServletRequest request) {

    RemoteCall rc = new RemoteCall(debugFlag);
    // Same order as deleteEntry, with the "add" operation.
    request.getSession().setAttribute("ERRORMESSAGE", rc.modifyConfiguration(request, "add"));
    request.getSession().setAttribute("DEVICECONFIG",
      rc.showConfiguration(request, cacheFlag));
    return request;
  }


  /**
   * show
   * show device configuration
   * @param cacheFlag boolean
   * @param debugFlag boolean
   * @param request HttpServletRequest   
   * @return request
   */
  static public HttpServletRequest show(boolean cacheFlag, boolean debugFlag,
    HttpServletRequest request) {

    RemoteCall rc = new RemoteCall(debugFlag);
    // Clears any earlier error before showing the configuration.
    request.getSession().setAttribute("ERRORMESSAGE", "");
    request.getSession().setAttribute("DEVICECONFIG", 
            rc.showConfiguration(request, cacheFlag));

    return request;
  }
  
  /**
   * Stores the client profile detail under SHOWCLIENTPROFILEDETAIL. eUtils.deleteAttributes
   * removes it again.
   */
  static public HttpServletRequest showDetail(boolean debugFlag, HttpServletRequest request) {
    RemoteCall rc = new RemoteCall(debugFlag);
    request.getSession().setAttribute("SHOWCLIENTPROFILEDETAIL",
      rc.showClientprofileDetail(request));
    return request;          
  }  


}
