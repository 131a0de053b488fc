/*
 * Handles the POST from the second page. For the system and table in the request it fetches the
 * column list and tests row-limit support, then forwards to TestJDBCPage3.jsp; on any failure it
 * forwards to Error.jsp instead.
 */
package com.sap.ip.bi.sdk.trialarea.connector.servlet.controller;

import com.sap.ip.bi.sdk.trialarea.connector.servlet.model.JDBCModel;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet to handle Step 3 column list query, after TestJDBCPage2.jsp is
 * submitted. Processes columns and forwards user to TestJDBCPage3.jsp
 * 
 */
public class Control3 extends HttpServlet {

	/**
	 * The HTTP POST Method.
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String page = null;

		try {
			// If getColumns throws, testLimit is skipped and no attributes other than the error
			// ones are set.
			ArrayList columns = JDBCModel
					.getColumns(request.getParameter("sys_jdbc"),
							request.getParameter("tableName"));
			boolean limit = JDBCModel.testLimit(request.getParameter("sys_jdbc"), 
					request.getParameter("tableName"));
			request.setAttribute("columns", columns);
			// "limit" is set only when the test returns false, so when limiting is supported the
			// attribute is absent rather than "true".
			if (!limit) {
				request.setAttribute("limit", "false");
			}
			page = "/WEB-INF/TestJDBCPage3.jsp";
		} catch (Exception e) {
			request.setAttribute("message", e.getMessage());
			request.setAttribute("exception", e);
			page = "/WEB-INF/Error.jsp";
		}

		RequestDispatcher view = request.getRequestDispatcher(page);
		view.forward(request, response);
	}
}
