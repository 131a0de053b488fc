/*
 * Static factories for printer objects; the class is never instantiated. Metrics are anonymous
 * immutable values, and font configuration managers wrap a FontConfigurationManagerImpl built from
 * the two file names.
 */
package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.impl.printer.FontConfigurationManagerImpl;

/**
 * Creates the printer objects that the implementations hand out: metrics and
 * font configuration managers.
 */
public final class Accessor {

	private Accessor() {}

	/**
	 * Metrics of the given width and height, in millimeters.
	 */
	public static Metrics createMetrics(final float width, final float height) {
		// The anonymous class captures both floats; toString joins them with x, such as
		// 25.02x12.5.
		return new Metrics() {
			public float getWidth() {
				return width;
			}

			public float getHeight() {
				return height;
			}

			public String toString() {
				return width + "x" + height;
			}
		};
	}

	/**
	 * A new manager that reads the printer's meta data and font configuration files.
	 */
	public static FontConfigurationManager createFontConfigurationManager(String metaDataFile, String configFile)
			throws ConfigurationException {
		return new FontConfigurationManager(new FontConfigurationManagerImpl(metaDataFile, configFile));
	}
}
