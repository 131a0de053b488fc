/*
 * Deletes an installed release's directory. The request must pass the "access" role check and name
 * a release that the environment found. The response is an error when the parameter is missing,
 * when the release is not installed, or when the directory still exists after deletion; otherwise
 * it is a confirmation message.
 */
package com.sap.ip.buildTools.webapp.japro;

import com.sap.ip.basecomps.io.Files;
import com.sap.ip.buildTools.webapp.OperationContext;
import com.sap.ip.buildTools.webapp.Users;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Remove extends OperationSupport
{
	public Remove(OperationContext ctx)
	{
		super(ctx);
	}

	public void doGet( HttpServletRequest request,
					   HttpServletResponse response )
		throws ServletException, IOException
	{
		response.setContentType( "text/html");
		response.getWriter();
		
		// Stops without writing anything more when the role check fails.
		if ( !Users.requestRole( request, response, "access" ) )
			return;
			   
		String release = request.getParameter("release");
		if ( release == null ) {
			sendError (response, "release must be specified");
		} else {
			JaproEnv.Release r = ctx.getRelease (release);
			if ( r == null ) {
				sendError (response, "release "+escapeHtml(release)+" not installed");
			} else {
				Files.deleteFile(r.getRoot());
				// Success is judged by whether the directory still exists afterwards, not by any
				// result from deleteFile.
				if ( r.getRoot().exists() ) {
					sendError (response, "cannot delete "+r.getRoot());
				} else {
					sendMessage (response, "release "+escapeHtml(release)+" deleted.");
				}
			}
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities, so that a release name echoed in a
	 * response shows as text. For example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(String s)
	{
		StringBuffer b = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': b.append("&amp;"); break;
				case '<': b.append("&lt;"); break;
				case '>': b.append("&gt;"); break;
				case '"': b.append("&quot;"); break;
				case '\'': b.append("&#39;"); break;
				default: b.append(c);
			}
		}
		return b.toString();
	}
}
