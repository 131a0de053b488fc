/*
 * Holds an alias and a resource name, set through the constructor or later from a string map
 * through activate.
 */
package com.sap.ip.bi.base.bundle.impl;

import com.sap.ip.bi.base.bundle.IResourceMapping;

import java.util.Map;

public class ResourceMapping implements IResourceMapping {

	private String alias;

	private String resourceName;

	/**
	 * @param alias
	 * @param resourceName
	 */
	public ResourceMapping(String alias, String resourceName) {
		super();
		this.alias = alias;
		this.resourceName = resourceName;
	}

	public ResourceMapping() {
		// Both fields start as empty strings rather than null.
		this("", "");
	}

	/**
	 * @param properties
	 */
	public void activate(Map<String, String> properties) {
		// Overwrites both fields. A key that is absent from the map sets its field to null.
		alias = properties.get("alias");
		resourceName = properties.get("resourceName");
	}

	/**
	 * @return
	 * @see com.sap.ip.bi.base.bundle.IResourceMapping#getAlias()
	 */
	@Override
	public String getAlias() {
		return alias;
	}

	/**
	 * @return
	 * @see com.sap.ip.bi.base.bundle.IResourceMapping#getResourceName()
	 */
	@Override
	public String getResourceName() {
		return resourceName;
	}

}
