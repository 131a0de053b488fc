/*
 * Declares one conversion from a memory URI string to a MIME URL string.
 */
package com.sap.ip.bi.base.application.display.mime;

public interface IGenericMimeProcessor {
	
    public String generateMimeUrlFromUri(final String memoryUriStr);
    

}
