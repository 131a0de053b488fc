/*
 * Stand-in request of the portal runtime (com.torberel.portal.prt.component): a user, the request
 * parameters, the component (application name and profile) and the HTTP request it came with. An
 * HTTP request given with setServletRequest answers the parameters; without one, the request
 * stands for GET <url> (setUrl, default http://localhost/irj/servlet/prt/portal/prtroot/<application>)
 * with the parameters set here. The HTTP response keeps status, headers and body (getServletResponseBody).
 */
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.runtime.IPortalRuntimeResources;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.session.IUserContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PortalComponentRequest implements IPortalComponentRequest {
	private final IUserContext user;
	private final Map<String, String> parameters = new HashMap<String, String>();
	private String applicationName = "";
	private final Properties profile = new Properties();
	private HttpServletRequest servletRequest;
	private String url;
	private final Map<String, String> responseHeaders = new LinkedHashMap<String, String>();
	private final ByteArrayOutputStream responseBody = new ByteArrayOutputStream();
	private HttpServletResponse servletResponse;

	public PortalComponentRequest(IUserContext user) {
		this.user = user;
	}

	public IUserContext getUser() { return user; }

	public String getParameter(String name) {
		return servletRequest != null ? servletRequest.getParameter(name) : parameters.get(name);
	}

	public void setParameter(String name, String value) { parameters.put(name, value); }

	/** The component: its application and the properties of its profile. */
	public void setComponent(String applicationName, Properties profile) {
		this.applicationName = applicationName;
		this.profile.clear();
		this.profile.putAll(profile);
	}

	public void setServletRequest(HttpServletRequest servletRequest) { this.servletRequest = servletRequest; }

	public void setUrl(String url) { this.url = url; }

	public IPortalComponentContext getComponentContext() {
		return new IPortalComponentContext() {
			public String getApplicationName() { return applicationName; }

			public IPortalComponentProfile getProfile() {
				return new IPortalComponentProfile() {
					public String getProperty(String name) { return profile.getProperty(name); }
				};
			}
		};
	}

	public String getPublicResourcePath() {
		return PortalRuntime.getRuntimeResources().getPath(IPortalRuntimeResources.LT_PUBLIC_RESOURCES) + File.separator + applicationName;
	}

	public String getWebResourcePath() { return getWebResourcePath(applicationName); }

	public String getWebResourcePath(String application) { return "/irj/portalapps/" + application; }

	public HttpServletRequest getServletRequest() {
		if (servletRequest != null)
			return servletRequest;
		final URI uri = URI.create(url != null ? url : "http://localhost/irj/servlet/prt/portal/prtroot/" + applicationName);
		// Only the getters handled below answer; any other HttpServletRequest method, such as
		// getHeader, getSession, getAttribute or getParameterMap, throws
		// UnsupportedOperationException here, whereas a servlet container's request implements
		// every method of the interface.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class[] { HttpServletRequest.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("getScheme"))
					return uri.getScheme();
				if (name.equals("getServerName"))
					return uri.getHost();
				if (name.equals("getServerPort"))
					return uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
				if (name.equals("getProtocol"))
					return "HTTP/1.1";
				if (name.equals("getMethod"))
					return "GET";
				if (name.equals("getRequestURI"))
					return uri.getPath();
				if (name.equals("getParameter"))
					return parameters.get(args[0]);
				if (name.equals("getParameterNames"))
					return Collections.enumeration(parameters.keySet());
				if (name.equals("toString"))
					return "GET " + uri;
				throw new UnsupportedOperationException(name);
			}
		});
	}

	public synchronized HttpServletResponse getServletResponse(boolean direct) {
		if (servletResponse != null)
			return servletResponse;
		final ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) { responseBody.write(b); }

			public boolean isReady() { return true; }

			public void setWriteListener(WriteListener listener) { }
		};
		// Unlike a servlet container's HttpServletResponse, this proxy throws
		// UnsupportedOperationException for every method not handled below, such as sendError,
		// sendRedirect, getStatus, setCharacterEncoding or isCommitted. The status and headers it
		// does accept are only recorded in responseHeaders.
		servletResponse = (HttpServletResponse) Proxy.newProxyInstance(HttpServletResponse.class.getClassLoader(), new Class[] { HttpServletResponse.class }, new InvocationHandler() {
			private PrintWriter writer;

			public Object invoke(Object proxy, Method method, Object[] args) throws IOException {
				String name = method.getName();
				if (name.equals("setContentType")) {
					responseHeaders.put("Content-Type", (String) args[0]);
				} else if (name.equals("setHeader") || name.equals("setIntHeader")) {
					responseHeaders.put((String) args[0], String.valueOf(args[1]));
				} else if (name.equals("addHeader") || name.equals("addIntHeader")) {
					String old = responseHeaders.get(args[0]);
					responseHeaders.put((String) args[0], old == null ? String.valueOf(args[1]) : old + ", " + args[1]);
				} else if (name.equals("setStatus")) {
					responseHeaders.put("Status", String.valueOf(args[0]));
				} else if (name.equals("getOutputStream")) {
					return out;
				} else if (name.equals("getWriter")) {
					if (writer == null)
						writer = new PrintWriter(new OutputStreamWriter(out, charset()), true);
					return writer;
				} else if (name.equals("flushBuffer")) {
					if (writer != null)
						writer.flush();
				} else {
					throw new UnsupportedOperationException(name);
				}
				return null;
			}
		});
		return servletResponse;
	}

	private String charset() {
		String type = responseHeaders.get("Content-Type");
		int at = type == null ? -1 : type.indexOf("charset=");
		return at == -1 ? "ISO-8859-1" : type.substring(at + "charset=".length()).trim();
	}

	/** A header the component set on the HTTP response ("Status": the status code). */
	public String getServletResponseHeader(String name) { return responseHeaders.get(name); }

	/** What the component wrote to the HTTP response, in its character set. */
	public String getServletResponseBody() {
		try {
			getServletResponse(true).flushBuffer();
			return responseBody.toString(charset());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
