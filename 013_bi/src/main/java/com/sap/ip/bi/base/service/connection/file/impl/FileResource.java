/*
 * Represents one regular file found by FileConnection; it reads the whole file on first request
 * and keeps the bytes for later calls.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.util.FileUtils;

import java.io.File;
import java.io.IOException;

class FileResource extends ResourceBase
{

    private final File file;

    private byte[] rawContent;

    public FileResource(String name, File file)
    {
        super(name);
        this.file = file;
    }

    public byte[] getContentAsRaw() throws ResourceConnectionException
    {
        if (rawContent == null)
        {
            try
            {
                rawContent = FileUtils.readFile(file);
            }
            catch (IOException e)
            {
                // The error carries only the last element of the file's name, not its full path.
                String fileName = getFileName();
                throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.READ_ERROR, new Object[]
                    { fileName }, e);
            }
        }
        return rawContent;
    }

    /**
     * This name feeds ResourceBase.getType, so the type is the text after the last dot of the file
     * name.
     */
    @Override
    protected String getFileName()
    {
        return file.getName();
    }

}
