/*
 * Implements the mime processor by returning the given URI unchanged as the mime URL.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.mime.IGenericMimeProcessor;

public class GenericMimeProcessor implements IGenericMimeProcessor {

	
	@Override
	public String generateMimeUrlFromUri(String uri) {
		return uri;	}

}
