/*
 * Stand-in for the portal runtime's ResourceManager (com.torberel.portal.prt.core.resource): says
 * whether the portal runs in production mode (system property "prt.production"); the system
 * resources lie in the portal's home, the workplace properties in its
 * system/properties/prtCentral.properties.
 */
package com.torberel.portal.prt.core.resource;

import com.torberel.portal.prt.runtime.PortalRuntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ResourceManager {
	private static final ResourceManager instance = new ResourceManager();

	public static ResourceManager getInstance() { return instance; }

	public boolean isInProductionMode() { return Boolean.getBoolean("prt.production"); }

	public String getSystemResourceHome() { return PortalRuntime.getHome(); }

	/** The workplace property, null where it or the properties file is missing. */
	public String getWorkplaceProperty(String name) {
		File file = new File(getSystemResourceHome(), "system/properties/prtCentral.properties");
		if (!file.exists())
			return null;
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(file);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(name);
	}
}
