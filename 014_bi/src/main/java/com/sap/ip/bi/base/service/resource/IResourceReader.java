/*
 * Extends IFileReader with a resource lookup by root path and file name.
 */
package com.sap.ip.bi.base.service.resource;

public interface IResourceReader extends IFileReader {

	public IBiResource getResource(String mimeRootPath, String fileName);
	
}
