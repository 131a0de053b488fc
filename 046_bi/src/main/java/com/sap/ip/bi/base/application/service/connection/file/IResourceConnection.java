/*
 * Looks up resources by alias, by alias plus postfix, or as the default resource, and lists the
 * names of all resources it offers.
 */
package com.sap.ip.bi.base.application.service.connection.file;

public interface IResourceConnection {

	String DEFAULT_RESOURCE = "default";
	
	IResource getResource(String alias);

	IResource getResourceWithPostfix(String alias, String postfix);

	IResource getDefaultResource();

	String[] getResourceNames();

}
