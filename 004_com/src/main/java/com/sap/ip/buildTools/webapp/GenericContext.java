/*
 * Captures an operation request once: the operation name, the rest of the path, every parameter,
 * and the servlet and context paths. The static get splits the path info into op and suf,
 * optionally after an "access" role check, and builds the OperationContext. Single-valued
 * parameters are stored as a String and repeated ones as a String[]; getParameter and
 * getArrayParameter read both forms.
 */
package com.sap.ip.buildTools.webapp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GenericContext {
	private HttpServletRequest req;
	private String op;
	private String suf;
	private String base;
	private Map params;
	private String ctxpath;
	private String requrl;
	
	GenericContext(HttpServletRequest req, String op, String suf) {
		this.req = req;
		this.op = op;
		this.suf = suf;
		// Includes the query string, so the URL returned by getRequestURL and written to the log
		// matches what the client sent.
		requrl = req.getRequestURI();
		if (req.getQueryString() != null) {
		 requrl += "?"  + req.getQueryString();		}
		Log.log("url is " + requrl);
		params = new HashMap();
		Enumeration e = req.getParameterNames();
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			String[] values = req.getParameterValues(name);
			// Storing single values unwrapped means every reader of the map must accept either a
			// String or a String[].
			if (values.length > 1) {	  
				 params.put(name, values);
			} else {
				params.put(name, values[0]);
			}
		}
		
		base = req.getServletPath();
		ctxpath = req.getContextPath();
	}
	
	
	
	public String getRequestURL() {
		return requrl;
	}
	
	
	
	
	
	public String getBasePath() {
		return base;
		
	}
	
	public HttpServletRequest getRequest() {
		return req;
	}
	public String getOp() {
		return op;
	}
	public String getSuf() {
		return suf;
	}
	
	// convenience methods:
	public Map getParameterMap() {
		return params;
	}
	
	/**
	 * Replaces the snapshot; later getParameter and getArrayParameter calls read the new map.
	 */
	public void setParameterMap(Map parameterMap) {
		params = parameterMap;
	}
	
	public String getParameter(String name) {
		Object o = params.get(name);
		// An array asked for as a single value yields its first element and logs a warning.
		if (o != null && o instanceof String[]) {
			Log.log("*** Warning: query array parameter as simple string: " + name);
		  return ((String[])o)[0];
		}
		return (String)o;
	}
	
	public String[] getArrayParameter(String name) {
	
		Object o = params.get(name);
		if (o != null) {
			if (o instanceof String) {
				// A single value is wrapped in a one-element array; a missing parameter gives
				// null.
				return new String[] { o.toString() };
			}
			return (String[])o;
		}
		return null;
	}

	public String getContextPath() {
		return ctxpath;
	}
	public static OperationContext get(HttpServletRequest request,
		HttpServletResponse response) throws IOException {
		return get(request, response, true);
	}
	public static OperationContext get(HttpServletRequest request,
		    HttpServletResponse response, boolean check) throws IOException {
			// Passing check as false skips the role check entirely.
			if (check && !Users.requestRole(request, response , "access")) return null;
			String suf = request.getPathInfo();
			// Drops the leading slash. "/edit/foo/bar" gives op "edit" and suf "foo/bar", "/list"
			// gives op "list" and suf null, and "/" gives op "" rather than null.
			if (suf != null && !suf.equals("")) {
				 suf  = suf.substring(1);
			}
			String op = null;
			if (suf != null) {
				 int ix = suf.indexOf('/');
				if (ix > 0) {
					op = suf.substring(0, ix);
					suf = suf.substring(ix + 1);
				} else {
					op = suf;
					suf = null;
				}
			}
	
			return new OperationContext(request, null, op, suf);
   }

}
