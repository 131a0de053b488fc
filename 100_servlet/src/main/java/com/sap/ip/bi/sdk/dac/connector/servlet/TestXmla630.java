/*
 * A servlet that, on each request, looks up a connection factory through JNDI, opens a connection,
 * reads its OLAP schema list and writes each schema name into an HTML page. The connection lives
 * only for that request and is closed in a finally block. Exceptions are printed into the page and
 * logged under the connection logging category.
 */
package com.sap.ip.bi.sdk.dac.connector.servlet;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.omg.cwm.analysis.olap.Schema;

public class TestXmla630 extends HttpServlet
{
  IConnectionFactory icf;
  IConnectionSpec    ics;
  IConnection        con;
  IBIOlap            olap = null;
  /**
   * Appended to java:comp/env/ to form the factory's JNDI name, here java:comp/env/SDK_XMLA.
   */
  String             sys_xmla = "SDK_XMLA";

  private static final Location loc = Location.getLocation(TestXmla630.class.getName());
  private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
  
  public void init() throws ServletException
  {
  }

  public void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    // Set the response message's MIME type
    response.setContentType("text/html");

    // Allocate a output writer to write the response message
    PrintWriter out = response.getWriter();

    // Write the response message, in an HTML page
    out.println("<HTML>");
    out.println("<HEAD><TITLE>Sample Servlet</TITLE></HEAD>");
    out.println("<BODY>");
    IConnectionFactory icf;
    // Starts as null so the finally block closes only a connection that was actually obtained.
    IConnection con = null;
    IBIOlap olap;
    try
    {
      Context initctx =null;
      initctx = new InitialContext();
      icf = (IConnectionFactory) initctx.lookup("java:comp/env/" + sys_xmla);
      con = icf.getConnectionEx(null);    

      // The returned connection must also implement IBIConnection, or the cast throws a
      // ClassCastException that the catch below reports.
      olap = ((IBIConnection) con).getOlap();

      List schemas = olap.getSchema();
      Schema schema = null;
      // Writes one HTML line per schema, so an empty list prints no names.
      for (int i = 0; i < schemas.size(); i++)
      {
          schema = (Schema) schemas.get(i);
          out.println("schema: " + schema.getName() + "<br>");
      }
      out.println("con.close(): " + "<br>");
    }
    catch (Exception e)
    {
        // Lookup, connect and schema failures still let the page finish, since execution continues
        // to the closing tags.
        e.printStackTrace(out);
        out.println("exception:" + e.getMessage());
        loc.infoT(cat, e.getMessage());
      }
    finally
    {
        // Close errors are caught here so they cannot skip writing the closing HTML tags.
        try
        {
            if (con != null)
              con.close();
        }
        catch (Exception e)
        {
            e.printStackTrace(out);
            out.println("exception:" + e.getMessage());
            loc.infoT(cat, e.getMessage());
        }
    }
    out.println("</BODY></HTML>");
    out.close();
  }

  public void destroy(){}
}
