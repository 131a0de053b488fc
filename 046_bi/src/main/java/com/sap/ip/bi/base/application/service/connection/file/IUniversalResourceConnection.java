/*
 * Looks up file resources by alias or as the default, and lists the available resource names.
 */
package com.sap.ip.bi.base.application.service.connection.file;

public interface IUniversalResourceConnection {

	String DEFAULT_RESOURCE = "default";
	
	IUniversalResource getFileResource(String alias);

	IUniversalResource getFileResource();

	String[] getResourceNames();

}
