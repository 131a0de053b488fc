/*
 * Gives resources a shared layer for string content, type and encoding over the raw bytes and file
 * name that each subclass supplies through getContentAsRaw and getFileName.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.IResource;
import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;

import java.io.UnsupportedEncodingException;

abstract class ResourceBase implements IResource
{
    private final String m_name;
    
    private String type, stringContent;

    public ResourceBase(String name)
    {
        m_name = name;
    }

    public final String getResourceName()
    {
        return m_name;
    }

    public String getContentAsString(String encoding) throws ResourceConnectionException, UnsupportedEncodingException
    {
    	if (stringContent == null) {
    		byte[] content = getContentAsRaw();

    		stringContent = new String(content, encoding);
    	}

    	return stringContent;
    }

    public String getContentAsString() throws ResourceConnectionException, UnsupportedEncodingException
    {
        // The variant without arguments reads the raw bytes once to guess the charset, then
        // decodes them with it.
        String encoding = guessEncoding();

        return getContentAsString(encoding);
    }

    public String getType()
    {
    	// The type is worked out once from the file name and kept; a null name returns null
    	// without being stored.
    	if (type == null) {
    		String name = getFileName();

    		if (name == null)
    			return null;

    		// For example archive.tar.gz gives gz, and README, which has no dot, gives null.
    		int index = name.lastIndexOf('.');

    		if (index == -1)
    			return null;

    		type = name.substring(index + 1);
    	} 

    	return type;
    }

    protected abstract String getFileName();

    public String guessEncoding() throws ResourceConnectionException
    {
        // try to interprete the BOM
    	final byte[] content = getContentAsRaw();

    	// Only the three-byte UTF-8 byte order mark is recognised; content without it, empty
    	// content included, is taken as ISO-8859-1.
    	if (	content.length >= 3 &&
    			content[0] == (byte) 0xef &&
    			content[1] == (byte) 0xbb &&
    			content[2] == (byte) 0xbf
    	) 
    		return "UTF-8";

        return "ISO-8859-1";
    }
}
