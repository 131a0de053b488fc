package com.sap.ip.mi.misync;

import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/*
 * Provides methods for rendering information to the servlet response.
 * The subclasses define the concrete output format.
 */
abstract class ResponseRenderer {
  protected final String userID;
  protected final HttpServletResponse response;

  private final static Location myLoc = Location.getLocation("com.sap.ip.mi.misync.ResponseRenderer");

  /**
   * userID only tags log entries. response is kept so that headers can be set.
   */
  protected ResponseRenderer(String userID, HttpServletResponse response) {
    this.userID = userID;
    this.response = response;
  }

  /*
   * Renders information about a Dispatcher exception. It consists of a
   * fixed prefix followed by the integer code of the exception.
   * The response header (com.sap.ip.mi.serverexception) is also set.
   */
  void renderExceptionInfo(int exceptionInfoCode) {
    // The header is set before anything is written, because headers set after the response is
    // committed have no effect.
    response.setHeader("com.sap.ip.mi.serverexception", "X");
    String s =
      "<!--This page was created by the SAP MI J2EE server component. -->&WAF_SYNC&EXCEPTION_INFO_CODE=";
    // The capacity fits a code of up to two digits plus '&'. Longer codes only make the buffer
    // grow. Code 7 yields "...EXCEPTION_INFO_CODE=7&".
    StringBuffer buffer = new StringBuffer(s.length() + 3);
    String exceptionInfo =
      buffer.append(s).append(Integer.toString(exceptionInfoCode)).append(
        '&').toString();
    try {
      write(exceptionInfo);
    } catch (IOException e) {
      myLoc.errorT("renderExceptionInfo [" + userID + "]", e.getMessage());
    }
  }

  /*
   * Renders the result of a password change. If the password change was
   * performed successfully, a header "com.sap.ip.mi.passwordchangeperformed"
   * is added to the response. If not, a header
   * "com.sap.ip.mi.localizedservermessage" is added and the localized
   * message is written.
   */
  final void renderChangePasswordResponse(
    String successStatus,
    String localizedABAPMessage) {
    // Only "X" or "x" counts as success. A null status counts as failure.
    if ("X".equalsIgnoreCase(successStatus)) {
      response.setHeader("com.sap.ip.mi.passwordchangeperformed", "X");
    } else {
      // The header goes before the message for the same reason as in renderExceptionInfo. A null
      // message is written as "null".
      response.setHeader("com.sap.ip.mi.localizedservermessage", "X");
      try { 
        write(localizedABAPMessage);
      } catch (IOException e) {
        myLoc.errorT(
          "renderChangePasswordFailureMessage [" + userID + "]",
          e.getMessage());
      }
    }
  }

  final void renderUserId(String userId) {
    try {
      write(userId);
    } catch (IOException e) {
      myLoc.errorT("renderUserId [" + userID + "]", e.getMessage());
    }
  }

  /*
   * Renders the class name and message of a throwable.
   */
  final void renderThrowable(Throwable throwable) {
    try {
      write(throwable.getClass().getName());
      write(", ");
      // getMessage may be null. write turns that into "null".
      write(throwable.getMessage());
    } catch (IOException e) {
      myLoc.throwing("renderErrorMessage [" + userID + "]", e);
      myLoc.errorT("renderErrorMessage [" + userID + "]", e.getMessage());
    }
  }

  /*
   * Reads the value of the given field from the current table row.
   * Returns an empty string if the field cannot be read.
   */
  protected String getStrFromTable(JCO.Table table, String s) {
    // Reads the row the caller selected with setRow. A JCO.Exception, such as an unknown field,
    // yields an empty string instead of aborting the record.
    String result = "";
    try {
      result = table.getString(s);
    } catch (JCO.Exception exception) {
    	myLoc.errorT(
				"renderErrorMessages [" + userID + "]",
				exception.getMessage());
    }
    return result;
  }
 
  /**
   * Implementations must accept null and encode the message in their own output format.
   */
  abstract protected void write(String message) throws IOException;

  abstract void renderProlog(
    String jcoversion,
    String sendDate,
    String sendTime,
    String status,
    String execTime,
    String morePackagesWaiting,
    String syncCounter,
    long protcolVersion);

  abstract void renderContent(JCO.Table head, JCO.Table item, String syncCount);

}
