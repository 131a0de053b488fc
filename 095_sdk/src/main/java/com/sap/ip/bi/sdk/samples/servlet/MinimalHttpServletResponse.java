/*
 * Adds the HTTP response methods to MinimalServletResponse and inherits its output handling
 * unchanged through two constructors. Every HTTP-specific method throws an unchecked
 * RuntimeException. A servlet run with it may only write its body; it cannot set a status, headers
 * or cookies, or redirect.
 */
package com.sap.ip.bi.sdk.samples.servlet;

import java.io.PrintStream;

/**
 * The response MinimalServletContainer hands to a servlet's doGet: the
 * servlet's writer writes to a stream or file. HTTP headers, status and
 * redirects are not supported.
 */
public class MinimalHttpServletResponse extends MinimalServletResponse implements javax.servlet.http.HttpServletResponse
{
	public MinimalHttpServletResponse(PrintStream stream)
	{
		// The stream goes straight to MinimalServletResponse, which decides how output is written.
		super(stream);
	}

	public MinimalHttpServletResponse(String fileName)
	{
		// The file name goes straight to the superclass; what is done with it is decided there.
		super(fileName);
	}

	public void addCookie(javax.servlet.http.Cookie arg0)
	{
		throw new RuntimeException("not supported");
	}

	public boolean containsHeader(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String encodeURL(java.lang.String arg0)
	{
		// This and the other URL-encoding methods throw, so any servlet that encodes its links
		// fails.
		throw new RuntimeException("not supported");
	}

	public java.lang.String encodeRedirectURL(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String encodeUrl(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String encodeRedirectUrl(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public void sendError(int arg0, java.lang.String arg1) throws java.io.IOException
	{
		// Declares IOException but throws RuntimeException, so an IOException handler does not
		// catch it.
		throw new RuntimeException("not supported");
	}

	public void sendError(int arg0) throws java.io.IOException
	{
		throw new RuntimeException("not supported");
	}

	public void sendRedirect(java.lang.String arg0) throws java.io.IOException
	{
		throw new RuntimeException("not supported");
	}

	public void setDateHeader(java.lang.String arg0, long arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void addDateHeader(java.lang.String arg0, long arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void setHeader(java.lang.String arg0, java.lang.String arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void addHeader(java.lang.String arg0, java.lang.String arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void setIntHeader(java.lang.String arg0, int arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void addIntHeader(java.lang.String arg0, int arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void setStatus(int arg0)
	{
		// The status can be neither set nor read; getStatus throws too, rather than reporting a
		// default.
		throw new RuntimeException("not supported");
	}

	public void setStatus(int arg0, java.lang.String arg1)
	{
		throw new RuntimeException("not supported");
	}

	public int getStatus()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getHeader(java.lang.String arg0)
	{
		// Header lookups throw here, while the request's getHeader returns null.
		throw new RuntimeException("not supported");
	}

	public java.util.Collection<java.lang.String> getHeaders(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.util.Collection<java.lang.String> getHeaderNames()
	{
		throw new RuntimeException("not supported");
	}
}
