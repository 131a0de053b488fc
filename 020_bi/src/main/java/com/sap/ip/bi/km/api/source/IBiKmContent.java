/*
 * Document content seen as a stream with length, type and encoding, plus a close call and the
 * wrapped object.
 */
package com.sap.ip.bi.km.api.source;

import java.io.InputStream;

public interface IBiKmContent 
{
	InputStream getInputStream();

	long getContentLength();

	String getContentType();

	String getEncoding();

	void close();

	Object getRealContent();
}
