/*
 * Contract for a bundle activator: version and build details read from bundle properties, resource
 * lookup, two pairs of lifecycle calls, and a link to the registration activator that start and
 * stop work through.
 */
package com.sap.ip.bi.base.bundle;

import java.net.URL;
import java.util.Properties;
import java.util.ResourceBundle;

public interface IActivatorBase {

	public IRegistrationActivator getBaseActivator();

	String getBuildInformation();

	public String getBuildInformationAsHtml();

	String getKey();

	Properties getProperties();

	/**
	 * @param bundleName
	 * @return the resource bundle, or null if it cannot be loaded
	 */
	ResourceBundle getResourceBundle(String bundleName);

	public String getVersion();

	public String getVersionFull();

	/**
	 * ActivatorBase.start and stop call this activator directly, so it has to be set before either
	 * runs.
	 */
	void setBaseActivator(IRegistrationActivator baseActivator);

	void start();

	void stop();

	public void activate();

	public void deactivate();

	public URL getResource(String resName);

	boolean hasResource(String resName);


}
