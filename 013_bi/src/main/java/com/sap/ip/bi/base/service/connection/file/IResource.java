package com.sap.ip.bi.base.service.connection.file;

import java.io.UnsupportedEncodingException;

/**
 * A Codepage resource. Codepage resources provide access to a named set of data, stored on a
 * particular server in a particular way. E.g. a Codepage resource might be a file on the local file
 * system, or a table in a database.
 */
public interface IResource {

    /**
     * @return The resource name. Name is relative to the folder of the resource connection
     */
    public String getResourceName();

    /**
     * Returns the type of the resource. Type is a kind of suffix or extension to open different
     * functionality provided for one resource type.
     * 
     * @return resource type, can be null
     */
    public String getType();

    /**
     * @return Get the resource content as string with encoding either implicitly determined or
     *         explicitly specified
     * @throws ResourceConnectionException
     *             a resource connection exception in case of problems with the resource
     * @throws UnsupportedEncodingException
     *             in case the encoding is not feasible
     */
    public String getContentAsString(String encoding) throws ResourceConnectionException,
            UnsupportedEncodingException;

    /**
     * @return Get the resource content as string with encoding either implicitly determined or
     *         explicitly specified
     * @throws ResourceConnectionException
     *             a resource connection exception in case of problems with the resource
     * @throws UnsupportedEncodingException
     *             in case the encoding is not feasible
     */
    public String getContentAsString() throws ResourceConnectionException, UnsupportedEncodingException;

    /**
     * @return The content of the resource as raw bytes
     * @throws ResourceConnectionException
     *             a resource connection exception in case of problems with the resource
     */
    public byte[] getContentAsRaw() throws ResourceConnectionException;

    /**
     * Retrieves the guessed encoding of a resource. This method should try to get the encoding as
     * good as possible. If the encoding cannot be detected the returned value will be the standard
     * encoding, which for programs is "ISO-8859-1".
     * 
     * @return The encoding of the resource or the standard encoding if the encoding cannot be read
     *         from the resource
     * @throws ResourceConnectionException
     *             a resource connection exception in case of problems with the resource
     */
    public String guessEncoding() throws ResourceConnectionException;
}
