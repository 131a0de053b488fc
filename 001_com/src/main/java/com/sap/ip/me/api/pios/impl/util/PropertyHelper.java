/*
 * Reads and writes java.util.Properties files. Every IOException becomes a ConfigurationException
 * that names the file and carries the original message. Each method opens its own stream and
 * closes it in finally, whether or not the load or store succeeded.
 */
package com.sap.ip.me.api.pios.impl.util;

import com.sap.ip.me.api.pios.configuration.ConfigurationException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes the property files of the peripheral configurations.
 */
public final class PropertyHelper {

	private static final String HEADER = "PIOS Configurations";

	private PropertyHelper() {}

	/**
	 * Loads the property file.
	 * @throws ConfigurationException if the file cannot be read.
	 */
	public static Properties loadPropertyFile(String fileName) throws ConfigurationException {
		Properties properties = new Properties();
		InputStream in = null;
		// A missing file raises FileNotFoundException, an IOException, and is reported like any
		// read error.
		try {
			in = new FileInputStream(fileName);
			properties.load(in);
		} catch (IOException e) {
			throw new ConfigurationException("Cannot read " + fileName + ": " + e.getMessage());
		} finally {
			// The stream stays null when opening failed, so there is nothing to close.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// already read
				}
			}
		}
		return properties;
	}

	/**
	 * Saves the properties into the file.
	 * @throws ConfigurationException if the file cannot be written.
	 */
	public static void savePropertyFile(Properties properties, String fileName) throws ConfigurationException {
		OutputStream out = null;
		try {
			out = new FileOutputStream(fileName);
			// store writes HEADER as a comment line, then a timestamp comment, then the entries.
			properties.store(out, HEADER);
		} catch (IOException e) {
			throw new ConfigurationException("Cannot write " + fileName + ": " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// nothing more can be done
				}
			}
		}
	}
}
