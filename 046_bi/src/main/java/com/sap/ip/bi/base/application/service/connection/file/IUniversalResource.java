/*
 * Named resource with a file name and type whose content is read as bytes or as text; unlike
 * IResource, its read methods declare no ResourceConnectionException.
 */
package com.sap.ip.bi.base.application.service.connection.file;

import java.io.UnsupportedEncodingException;

public interface IUniversalResource {
	
	String getContentAsString(String encoding) throws UnsupportedEncodingException;

	String getContentAsString() throws UnsupportedEncodingException;

	byte[] getContentAsRaw();

	String guessEncoding();

	String getType();

	String getName();

	String getFileName();

}
