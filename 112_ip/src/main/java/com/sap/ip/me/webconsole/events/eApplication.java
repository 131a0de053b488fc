/*
 * Handles the web console's application actions: installing an uploaded or entered application,
 * listing, deleting, and showing or editing one application's detail. Each static method builds a
 * RemoteCall with the debug flag and stores backend results as session attributes such as
 * ERRORMESSAGE, SHOWINSTALLEDAPPS and SHOWAPPLICATIONDETAIL. It then returns the same request.
 * upload and delete end by reloading the installed list so the page shows the current state.
 * showDetail and edit share the ApplicationContext customization table: showDetail clears it, and
 * edit fills it with the detail table. Both keep the detail row count in a static field that
 * getNumRows reads.
 */
package com.sap.ip.me.webconsole.events;

import com.sap.ip.me.webconsole.RemoteCall;
import com.sap.ip.me.webconsole.upload.ApplicationUpload;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.upload.ParameterReader;
import com.sap.ip.me.webconsole.util.ApplicationContext;
import com.sap.ip.me.webconsole.util.ResourceBundleUtil;
import com.sap.mw.jco.JCO;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * eApplication. Event passing class for application
 */
public class eApplication {
 

  /** Number of rows in the application detail table   */
  private static int numRows = 0;

  /**
   * Decodes the multipart request into documentRoot and validates it. The install is called only
   * when the data passed the checks. For example, with APPLICATION given but VERSION missing,
   * isSuitable becomes false and an error message is stored. Nothing is installed, but the
   * installed list is still refreshed.
   */
  static public HttpServletRequest upload(
    HttpServletRequest request, String documentRoot, boolean cacheFlag, boolean debugFlag) {

    // get bundle for given locale
    ResourceBundleUtil rb = new ResourceBundleUtil(request);
    // handle the Upload
    ApplicationUpload ApplUp = new ApplicationUpload(documentRoot);
    // A null decoder skips the checks below, the install call and the success message, but the
    // customization table is still cleared and the list reloaded.
    MultipartDecoder multiDecoder = ApplUp.execute(request);

    // The parameter reader comes from a request attribute. When it is absent or nothing was
    // decoded, no check is made and isSuitable stays true.
    ParameterReader paramReader = (ParameterReader) ((ServletRequest) request).getAttribute("PARAMETER_READER");

    boolean isSuitable = true;
    if (paramReader != null && multiDecoder != null) {
      // The reader's verdict is checked first. A missing APPLICATION or VERSION parameter can
      // still turn it false, and the message for that case then replaces the reader's message.
      isSuitable = paramReader.isSuitable();
      if (!isSuitable) {
        request.getSession().setAttribute("ERRORMESSAGE", paramReader.getMessage(request));
      }
      
      String userGivenName = multiDecoder.getParameter("APPLICATION");
      String userGivenVersion = multiDecoder.getParameter("VERSION");
      
      String message = "";
      // The name is tested before the version, so when both are missing only the first message is
      // stored.
      if (userGivenName == null) {
        message = rb.getLocalizedString("xmsg_installnew.new.verifyver");     
        request.getSession().setAttribute("ERRORMESSAGE", message);
        isSuitable = false;
      } else if (userGivenVersion == null) {
        rb = new ResourceBundleUtil(request);
        message = rb.getLocalizedString("xmsg_installnew.new.verifyappl");
        request.getSession().setAttribute("ERRORMESSAGE", message);
        isSuitable = false;
      }            
    }

    RemoteCall rc = new RemoteCall(debugFlag);
    if (isSuitable) {
      if (multiDecoder != null) {
        request.getSession().setAttribute("NEWAPPLICATION", rc.installApplication(request, multiDecoder));
      }

      // clear the table
      ApplicationContext applContext = ApplicationContext.getInstance();
      // Every suitable upload clears the table, which drops any customization table left by edit.
      applContext.clearCustTable();

      if  ("".equals(request.getSession().getAttribute("ERRORMESSAGE"))
        || request.getSession().getAttribute("ERRORMESSAGE") == null) {
        request.getSession().setAttribute("ERRORMESSAGE", "");  
        if (multiDecoder == null) {
          // nothing was decoded, so no success message is set
        } else if (multiDecoder.isAFileUploaded()) {
          request.getSession().setAttribute(
            "SUCCESSMESSAGE",
            rb.getLocalizedFormattedString(
              "installnew.list.uploadok",
              new Object[] { multiDecoder.getParameter("APPLICATION"), multiDecoder.getParameter("VERSION") }));
        } else {
          request.getSession().setAttribute(
            "SUCCESSMESSAGE",
            rb.getLocalizedFormattedString(
              "installnew.new.saveok",
              new Object[] { multiDecoder.getParameter("APPLICATION"), multiDecoder.getParameter("VERSION") }));
        }  
      }  
    }
    // update the list of installed applications
    request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, cacheFlag));
    return request;
  }

  /**
   * Resets ERRORMESSAGE to "" before reloading the list, so a message from an earlier action is
   * not shown again.
   */
  static public HttpServletRequest show(HttpServletRequest request, boolean cacheFlag, boolean debugFlag) {
    RemoteCall rc = new RemoteCall(debugFlag);
    request.getSession().setAttribute("ERRORMESSAGE", "");            
    request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, cacheFlag));
    return request;
  }

  static public HttpServletRequest delete(HttpServletRequest request, boolean cacheFlag, boolean debugFlag) {
    RemoteCall rc = new RemoteCall(debugFlag);
    // The text returned by the deletion is stored directly as ERRORMESSAGE. The list is read
    // afterwards so it reflects the deletion.
    request.getSession().setAttribute("ERRORMESSAGE", rc.deleteApplication(request));            
    request.getSession().setAttribute("SHOWINSTALLEDAPPS", rc.showInstalledApplications(request, cacheFlag));
    return request;
  }

  static public HttpServletRequest showDetail(HttpServletRequest request, boolean debugFlag) {
    // clear the table
    ApplicationContext applContext = ApplicationContext.getInstance();
    // Clearing before the read leaves no customization table set after showDetail. Only edit sets
    // one.
    applContext.clearCustTable();
    // connect to backend
    RemoteCall rc = new RemoteCall(debugFlag);
    JCO.Table resultTable = rc.showApplicationDetail(request);
    request.getSession().setAttribute("SHOWAPPLICATIONDETAIL", resultTable);
    // numRows is static, so it is shared by all requests and holds the count from whichever of
    // showDetail or edit ran last.
    numRows = resultTable.getNumRows();  
    return request;
  }
  
  
  static public HttpServletRequest edit(HttpServletRequest request,  boolean debugFlag) {
    RemoteCall rc = new RemoteCall(debugFlag);
    JCO.Table resultTable = rc.showApplicationDetail(request);
    request.getSession().setAttribute("SHOWAPPLICATIONDETAIL", resultTable);
    // set  attribute to be used in business logic modification
    ApplicationContext applContext = ApplicationContext.getInstance();
    // The same table object shown on the page is handed to ApplicationContext for later
    // modification.
    applContext.setCustTable(resultTable);
    numRows = resultTable.getNumRows();  
    return request;
  }  

  /**
   * Returns 0 until showDetail or edit has run once.
   */
  static public int getNumRows() {
    return numRows;
  }

}
