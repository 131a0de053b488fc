/*
 * Runs the final UD Connect test. It passes the system, table and checked columns to
 * JDBCModel.testUD, copies the query, info, name lists, rows and rendered results from the
 * returned map into request attributes, and forwards to TestUD.jsp. An index error gets a fixed
 * message, and every other failure shows its own message on Error.jsp.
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
 * Servlet to handle the 3rd step (final step) in the UD Connect test. Processes
 * the selected columns and forwards the user to the TestUD.jsp to display
 * results. For errors, forwards user to Error.jsp.
 * 
 * 
 */
public class TestUDConnection extends HttpServlet {

	/**
	 * HTTP POST Method.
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
		String page = null;
		// If no column is checked this is null and is passed to testUD unchanged.
		String[] columns = request.getParameterValues("columns");

		try {
			Map UDMap = JDBCModel.testUD(sys_jdbc, tableName, columns);

			request.setAttribute("query", UDMap.get("query"));
			request.setAttribute("info", UDMap.get("info"));
			request.setAttribute("udTableNameList", UDMap.get("udTableNameList"));
			request.setAttribute("udColumnNameList", UDMap.get("udColumnNameList"));
			request.setAttribute("rsMap", UDMap.get("rsMap"));
			request.setAttribute("renderedResults", UDMap.get("renderedResults"));

			page = "/WEB-INF/TestUD.jsp";
		} catch (ArrayIndexOutOfBoundsException e) {
			request.setAttribute("message", "Could not retrieve data with UD Connect.");
			request.setAttribute("exception", e);
			
			page = "/WEB-INF/Error.jsp";
		} catch (Exception e) {
			// Other failures show the exception's own message, together with the exception itself.
			request.setAttribute("message", e.getMessage());
			request.setAttribute("exception", e);
			
			page = "/WEB-INF/Error.jsp";
		}

		RequestDispatcher view = request.getRequestDispatcher(page);
		view.forward(request, response);
	}
}
