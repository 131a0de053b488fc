/*
 * A servlet that takes a POST body marked with the sat-tracefile header and appends its lines to a
 * trace file under a relative log directory. It then announces that file to a tracefile tool
 * listening on a local TCP port. Saving and registering each catch their own IOException, so
 * registration is still tried after a failed save. Each outcome is written as a line of response
 * text. GET requests instead run a short JARM monitoring test and print the monitor's state.
 */
package com.sap.ip.mi.sat;

import com.sap.tc.logging.Location;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SatFileReceiver extends HttpServlet implements SingleThreadModel {

  private static Location myLoc = Location.getLocation("com.sap.ip.mi.misync.sat.SatFileReceiver");

  /**
   * Receives satfiles and stores them in the log repository.
   */
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

    if(request.getHeader("sat-tracefile") != null) {
      // get filename and path
      StringBuffer sb = new StringBuffer(100);
      sb.append("log");
      sb.append(File.separatorChar);
      sb.append("applications");
      sb.append(File.separatorChar);
      sb.append("mi");
      // The directory path is captured before the file name is appended, so the directory alone
      // can be created below.
      String path = sb.toString();
      sb.append(File.separatorChar);
      sb.append("misat.trc");
      String pathAndFilename = sb.toString();
      
      File directory = new File(path);
      // The directory chain is created only when absent; if it still cannot be written, the
      // FileWriter below throws into the catch.
      if(!directory.exists()) {
        directory.mkdirs();
      }

      try {
        BufferedReader br = new BufferedReader(request.getReader());
        // The true flag opens the file in append mode, so each POST adds to the end of the
        // existing trace file instead of replacing it.
        BufferedWriter bw = new BufferedWriter(new FileWriter(pathAndFilename,true));
        String s;
        // readLine strips line terminators and newLine writes the platform separator, so stored
        // line endings follow the server platform.
        while ((s = br.readLine()) != null) {
          bw.write(s);
          bw.newLine();
        }
        br.close();
        bw.close();
        response.getWriter().println("satfile successfully saved");
      } catch(IOException e) {
        response.getWriter().println("Error saving satfile:");
        response.getWriter().println(e);
        myLoc.errorT("Exception saving satfile: " + e.getMessage());
      }
      
      // register tracefile
      
      int port;
      // The port header picks the registration port, for example "6400" gives 6400; without the
      // header 6301 is used.
      if(request.getHeader("port") != null) {
        port = Integer.parseInt(request.getHeader("port"));
      } else {
        port = 6301;
      }
      
      try {
        // This runs even when saving failed above, because that exception was already caught.
        register(pathAndFilename,port);
        response.getWriter().println("satfile successfully registered");
      } catch(IOException e) {
        response.getWriter().println("Error registering satfile:");
        response.getWriter().println(e);
        myLoc.errorT("Exception registering satfile: " + e.getMessage());
      }


    } else {
      response.getWriter().println("Error: HTTP header of POST request says that body is not an SAT tracefile!");
    }

    
  }

  /**
   * Writes JARM API test data to the response.
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    response.getWriter().println("This is the doGet() method of the SatFileReceiver Servlet. (Rev. 6)");
    response.getWriter().println();
    response.getWriter().println("JARM API Test Data:");
    
    // test JARM
    IMonitor myMonitor = TaskMonitor.getRequestMonitor("MITestUser", "MI:SYNC:TestRequest");
    myMonitor.startComponent("MI:SYNC:TestComponent");
    // The loop sits between startComponent and endComponent so the monitored component spans some
    // measurable work.
    for(int i=0; i < 1000000; ++i) {
      String dummy = "Waste some time, Number: "+i;  
    }
    myMonitor.endComponent("MI:SYNC:TestComponent");
    response.getWriter().println("getMonitorSwitch: "+myMonitor.getMonitorSwitch());
    response.getWriter().println("isJarmActiveForRequest: "+myMonitor.isJarmActiveForRequest());
    response.getWriter().println("User: "+myMonitor.getUser());
    // The request monitor is ended only after its switch, activity flag and user have been
    // printed.
    myMonitor.endRequest("MI:SYNC:TestRequest");
    
    myLoc.infoT("doGet() method was executed.");

  }
  
  /** 
   * Registers a tracefile in the tracefile tool via socket communication.
   */
  private void register(String location, int port) throws IOException {
    // Only localhost is contacted; if nothing listens on the port, the IOException reaches the
    // caller's catch block.
    Socket socket = new Socket("localhost",port);
    
    BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
    OutputStream os = socket.getOutputStream();
    
    // the data to send to the tracefile tool
    byte[] firstCommand = {82,69,71,73,83,84,69,82,13,10}; // REGISTER\r\n
    // File.separatorChar is inserted at run time, so the path sent matches the one built in doPost
    // on this platform.
    byte[] secondCommand = {108,111,103,(byte) File.separatorChar,97,112,112,108,105,99,97,116,105,111,110,115,(byte) File.separatorChar,109,105,(byte) File.separatorChar,109,105,115,97,116,46,116,114,99,35,83,65,84,84,82,65,67,69,10,13}; // log/applications/mi/misat.trc#SATTRACE\n\r 

    // The register command must precede the path line, as two writes in this order.
    os.write(firstCommand);
    os.write(secondCommand);
    
    os.close();
    br.close();
    socket.close();
  }

}
