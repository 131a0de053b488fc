/*
 * Servlet that obtains a connection factory from JNDI, opens a BI connection, and writes an HTML
 * page listing every table that the connection's relational view reports. If the request carries a
 * non-empty TABLE parameter, it looks for that table by name, ignoring case, queries all of its
 * columns and prints how many rows come back. Any exception is written into the page and logged.
 * The connection is closed on the normal path and otherwise in the finally block.
 */
package com.sap.ip.bi.sdk.dac.connector.servlet;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

public class TestSapq630 extends HttpServlet {
	private static final long serialVersionUID = 1L;

	// Java Connector objects
	IConnectionFactory icf;
	IConnectionSpec ics;
	IConnection con;

	IBIRelational relational = null;

	/**
	 * JNDI name that service appends to "java:comp/env/" to look up the connection factory.
	 */
	String sys_sapq = "SDK_SAPQ";

	/**
	 * Logging location and category that service uses to record exception messages.
	 */
	private static final Location loc = com.sap.tc.logging.Location.getLocation(TestSapq630.class.getName());
	private static final com.sap.tc.logging.Category cat = BILoggingSetup.CONNECTION.getCategory();

	/**
	 * Default constructor.
	 */
	public TestSapq630() {
	}

	public void init() throws ServletException {
	}

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Iterator iter;
		IConnectionFactory icf;
		IConnection con = null;
		IBIRelational relational;
		response.setContentType("text/html");
		String tableName = request.getParameter("TABLE");
		PrintWriter out = response.getWriter();
		out.println("<HTML>");
		out.println("<HEAD>");
		out.println("<TITLE>SAPQ connector test servlet</TITLE>");
		out.println("<META HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\">");
		out.println("</HEAD>");
		out.println("<BODY>");

		try {

			Context initctx = null;

			initctx = new InitialContext();

			// A failed lookup or cast throws into the catch block below, so the page then shows a
			// stack trace instead of tables.
			icf = (IConnectionFactory) initctx.lookup("java:comp/env/" + sys_sapq);
			// create a connection
			con = icf.getConnectionEx(null);

			// cast to the BI connection
			relational = ((IBIConnection) con).getRelational();

			// get tables
			List table = relational.getTable();
			Table t = null;

			for (int i = 0; i < table.size(); i++) {

				t = (Table) table.get(i);
				out.println("Table: " + t.getName() + "<br />");

			}
			// Flushes the table list to the client before the possibly slow query for a single
			// table starts.
			out.flush();

			// With TABLE missing or empty, the page only lists the tables.
			if (tableName != null && tableName.length() > 0) {
				out.println("-------------------------------------------<br />");
				for (int i = 0; i < table.size(); i++) {
					t = (Table) table.get(i);
					if (t.getName().equalsIgnoreCase(tableName)) {
						break;
					}
					// Resetting t on each mismatch leaves t null when no name matches. With an
					// empty table list the loop never runs and t keeps its initial null.
					t = null;
				}
				if (t == null) {
					// The parameter comes from the request, so it is escaped before it goes into
					// the HTML.
					out.println("--- Table " + escapeHtml(tableName) + " hasn't been found. <br />");
				} else {
					out.println("--- For Table: " + t.getName() + "<br />");

					// create query
					IBIQuery q = relational.createQuery();
					// specify the table to query
					IBICommandProcessor cp = q.getCommandProcessor();
					cp.addTable(t);

					// adding all columns
					List columns = t.getFeature();
					iter = columns.iterator();
					while (iter.hasNext()) {
						Column col = (Column) iter.next();
						out.println("--- --- col:  " + col.getName() + "<br />");
						// Each feature is cast to Column, so a feature of any other type throws
						// ClassCastException and ends up in the catch block.
						cp.addColumn(col);
					}

					out.println("--- --- --- asking for result<br />");
					out.flush();

					// Rows are only counted; no column values are read from the result set.
					ResultSet rs = q.execute();

					int counter = 0;
					while (rs.next()) {
						counter++;
					}
					rs.close();

					out.println("---<br />");
					out.println("For Table: " + t.getName() + " there are " + counter + " records." + "<br />");
				}
				out.flush();
			}

			con.close();
			// Clearing con stops the finally block from closing the connection a second time.
			con = null;

		} catch (Exception e) {
			// The stack trace is written into the HTML response itself, not into a server log.
			e.printStackTrace(out);
			out.println("exception:" + e.getMessage());
			loc.infoT(cat, e.getMessage());

		} finally {
			// Reached with con still set only when an exception happened after the connection was
			// opened. A failure to close is logged, not rethrown.
			if (con != null) {
				try {
					con.close();
				} catch (Exception e) {
					loc.infoT(cat, e.getMessage());
				}
			}
		}
		// The closing tags are written whether or not an exception occurred.
		out.println("</BODY></HTML>");
		out.close();

	}

	// escapes request text before it is written into the HTML page
	private static String escapeHtml(String s) {
		if (s == null) {
			// Null passes through unchanged, and string concatenation by the caller then prints
			// "null".
			return null;
		}
		// For example, a<"b" becomes a&lt;&quot;b&quot;.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}


	/**
	 * @see Servlet#destroy()
	 */
	public void destroy() {
	}

}
