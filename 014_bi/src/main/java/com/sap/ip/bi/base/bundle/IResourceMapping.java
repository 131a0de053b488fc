/*
 * Read-only pairing of an alias with a resource name.
 */
package com.sap.ip.bi.base.bundle;

public interface IResourceMapping {

	String getAlias();

	String getResourceName();


}
