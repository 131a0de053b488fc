/*
 * Stand-in for the application server's ConfigurationException (com.sap.engine.frame.core.configuration).
 */
package com.sap.engine.frame.core.configuration;

public class ConfigurationException extends Exception {
	public ConfigurationException(String message) {
		super(message);
	}
}
