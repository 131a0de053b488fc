/*
 * Answers a GET with one plain-text line giving the WebConsole version, its date and timecode, and
 * the container's server info. These values come from the build number lines, which WebConsoleInfo
 * rereads on every call.
 */
package com.sap.ip.me.webconsole.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class for Servlet: CCMSVersionInformation
 * 
 */

public class CCMSVersionInformation extends HttpServlet {

  /* (non-Java-doc)
   * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    response.setContentType("text/plain");
    PrintWriter out = response.getWriter();
    String timestamp = "No information available";
    String versionLong = "No information available";
    
    Vector version = WebConsoleInfo.getVersionInformation();
    
    int counter = 1;
    
    if (version != null) {
        Enumeration e = version.elements();

        while (e.hasMoreElements()) {
            if (counter == 1) {
                e.nextElement();
            } else if (counter == 2) {
                timestamp = (String)e.nextElement();
            } else if (counter == 3) {
                versionLong = (String)e.nextElement();
            } else {
                e.nextElement();
            }
            counter++;
        }
    }
    
    // Each field ends with "$", as in "CCMS-INFO:WebConsole Version:V$Date- and Timecode:T$J2EE
    // Engine Version:S$".
    out.println("CCMS-INFO:" + 
    				"WebConsole Version:" + versionLong + "$" + 
    				"Date- and Timecode:"+ timestamp + "$" +
    				"J2EE Engine Version:" + this.getServletContext().getServerInfo() + "$");    	
  }
}
