/*
 * Builds a SQL query from the last page's form and runs it through JDBCModel.testJDBC. The form
 * chooses one of three modes: all columns, checked columns, or free text. A free-text query may
 * carry a row limit. Entries of the returned map are copied into request attributes for
 * TestJDBC.jsp, and each kind of failure sends a matching message to Error.jsp.
 */
package com.sap.ip.bi.sdk.trialarea.connector.servlet.controller;

import com.sap.ip.bi.sdk.trialarea.connector.servlet.model.JDBCModel;

import java.io.IOException;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet to handle the final of 3 steps in the JDBC access test. Processes the
 * selected query and forwards the user to jsp page to display JDBC results. For
 * errors, forwards user to Error.jsp.
 * 
 */
public class TestJDBCConnection extends HttpServlet {

	/**
	 * The HTTP POST Method.
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws ServletException
	 * @throws IOException
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		String tableName = request.getParameter("tableName");
		String sys_jdbc = request.getParameter("sys_jdbc");
		String query = null;
		String page = null;
		boolean custom = false;
		boolean limited = false;

		try {
			// Identifiers are wrapped in this string: with a double-quote and table T, "all" gives
			// SELECT * FROM "T".
			String quote = JDBCModel.getQuoteString(sys_jdbc);

			// "all" takes precedence over "some"; if neither is present, the text of "query" is
			// used as a custom query.
			if (request.getParameter("all") != null) {
				query = "SELECT * FROM " + quote + tableName + quote;
			} else if (request.getParameter("some") != null) {
				String[] columns = request.getParameterValues("columns");

				// Choosing "some" with no column checked falls back to selecting every column.
				if (columns == null) {
					query = "SELECT * FROM " + quote + tableName + quote;
				} else {
					// The first column is written alone so that commas appear only between names:
					// columns A and B on table T give SELECT "A", "B" FROM "T".
					query = "SELECT " + quote + columns[0] + quote;

					for (int i = 1; i < columns.length; i++) {
						query += ", " + quote + columns[i] + quote;
					}

					query += " FROM " + quote + tableName + quote;
				}
			} else {
				custom = true;
				query = request.getParameter("query");
			}

			// throws exception if there is no query or empty query
			if (query == null || query.equals("")) {
				// This marker message is matched in the general catch below to show a friendly
				// prompt instead of a raw error.
				throw new Exception("__No Query__");
			}
			
			// A limit applies only to custom queries: numberOfRows=50 yields "SET ROWCOUNT 50
			// SELECT ..." and passes limited=true to testJDBC.
			if (custom && (request.getParameter("limitResults") != null)) {
				// if user has selected to limit results, and this is a custom
				// query, prefix the query with the number of rows for results
				int numberOfRows = Integer.parseInt(request.getParameter("numberOfRows"));
				// Zero or a negative count is sent down the same path that parseInt uses for
				// non-numeric or missing input.
				if (numberOfRows <= 0) {
					throw new NumberFormatException();
				}
				query = "SET ROWCOUNT " + numberOfRows + " " + query;
				limited = true;
			}

			Map JDBCMap = JDBCModel.testJDBC(sys_jdbc, tableName, query, limited);

			// The stored query is the final text, including any ROWCOUNT prefix.
			request.setAttribute("query", query);
			request.setAttribute("info", JDBCMap.get("info"));
			request.setAttribute("jdbcTableNameList", JDBCMap.get("jdbcTableNameList"));
			request.setAttribute("jdbcColumnNameList", JDBCMap.get("jdbcColumnNameList"));
			request.setAttribute("rs2Map", JDBCMap.get("rs2Map"));
			request.setAttribute("renderedResults", JDBCMap.get("renderedResults"));

			if (custom) {
				request.setAttribute("custom", "true");
			}

			page = "/WEB-INF/TestJDBC.jsp";
		} catch (NumberFormatException e) {
			// The raw parameter is echoed in the message, and no exception attribute is set for
			// this case.
			request.setAttribute("message", "\"" + request.getParameter("numberOfRows")
					+ "\" is not a valid limit. Please enter a positive integer.");
			page = "/WEB-INF/Error.jsp";
		} catch (Exception e) {
			// The constant is compared first, so a null message from another exception does not
			// throw here.
			if ("__No Query__".equals(e.getMessage())) {
				request.setAttribute("message", "Please enter a SQL query to test.");
			} else {
				request.setAttribute("message", e.getMessage());
				request.setAttribute("exception", e);
			}

			page = "/WEB-INF/Error.jsp";
		}

		RequestDispatcher view = request.getRequestDispatcher(page);
		view.forward(request, response);
	}
}
