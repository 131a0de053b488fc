/*
 * Gives a servlet's init a fixed configuration, the name "MinimalServlet" with no context and no
 * init parameters, so a servlet can be initialised without a container.
 */
package com.sap.ip.bi.sdk.samples.servlet;

import java.util.Collections;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * The configuration MinimalServletContainer hands to a servlet's init: no
 * init parameters and no servlet context.
 */
public class MinimalServletConfig implements ServletConfig
{
	public MinimalServletConfig()
	{
	}

	public String getServletName()
	{
		return "MinimalServlet";
	}

	public ServletContext getServletContext()
	{
		return null;
	}

	public String getInitParameter(String name)
	{
		return null;
	}

	public Enumeration getInitParameterNames()
	{
		// An empty enumeration rather than null, so callers can loop over the names without a null
		// check.
		return Collections.enumeration(Collections.EMPTY_LIST);
	}
}
