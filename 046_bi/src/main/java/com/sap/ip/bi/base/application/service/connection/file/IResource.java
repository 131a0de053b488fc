/*
 * Read access to one named, typed resource whose content comes back as raw bytes or as text,
 * decoded with a given or a guessed encoding; each read may fail with ResourceConnectionException.
 */
package com.sap.ip.bi.base.application.service.connection.file;

import java.io.UnsupportedEncodingException;

public interface IResource {

	String getResourceName();

	String getType();

	String getContentAsString(String encoding) throws ResourceConnectionException, UnsupportedEncodingException;

	String getContentAsString() throws ResourceConnectionException, UnsupportedEncodingException;

	byte[] getContentAsRaw() throws ResourceConnectionException;

	String guessEncoding() throws ResourceConnectionException;

}
