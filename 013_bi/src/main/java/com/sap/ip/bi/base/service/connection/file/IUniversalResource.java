/*
 * Declares a resource view that gives content as bytes or a string, an encoding guess, a type, a
 * name and a file name, and declares no ResourceConnectionException.
 */
package com.sap.ip.bi.base.service.connection.file;

import java.io.UnsupportedEncodingException;

public interface IUniversalResource {

	public abstract String getContentAsString(String encoding)
			throws UnsupportedEncodingException;

	public abstract String getContentAsString() throws UnsupportedEncodingException;

	public abstract byte[] getContentAsRaw();

	public abstract String guessEncoding();

	public String getType();

	public String getName();

	public abstract String getFileName();
}
