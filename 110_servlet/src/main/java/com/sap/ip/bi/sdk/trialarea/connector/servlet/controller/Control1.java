/*
 * Handles the GET request that opens the JDBC test. It asks JDBCModel for the list of systems and
 * forwards to TestJDBCPage.jsp, or forwards to Error.jsp with the exception's message and the
 * exception itself when the lookup fails.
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
 * Servlet to handle the initial test. Retrieves the list of systems and
 * forwards user to TestJDBCPage.jsp.
 * 
 */
public class Control1 extends HttpServlet {

	/**
	 * The HTTP GET Method.
	 * 
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		
		String page = null;

		try {
			boolean check = false;
			
			// Only the parameter's presence matters, so "?check=false" also sets the flag.
			if (request.getParameter("check") != null) {
				// pass the check flag to the system lookup if the parameter is set.
				check = true;
			}
			
			// The list is stored under "systems" for the page to read; if getSystems throws,
			// nothing is stored.
			ArrayList systems = JDBCModel.getSystems(check);
			request.setAttribute("systems", systems);
			page = "/WEB-INF/TestJDBCPage.jsp";
		} catch (Exception e) {
				// if any error,
			request.setAttribute("message", e.getMessage());
			request.setAttribute("exception", e);
			// forward to Error.jsp continuing with the exception error message.
			page = "/WEB-INF/Error.jsp";
		}
		
		// Both branches assign page, so it is never null here.
		RequestDispatcher view = request.getRequestDispatcher(page);
		view.forward(request, response);
	}
}
