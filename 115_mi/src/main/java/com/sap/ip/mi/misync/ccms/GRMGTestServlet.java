/*
 * Answers both GET and POST with a fixed short text, so that GRMGApplication.testServletEngine can
 * confirm that the servlet engine runs this class and returns a body.
 */
package com.sap.ip.mi.misync.ccms;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/* 
 * This servlet will be used as an target for GRMG test, when testing the servlet engine 
 * 
 */
public class GRMGTestServlet extends HttpServlet
{
	
  /**
   * doPost
   * 
   * 
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   */
	public void doPost( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException
	{
		ServletOutputStream 	out =  resp.getOutputStream();
		
		// The 23-character text fits within the 100 bytes the probe reads. The probe only checks
		// that a body arrives, not what it says.
		out.print( "Testing servlet engine." );
	}

	
  /**
   * doGet
   * 
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   */
	public void doGet( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException
	{
		// The probe uses HttpURLConnection's default GET method, which arrives here and is routed
		// to doPost.
		doPost( req, resp );
	}
	
}
