/*
 * Abstract base for bundle activators. It reads bundle, version and build property files that sit
 * next to the concrete subclass, and turns them into version strings, plain-text build information
 * and an HTML table. start and stop are guarded by an initialized flag: start pushes mapping
 * properties, RS admin parameters and the subclass's class loader into the base activator, and
 * stop removes them the same way. activate and deactivate add this instance to
 * BundleRegistrationFactory and drop it again. setBaseActivator must run before start or stop, and
 * a subclass can plug in a RegistratorBase and generated mapping properties.
 */
package com.sap.ip.bi.base.bundle.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.factory.BundleRegistrationFactory;
import com.sap.ip.bi.util.BiConsole;
import com.sap.ip.bi.util.memory.MemoryCheck;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public abstract class ActivatorBase implements IActivatorBase {

	private static final String SEPARATOR_POINT = ".";
	private static final String SEPARATOR_VERT = " | ";
	private static final String SEPARATOR_LINEBREAK = "\r\n";
	private static final String BUNDLE_PROPERTIES = "bundle.properties";
	/**
	 * Entries from this file overwrite entries with the same key loaded from bundle.properties.
	 */
	private static final String BUNDLE_VERSION = "bundle.version";
	/**
	 * Its dotted keys are copied under BUILD_* names by getProperties, and both build-information
	 * methods read those names.
	 */
	private static final String BUNDLE_BUILD_PROPERITES = "package-version.properties";
	private static final String MAPPING_PROPERTIES = "mapping.properties";
	private static final String TR_TD = "<tr><td>";
	private static final String TDC_TRC = "</td></tr>";
	private static final String TDC_TD = "</td><td>";

	/**
	 * Output depends on the argument count. With exactly one argument, "long" prints the full
	 * version and "full" prints the build information, and any other single word prints nothing.
	 * With zero arguments, or two or more, the short version is printed.
	 */
	public static void printVersion(ActivatorBase activator, String[] args) {
		// Called from the command line: the version goes to the console, which is off by default.
		BiConsole.setOn();
		if(args.length == 1) {
			if("long".equalsIgnoreCase(args[0]))
				BiConsole.out.println(activator.getVersionFull());
			else if("full".equalsIgnoreCase(args[0]))
				BiConsole.out.println(activator.getBuildInformation());
		} else {
			BiConsole.out.println(activator.getVersion());
		}
	}

	/**
	 * Set through setBaseActivator and used without a check by start and stop, so it must be in
	 * place before either is called.
	 */
	private IRegistrationActivator baseActivator;

	/**
	 * Optional, and set by registerOwnRegistrator. While it is null, start and stop skip RS admin
	 * registration.
	 */
	private RegistratorBase registrator;

	/**
	 * Set by start and cleared by stop, so each registers or unregisters only once per cycle.
	 */
	private boolean isInitialized;

	public IRegistrationActivator getBaseActivator() {
		return baseActivator;
	}

	@SuppressWarnings("boxing")
	public String getBuildInformation() {
		Properties properties = getProperties();
		String buildInfo = getVersionFull();
		buildInfo += SEPARATOR_LINEBREAK + "## BUILD INFORMATION ##" + SEPARATOR_LINEBREAK;
		buildInfo += "Changelist: " + properties.getProperty("BUILD_SOURCE_CHANGELIST") + SEPARATOR_LINEBREAK;
		buildInfo += "Implementation Version: " + properties.getProperty("BUILD_IMPLEMENENTATION_VERSION") + SEPARATOR_LINEBREAK;
		buildInfo += "Specification Version: " + properties.getProperty("BUILD_SPECIFICATION_VERSION") + SEPARATOR_LINEBREAK;
		buildInfo += "Specification Version: " + properties.getProperty("BUILD_SPECIFICATION_VERSION") + SEPARATOR_LINEBREAK;
		buildInfo += "Build Host: " + properties.getProperty("BUILD_HOST") + SEPARATOR_LINEBREAK;
		buildInfo += "Build Is Central: " + properties.getProperty("BUILD_IS_CENTRAL") + SEPARATOR_LINEBREAK;
		buildInfo += "Build Timestamp: " + properties.getProperty("BUILD_TIMESTAMP") + SEPARATOR_LINEBREAK;
		buildInfo += "Build Is Final: " + properties.getProperty("BUILD_IS_FINAL") + SEPARATOR_LINEBREAK;
		buildInfo += "Source Codeline: " + properties.getProperty("BUILD_SOURCE_CODELINE") + SEPARATOR_LINEBREAK;
		return buildInfo;
	}

	/**
	 * Builds a two-column HTML table. It has a header row, rows for the key and the short version,
	 * then a section row followed by release values and another section row followed by build
	 * values, all taken from one getProperties call. Missing keys show as null.
	 */
	public String getBuildInformationAsHtml() {
		String html = "<table width=\"100%\" style=\"font-size:12pt;\">";
		html += "<tr bgcolor=\"#3F73A3\" style=\"font-size:12pt;color:#FFFFFF;padding-right:3px\"><td width=\"150\">Property Name</td><td>Property Value</td></tr>";
		
		/********************************** General Information *********************************************/
		// Key
		html += TR_TD+"Key" + TDC_TD + getKey() + TDC_TRC;
		// Version
		html += TR_TD+"Version" + TDC_TD + getVersion() + TDC_TRC;
		// Release properties
		Properties properties = getProperties();
		html += "<tr><td width=\"150\">Release Properties</td><td></td></tr>";
		html += TR_TD+"Release Weekstone" + TDC_TD + properties.getProperty("RELEASE_SNAPSHOT") + TDC_TRC;
		html += TR_TD+"Release Version" + TDC_TD + properties.getProperty("BUNDLE_VERSION") + TDC_TRC;
		html += TR_TD+"Release Codeline" + TDC_TD + properties.getProperty("RELEASE_CODELINE") + TDC_TRC;
		html += TR_TD+"Release Date" + TDC_TD + properties.getProperty("RELEASE_DATE") + TDC_TRC;
		// Build properties
		html += "<tr><td width=\"150\">Build Properties</td><td></td></tr>";
		html += TR_TD+"Changelist" + TDC_TD + properties.getProperty("BUILD_SOURCE_CHANGELIST") + TDC_TRC;
		html += TR_TD+"Implementation Version" + TDC_TD + properties.getProperty("BUILD_IMPLEMENENTATION_VERSION") + TDC_TRC;
		html += TR_TD+"Specification Version" + TDC_TD + properties.getProperty("BUILD_SPECIFICATION_VERSION") + TDC_TRC;
		html += TR_TD+"Specification Version" + TDC_TD + properties.getProperty("BUILD_SPECIFICATION_VERSION") + TDC_TRC;
		html += TR_TD+"Build Host" + TDC_TD + properties.getProperty("BUILD_HOST") + TDC_TRC;
		html += TR_TD+"Build Is Central" + TDC_TD + properties.getProperty("BUILD_IS_CENTRAL") + TDC_TRC;
		html += TR_TD+"Build Timestamp" + TDC_TD + properties.getProperty("BUILD_TIMESTAMP") + TDC_TRC;
		html += TR_TD+"Build Is Final" + TDC_TD + properties.getProperty("BUILD_IS_FINAL") + TDC_TRC;
		html += TR_TD+"Source Codeline" + TDC_TD + properties.getProperty("BUILD_SOURCE_CODELINE") + TDC_TRC;
		html += "</table>";
		return html;
	}

	/**
	 * @return the generated properties if present, otherwise those loaded from the mapping file
	 */
	protected Properties getMappingProperties() {
		// Generated properties win outright. The mapping file is read only when
		// readGeneratedProperties returns null, so the two sources are never merged.
		Properties generatedProerties = readGeneratedProperties();
		if (generatedProerties != null) {
			return generatedProerties;
		}

		Properties mappingProperties = loadMappingProperties();
		return mappingProperties;
	}

	/**
	 * Returning null here makes getMappingProperties fall back to mapping.properties.
	 */
	protected Properties readGeneratedProperties() {
		// OVERRIDE THIS METHOD IN THE GENERATED ACTIVATOR
		return null;
	}

	/**
	 * Builds a fresh Properties on every call, in three layers. Each file is found with
	 * Class.getResourceAsStream, relative to the package of the concrete subclass.
	 * bundle.properties is required, and an IOException while reading it becomes a
	 * RuntimeException.
	 */
	public Properties getProperties() {
		Properties properties = new Properties();
		@SuppressWarnings("unchecked")
		Class<? extends ActivatorBase> thisClass = (Class<? extends ActivatorBase>) getClass();
		try {
			properties.load(thisClass.getResourceAsStream( ActivatorBase.BUNDLE_PROPERTIES));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		try {
			Properties propertyVersion = new Properties();
			propertyVersion.load(thisClass.getResourceAsStream( ActivatorBase.BUNDLE_VERSION));
			// Later layers overwrite earlier ones. If bundle.properties has BI_VERSION=1 and the
			// version file has BI_VERSION=2, the result holds 2.
			for (Map.Entry<Object, Object> element:propertyVersion.entrySet()) {
				Map.Entry<Object, Object> entry = element;
				properties.setProperty((String)entry.getKey(), (String) entry.getValue());
			}
		} catch (Exception e) {
			//No version file available
		}
		// Any failure in this layer is swallowed. setProperty throws on a null value, so if
		// build.host is missing, the keys copied before it stay and the ones after it are skipped.
		try {
			Properties propertyVersion = new Properties();
			propertyVersion.load(thisClass.getResourceAsStream( ActivatorBase.BUNDLE_BUILD_PROPERITES));
			properties.setProperty("BUILD_SOURCE_CHANGELIST", propertyVersion.getProperty("source.changelist"));
			properties.setProperty("BUILD_IMPLEMENENTATION_VERSION", propertyVersion.getProperty("implementation.version"));
			properties.setProperty("BUILD_SPECIFICATION_VERSION", propertyVersion.getProperty("specification.version"));
			properties.setProperty("BUILD_HOST", propertyVersion.getProperty("build.host"));
			properties.setProperty("BUILD_IS_CENTRAL", propertyVersion.getProperty("build.is-central"));
			properties.setProperty("BUILD_TIMESTAMP", propertyVersion.getProperty("build.timestamp"));
			properties.setProperty("BUILD_IS_FINAL", propertyVersion.getProperty("build.is-final"));
			properties.setProperty("BUILD_SOURCE_CODELINE", propertyVersion.getProperty("source.codeline"));
		} catch (Exception e) {
			//No version file available
		}
		return properties;
	}

	/**
	 * @param bundleName
	 * @return the resource bundle, or null if it cannot be loaded
	 */
	public ResourceBundle getResourceBundle(String bundleName) {
		@SuppressWarnings("unchecked")
		Class<? extends ActivatorBase> thisClass = (Class<? extends ActivatorBase>) getClass();
		try {
			InputStream inpStream = thisClass.getResourceAsStream(bundleName);
			if (inpStream == null)
				return null;
			PropertyResourceBundle prop = new PropertyResourceBundle(inpStream);
			return prop;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#getVersion()
	 */
	@Override
	public String getVersion() {
		Properties properties = getProperties();
		String biMainVersion = properties.getProperty("BI_VERSION");
		String biReleaseVersion = properties.getProperty("RELEASE_VERSION");
		String biComponentVersion = properties.getProperty("COMPONENT_VERSION");
		String biComponentMinorVersion = properties.getProperty("MINOR_VERSION");
		return "VERSION: " + biMainVersion + SEPARATOR_POINT + biReleaseVersion + SEPARATOR_POINT + biComponentVersion + SEPARATOR_POINT + biComponentMinorVersion;
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#getVersionFull()
	 */
	@Override
	public String getVersionFull() {
		Properties properties = getProperties();
		String releaseWs = properties.getProperty("RELEASE_SNAPSHOT");
		String releaseDate = properties.getProperty("RELEASE_DATE");
		String releaseCodeline = properties.getProperty("RELEASE_CODELINE");
		return "FULL " + getVersion() + "[ " + releaseWs + SEPARATOR_VERT + releaseCodeline + SEPARATOR_VERT + releaseDate + " ]" ;
	}

	/**
	 * @return the mapping properties, or null if no mapping file exists
	 */
	protected Properties loadMappingProperties() {
		// A missing file gives null, which start and stop treat as nothing to register or
		// unregister. Once the stream is open, it is closed in every case.
		@SuppressWarnings("unchecked")
		Class<? extends ActivatorBase> thisClass = (Class<? extends ActivatorBase>) getClass();
		InputStream resource = null;
		try {
			resource = thisClass.getResourceAsStream(ActivatorBase.MAPPING_PROPERTIES);
		} catch (Exception e) {
			// Expected behavior
		}

		if (resource != null) {
			try {
				Properties properties = new Properties();
				properties.load(resource);
				return properties;
			} catch (IOException e) {
				throw new RuntimeException(e);
			} finally {
				try {
					resource.close();
				} catch (IOException e) {
					// Expected behavior
				}
			}
		}

		return null;
	}

	/**
	 * @param service
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#setBaseActivator(com.sap.ip.bi.base.bundle.IRegistrationActivator)
	 */
	@Override
	public void setBaseActivator(IRegistrationActivator service) {
		this.baseActivator = service;
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#start()
	 */
	@Override
	public void start() {
		// Runs on every call, including calls made when the activator is already initialized.
		MemoryCheck.setOff();

		// Only activate once
		if ( !isInitialized ) {
			// Steps run in this order: mappings, then RS admins, then classes from the subclass's
			// class loader, and stop undoes them in the same order.
			Properties properties = getMappingProperties();
			if (properties != null) {
				baseActivator.registerMappings(properties);
			}
			if(registrator!=null){
			    registrator.registerRsAdmins(getBaseActivator());
			}
			baseActivator.registerClasses(getClass().getClassLoader());
			// The flag is set only after every step succeeds. If one throws, the next start
			// repeats all the steps.
			isInitialized = true;
		}
	}

	/**
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#stop()
	 */
	@Override
	public void stop() {
		MemoryCheck.setOff();

		if ( isInitialized ) {
			// Mapping properties are read again rather than cached, so unregistering relies on
			// getMappingProperties returning what it returned at start.
			Properties properties = getMappingProperties();
			if (properties != null) {
				baseActivator.unregisterMappings(properties);
			}
			  if(registrator!=null){
		            registrator.unregisterRsAdmins(getBaseActivator());
		      }
			baseActivator.unregisterClasses(getClass().getClassLoader());
			// Clearing the flag lets a later start register everything again.
			isInitialized = false;
		}
	}

	@Override
	public void activate() {
		MemoryCheck.setOff();
		// Unlike start, this has no guard, so every call reaches the factory.
		BundleRegistrationFactory.registerBundle(this);
	}

	@Override
	public void deactivate() {
		MemoryCheck.setOff();
		BundleRegistrationFactory.unregisterBundle(this);
	}


	/**
	 * @param resName
	 * @return
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#getResource(java.lang.String)
	 */
	@Override
	public URL getResource(String resName) {
		// Maps names under /res. Both "img/a.png" and "/img/a.png" become "/res/img/a.png", an
		// absolute path, so this lookup does not depend on the subclass's package.
		if (resName.startsWith("/")) {
			resName = "/res" + resName;
		} else {
			resName = "/res/" + resName;
		}
		URL res = this.getClass().getResource(resName);
		return res;
	}

	/**
	 * @param resName
	 * @return
	 * @see com.sap.ip.bi.base.bundle.IActivatorBase#hasResource(java.lang.String)
	 */
	@Override
	public boolean hasResource(String resName) {
		// True exactly when getResource finds the name under /res.
		return getResource(resName) != null;
	}

	/**
	 * Registration of bundle registrator on system
	 * @param registrator
	 * @return
	 */
	protected IRegistratorBase registerOwnRegistrator(RegistratorBase registrator) {
	    // This must happen before start for the registrator's RS admins to be registered, and a
	    // later call replaces the registrator that stop will use.
	    this.registrator=registrator;
		return this.registrator;
	}
}
