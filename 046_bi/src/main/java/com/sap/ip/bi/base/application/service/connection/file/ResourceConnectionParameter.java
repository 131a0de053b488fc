/*
 * Non-instantiable holder of string keys for resource connection parameters; each constant's value
 * equals its own name.
 */
package com.sap.ip.bi.base.application.service.connection.file;

public final class ResourceConnectionParameter {

	private ResourceConnectionParameter() {
	}

	public static final String PATH = "PATH";
	public static final String CLASS = "CLASS";
	public static final String PATH_ = "PATH_";
	public static final String CREATE_PATH = "CREATE_PATH";

}
