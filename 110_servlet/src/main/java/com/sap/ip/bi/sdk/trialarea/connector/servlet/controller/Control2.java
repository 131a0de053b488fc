/*
 * Handles the POST from the first page. It reads the chosen system from "sys_jdbc", asks JDBCModel
 * for that system's tables and forwards to TestJDBCPage2.jsp, or forwards to Error.jsp on any
 * failure.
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
 * Servlet to handle Step 2 table list query, after TestJDBCPage.jsp is 
 * submitted. Processes tables and forwards user to TestJDBCPage2.jsp.
 * 
 */
public class Control2 extends HttpServlet {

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
			// A missing "sys_jdbc" parameter is passed on as null.
			ArrayList tables = JDBCModel.getTables(request.getParameter("sys_jdbc"));
			request.setAttribute("tables", tables);
			page = "/WEB-INF/TestJDBCPage2.jsp";
		} catch (Exception e) {
			// A fixed connection message replaces the exception's own text, while the exception is
			// still attached for display.
			request.setAttribute("message", "Could not connect to database." +
					 " Connection is inactive or does not support JDBC.");
			request.setAttribute("exception", e);
			page = "/WEB-INF/Error.jsp";
		}
		
		RequestDispatcher view = request.getRequestDispatcher(page);
		view.forward(request, response);
	}
}
