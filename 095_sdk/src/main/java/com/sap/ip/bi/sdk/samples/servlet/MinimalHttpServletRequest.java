/*
 * Stands in for a GET request so a servlet's doGet can run without a container. The few calls a
 * plain doGet commonly makes get empty answers, and all others throw an unchecked
 * RuntimeException. Header, parameter and attribute lookups give null, parameter enumerations and
 * maps are empty, the method is GET, and no session exists. Code run against it must stay within
 * these calls or be ready for the exception.
 */
package com.sap.ip.bi.sdk.samples.servlet;

/**
 * The request MinimalServletContainer hands to a servlet's doGet: a GET
 * request without parameters, headers or session. Everything else is not
 * supported.
 */
public class MinimalHttpServletRequest implements javax.servlet.http.HttpServletRequest
{
	/**
	 * Holds no state, so every instance answers identically.
	 */
	public MinimalHttpServletRequest()
	{
	}

	public java.lang.String getAuthType()
	{
		// Unsupported methods throw RuntimeException even where they declare checked exceptions,
		// so a caller catching only IOException or ServletException does not catch it.
		throw new RuntimeException("not supported");
	}

	public javax.servlet.http.Cookie[] getCookies()
	{
		throw new RuntimeException("not supported");
	}

	public long getDateHeader(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getHeader(java.lang.String arg0)
	{
		// Every header reads as absent, while getHeaders, getHeaderNames, getDateHeader and
		// getIntHeader throw instead.
		return null;
	}

	public java.util.Enumeration<java.lang.String> getHeaders(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.util.Enumeration<java.lang.String> getHeaderNames()
	{
		throw new RuntimeException("not supported");
	}

	public int getIntHeader(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getMethod()
	{
		// Always GET, whatever the caller intends.
		return "GET";
	}

	public java.lang.String getPathInfo()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getPathTranslated()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getContextPath()
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * Throws even though the request has no parameters; only the parameter methods below report
	 * that none exist.
	 */
	public java.lang.String getQueryString()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRemoteUser()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isUserInRole(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.security.Principal getUserPrincipal()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRequestedSessionId()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRequestURI()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.StringBuffer getRequestURL()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getServletPath()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.http.HttpSession getSession(boolean arg0)
	{
		// Returns null even when asked to create a session, so code that calls getSession(true)
		// and uses the result gets a NullPointerException.
		return null;
	}

	public javax.servlet.http.HttpSession getSession()
	{
		// The no-argument form throws, while getSession(boolean) returns null.
		throw new RuntimeException("not supported");
	}

	public java.lang.String changeSessionId()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isRequestedSessionIdValid()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isRequestedSessionIdFromCookie()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isRequestedSessionIdFromURL()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isRequestedSessionIdFromUrl()
	{
		throw new RuntimeException("not supported");
	}

	/**
	 * No user or security context exists; authenticate, login and logout fail, like getRemoteUser
	 * and isUserInRole.
	 */
	public boolean authenticate(javax.servlet.http.HttpServletResponse arg0) throws java.io.IOException, javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public void login(java.lang.String arg0, java.lang.String arg1) throws javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public void logout() throws javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public java.util.Collection<javax.servlet.http.Part> getParts() throws java.io.IOException, javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.http.Part getPart(java.lang.String arg0) throws java.io.IOException, javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public <T extends javax.servlet.http.HttpUpgradeHandler> T upgrade(java.lang.Class<T> arg0) throws java.io.IOException, javax.servlet.ServletException
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.Object getAttribute(java.lang.String arg0)
	{
		// Attributes always read as absent, while setAttribute and removeAttribute throw, so
		// nothing can be stored.
		return null;
	}

	public java.util.Enumeration<java.lang.String> getAttributeNames()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getCharacterEncoding()
	{
		// Encoding and body access, including getContentLength, getInputStream and getReader, all
		// throw; the request carries no body.
		throw new RuntimeException("not supported");
	}

	public void setCharacterEncoding(java.lang.String arg0) throws java.io.UnsupportedEncodingException
	{
		throw new RuntimeException("not supported");
	}

	public int getContentLength()
	{
		throw new RuntimeException("not supported");
	}

	public long getContentLengthLong()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getContentType()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.ServletInputStream getInputStream() throws java.io.IOException
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getParameter(java.lang.String arg0)
	{
		// With no parameters, getParameter and getParameterValues give null and getParameterNames
		// gives an empty enumeration.
		return null;
	}

	public java.util.Enumeration<java.lang.String> getParameterNames()
	{
		return java.util.Collections.enumeration(new java.util.ArrayList<java.lang.String>());
	}

	public java.lang.String[] getParameterValues(java.lang.String arg0)
	{
		return null;
	}

	public java.util.Map<java.lang.String, java.lang.String[]> getParameterMap()
	{
		// A new empty HashMap on each call, so changes a caller makes to it are lost and never
		// affect getParameter.
		return new java.util.HashMap<java.lang.String, java.lang.String[]>();
	}

	public java.lang.String getProtocol()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getScheme()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getServerName()
	{
		throw new RuntimeException("not supported");
	}

	public int getServerPort()
	{
		throw new RuntimeException("not supported");
	}

	public java.io.BufferedReader getReader() throws java.io.IOException
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRemoteAddr()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRemoteHost()
	{
		throw new RuntimeException("not supported");
	}

	public void setAttribute(java.lang.String arg0, java.lang.Object arg1)
	{
		throw new RuntimeException("not supported");
	}

	public void removeAttribute(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public java.util.Locale getLocale()
	{
		// Throws, so code that localizes by the request's locale cannot run against this request.
		throw new RuntimeException("not supported");
	}

	public java.util.Enumeration<java.util.Locale> getLocales()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isSecure()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.RequestDispatcher getRequestDispatcher(java.lang.String arg0)
	{
		// No dispatching or forwarding is possible, and getServletContext throws as well.
		throw new RuntimeException("not supported");
	}

	public java.lang.String getRealPath(java.lang.String arg0)
	{
		throw new RuntimeException("not supported");
	}

	public int getRemotePort()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getLocalName()
	{
		throw new RuntimeException("not supported");
	}

	public java.lang.String getLocalAddr()
	{
		throw new RuntimeException("not supported");
	}

	public int getLocalPort()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.ServletContext getServletContext()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.AsyncContext startAsync() throws java.lang.IllegalStateException
	{
		// Async processing is unavailable; even isAsyncSupported throws instead of returning
		// false.
		throw new RuntimeException("not supported");
	}

	public javax.servlet.AsyncContext startAsync(javax.servlet.ServletRequest arg0, javax.servlet.ServletResponse arg1) throws java.lang.IllegalStateException
	{
		throw new RuntimeException("not supported");
	}

	public boolean isAsyncStarted()
	{
		throw new RuntimeException("not supported");
	}

	public boolean isAsyncSupported()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.AsyncContext getAsyncContext()
	{
		throw new RuntimeException("not supported");
	}

	public javax.servlet.DispatcherType getDispatcherType()
	{
		// Throws as well, so servlets that branch on the dispatcher type cannot run here.
		throw new RuntimeException("not supported");
	}
}
