/*
 * Contract the servlet calls on each new operation instance to handle one request.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface GenericOperation {
   void doGet(HttpServletRequest request, HttpServletResponse response)
	 throws ServletException, IOException;
}
