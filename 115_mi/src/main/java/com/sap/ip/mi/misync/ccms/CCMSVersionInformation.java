/*
 * Answers a GET with a single plain-text line that reports build information read from a text
 * file, for CCMS monitoring. doGet calls getVersionInformation, which only delegates to
 * getInfoFromFile. That method returns the file's lines in order, or three diagnostic lines if
 * reading fails. doGet then takes entries 1 and 2 of that list, adds the container's server info
 * and separates the fields with a dollar sign. The file is read again on every request and nothing
 * is cached.
 */
package com.sap.ip.mi.misync.ccms;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * Produce a fixed IACE formated string listing available versison Information
 * for the MISyncServlet to R/3
 */

public class CCMSVersionInformation extends HttpServlet {

  /**
   * Get the a fixed IACE formated string and send it back to requester
   * through the response's PrintWriter.
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws ServletException, IOException
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    
      PrintWriter out = response.getWriter();
      response.setContentType("text/plain");

      // Entries 1 and 2 are read below, so the list must hold at least three items. In the failure
      // case it holds exactly three, which puts the exception message under the timecode label and
      // the attempted path under the version label.
      Vector versionInfo = getVersionInformation();
      
      out.println(
        new StringBuffer ()
          .append("CCMS-INFO:")
          .append("SyncServlet Version:")
          .append(versionInfo.get(2)).append("$")
          .append("Date- and Timecode:").append(versionInfo.get(1)).append("$")
          .append("J2EE Engine Version:").append(this.getServletContext().getServerInfo()).append("$").toString());
  } 
  

  /**
   * Get the Version Information from file.
   * @return lines of the build number file, or error information if it could not be read
   */
  private static Vector getInfoFromFile() {
    Vector versionInformation = new Vector();

    // Current line of the read file
    String s;
    String fileSeparater = File.separator;
    String subFileName = "buildno.txt";
    // The path is relative, so FileReader resolves it against the working directory of the server
    // process. The separator comes from File.separator, so the same code builds a valid path on
    // Windows and Unix-like systems.
    String subDirectories = new String(new StringBuffer ()
      .append("apps").append(fileSeparater)
      .append("sap.com").append(fileSeparater)
      .append("com.ixnolor.mesyncjco").append(fileSeparater)
      .append("servlet_jsp").append(fileSeparater)
      .append("meSync").append(fileSeparater)
      .append("root").append(fileSeparater)
      .append("WEB-INF")
      .append(fileSeparater).toString());

    try {
      BufferedReader info = new BufferedReader(new FileReader(new StringBuffer ().append(subDirectories).append(subFileName).toString()));
      while ((s = info.readLine()) != null)
        versionInformation.add(s);
      info.close();
      
    // if directory/file could not be opened     
    } catch (Exception e) { 
      // Any lines read before a failure partway through the file stay in front of these three
      // entries, so doGet then prints file lines rather than this diagnostic text.
      versionInformation.add("No Information available, Exception:");
      versionInformation.add(e.getMessage());
      versionInformation.add(new StringBuffer ().append("Path used:").append(subDirectories).append(subFileName).toString()); 
    }     
    return versionInformation;
  }
  
  
  /**
   * Get the Version Information.
   * @return lines of available Version Information
   */
  private static Vector getVersionInformation() { 
      return getInfoFromFile(); 
  }
     
}
