/*
 * Keeps per-session connection settings for the web console, backed by a properties file in the
 * document root. init loads that file once per instance into a static default set, then gives each
 * HTTP session its own copy stored as a session attribute. setProperties fills the session copy
 * from login request parameters and writes it back to the file without user and password. The
 * getters read from whichever copy init last attached, so init must run before them.
 */
package com.sap.ip.me.webconsole;

import com.sap.ip.me.webconsole.util.JSPUtils;
import com.sap.tc.logging.Location;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ApplicationProperties {

	// to make sure that properties are loaded only at the beginning
	private boolean initialized = false;
	/**
	 * Logging target for load and save errors; failures are logged, never thrown.
	 */
	private Location wcLoc = Location
			.getLocation("com.sap.ip.me.webconsole.ApplicationProperties");

	private String PROPERTY_FILE = "webconsole.properties";
	/**
	 * Session attribute key under which each session's Properties object is stored.
	 */
	private String WCPROPERTIES = "webconsole.properties";

	// one set for each session, not shared between logons
	private Properties webConsoleProperties = new Properties();

	/**
	 * Shared by every instance, so values loaded by any instance become the starting point for
	 * sessions created afterwards.
	 */
	static private Properties defaultProperties = new Properties();

	private String documentRoot = "";
	/**
	 * Flags hold "0" until loadProperties reads them from the file; setProperties writes them back
	 * unchanged.
	 */
	private String webDynproSupport = "0";
	private String filterEnabled = "0";
    private String deviceNameVisible = "0";
	private String WD_SUPPORTPROP = "jco.client.WD-Support";
	private String FILTER_ENABLEDPROP = "jco.client.Filter-Enabled";
	private String DEVICE_NAME_VISIBLEPROP = "jco.client.Device-Name-Visible";
	private String ABAP_DEBUGPROP = "jco.client.ABAP_DEBUG";
	private boolean ABAP_DEBUG = false;

	public static String CURRENTPROPERTIES = "CURRENTPROPERTIES";
	public static String CLIENT = "jco.client.client";
	public static String LANGUAGE = "jco.client.lang";
	public static String HOST = "jco.client.ashost";
	public static String SYSNUMBER = "jco.client.sysnr";
	public static String USER = "jco.client.user";
	public static String PWD = "jco.client.passwd";
	public static String WD_SUPPORT = "WD-Support";
	public static String FILTER_ENABLED = "Filter-Enabled";
    public static String DEVICE_NAME_VISIBLE = "Device-Name-Visible";
	public static String DOCUMENTROOT = "DOCUMENTROOT";
	public static String URL_PREFIX = "URL_PREFIX";

	private ApplicationProperties() {
	}

	public static ApplicationProperties getInstance() {
		// Each call returns a fresh object, so initialized starts false and the first init call on
		// every instance reads the file again.
		return new ApplicationProperties();
	}

	public HttpSession init(HttpServletRequest request,
			String currentDocumentRoot) {
		documentRoot = currentDocumentRoot;
		
		HttpSession sessionId = request.getSession(true);
		
		if (!initialized) {
			loadProperties();
			// putAll merges rather than replaces, so keys loaded earlier stay unless the file
			// overrides them.
			defaultProperties.putAll(webConsoleProperties);
			initialized = true;
		}

		// A new session gets an independent copy of the defaults; an existing one reuses its
		// stored object, so later setProperty calls change that session's copy directly.
		if (sessionId.getAttribute(WCPROPERTIES) == null) {
			webConsoleProperties = new Properties();
			webConsoleProperties.putAll(defaultProperties);
			sessionId.setAttribute(WCPROPERTIES, getProperties());
		} else {
			webConsoleProperties = (Properties) sessionId
					.getAttribute(WCPROPERTIES);
		}
		return sessionId;
	}

	public boolean getDebugFlag() {
		return ABAP_DEBUG;
	}

	public Properties getProperties() {
		return webConsoleProperties;
	}

	public void setProperties(HttpServletRequest request) {
		// Properties rejects null values, so each of these request parameters must be present.
		webConsoleProperties.setProperty(CLIENT, request
				.getParameter("client"));
		webConsoleProperties.setProperty(LANGUAGE, request
				.getParameter("language"));
		webConsoleProperties.setProperty(HOST, request
				.getParameter("system"));
		webConsoleProperties.setProperty(SYSNUMBER, request
				.getParameter("systemnumber"));
		webConsoleProperties
				.setProperty(USER, request.getParameter("user"));
		webConsoleProperties
				.setProperty(PWD, request.getParameter("pwd"));
		webConsoleProperties.setProperty(WD_SUPPORTPROP, webDynproSupport);
		webConsoleProperties.setProperty(FILTER_ENABLEDPROP, filterEnabled);
        webConsoleProperties.setProperty(DEVICE_NAME_VISIBLEPROP,
                                         deviceNameVisible);
		webConsoleProperties.setProperty(DOCUMENTROOT, documentRoot);
		// The debug key is only added when the file enabled it, never removed here.
		if (ABAP_DEBUG) {
			webConsoleProperties.setProperty(ABAP_DEBUGPROP, "YES");
		}
		// Saved after all fields are set, so the file reflects this login apart from the
		// credentials.
		saveProperties();
	}

	public String getInfo(String InfoProperty) {
		// Adds the "jco.client." prefix, e.g. getInfo("user") reads jco.client.user.
		String JCoProperty = new StringBuffer().append("jco.client.").append(
				InfoProperty).toString();
		return JSPUtils.printPretty(webConsoleProperties
				.getProperty(JCoProperty));
	}

	public String getProperty(String property) {
		if (webConsoleProperties != null) {
			return webConsoleProperties.getProperty(property);
		}
		// Reached only when no properties object exists; a missing key still returns null from the
		// branch above.
		return "";
	}

	private void saveProperties() {
		String oldUser = webConsoleProperties.getProperty(USER);
		String oldPwd = webConsoleProperties.getProperty(PWD);
		// Credentials are blanked before storing so the file never holds them, then restored so
		// the session keeps them.
		webConsoleProperties.setProperty(USER, "");
		webConsoleProperties.setProperty(PWD, "");

		if (documentRoot != null && documentRoot.length() > 0) {
			try {
				File propsFile = new File(documentRoot, PROPERTY_FILE);
				// Creates the file if absent; an existing file is overwritten by the stream.
				propsFile.createNewFile();
				FileOutputStream propsStream = new FileOutputStream(propsFile);
				if (propsStream != null) {
					webConsoleProperties.store(propsStream, "WebConsole");
					propsStream.close();
				} else {
					wcLoc.infoT("saveProperties",
							"Properties can not be saved!");
				}
			} catch (Exception e) {
				wcLoc.errorT("saveProperties", e.getMessage());
			}
		}
		webConsoleProperties.setProperty(USER, oldUser);
		webConsoleProperties.setProperty(PWD, oldPwd);
	}

	private void loadProperties() {
		try {
			if (documentRoot != null && documentRoot.length() > 0) {
				File propsFile = new File(documentRoot, PROPERTY_FILE);
				// A missing file throws and is only logged, leaving the flags below at their "0"
				// defaults.
				FileInputStream propsStream = new FileInputStream(propsFile);
				if (propsStream != null) {
					webConsoleProperties.load(propsStream);
					propsStream.close();
				} else {
					wcLoc.infoT("loadProperties",
							"Properties can not be loaded!");
				}
			}
		} catch (Exception e) {
			wcLoc.errorT("loadProperties", e.getMessage());
		}

		webDynproSupport = webConsoleProperties.getProperty(WD_SUPPORTPROP);
		if (webDynproSupport == null) {
			webDynproSupport = "0";
		}

		filterEnabled = webConsoleProperties.getProperty(FILTER_ENABLEDPROP);
		if (filterEnabled == null) {
			filterEnabled = "0";
         }

        deviceNameVisible = webConsoleProperties.getProperty(DEVICE_NAME_VISIBLEPROP);
                if (deviceNameVisible == null) {
                        deviceNameVisible = "0";
                }

		String debugEnabled = webConsoleProperties.getProperty(ABAP_DEBUGPROP);
		// Matches "YES" in any case; any other value leaves ABAP_DEBUG as it was.
		if ("YES".equalsIgnoreCase(debugEnabled)) {
			ABAP_DEBUG = true;
		}
	}
}
