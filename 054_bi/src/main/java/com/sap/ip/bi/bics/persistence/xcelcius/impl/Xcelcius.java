/*
 * Holds one loaded xcelcius: header name and text, the raw XLF and SWF byte arrays, text elements,
 * cross references, service description, authority, two mode flags and a timestamp. Everything is
 * fixed at construction except the two byte arrays, which releaseData sets to null.
 */
package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelcius;
import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusAuthority;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**
 * An implementation of IXcelcius for use with the project.
 */
public class Xcelcius implements IXcelcius
{

    private final String name;
    private final String description;

    /**
     * Left non-final so releaseData can null them; getXlf and getSWF need them set, because
     * wrapping a null array in ByteArrayInputStream throws NullPointerException.
     */
    private byte[] xlfData;
    private byte[] swfData;

    private final ISystemServiceDescription serviceDescription;
    private final List textElements;
    private final List xref;
    /**
     * Null when the loader was not asked to retrieve authority.
     */
    private final IXcelciusAuthority authority;
    /**
     * Hold IXcelcius constants: -1 for undefined, 0 for enabled or on, 1 for disabled or off.
     */
    private final int initialBexValuesMode;
    private final int swfCachingMode;

    private final Date timestamp;

    /**
     * Xcelcius is a basic datacontainer.
     */
    public Xcelcius(Date timestamp, String name, String description, byte[] xlfData,
                    byte[] swfData, List textElements, List xref,
                    ISystemServiceDescription serviceDescription, IXcelciusAuthority authority,
                    int initialBexValues, int swfCachingMode)
    {
        super();
        this.name = name;
        this.description = description;
        this.xref = xref;
        this.xlfData = xlfData;
        this.swfData = swfData;
        this.textElements = textElements;
        this.serviceDescription = serviceDescription;
        this.authority = authority;
        this.timestamp = timestamp;
        this.initialBexValuesMode = initialBexValues;
        this.swfCachingMode = swfCachingMode;
    }

    /**
     *
     * @return the name of the xcelcius
     */
    public String getName()
    {
        return name;
    }

    /**
     *
     * @return an inputstream of the swf data
     */
    public InputStream getSWF()
    {
        // Each call builds a fresh stream starting at position 0 over the same array, so callers
        // can read the data repeatedly until releaseData is called.
        return new ByteArrayInputStream(swfData);
    }

    public byte[] getSWFBytes()
    {
        // Returns the held array itself, so writes into it change what later getSWF streams
        // deliver.
        return swfData;
    }

    public ISystemServiceDescription getServiceDescription()
    {
        return serviceDescription;
    }

    public String getText()
    {
        return description;
    }

    public List getTextElements()
    {
        return textElements;
    }

    public List getXref()
    {
        return xref;
    }

    /**
     *
     * @return an inputstream of the xlf data
     */
    public InputStream getXlf()
    {
        return new ByteArrayInputStream(xlfData);
    }

    public byte[] getXlfBytes()
    {
        // As with getSWFBytes, the array is shared with the caller rather than copied.
        return xlfData;
    }

    public IXcelciusAuthority getAuthority()
    {
        return this.authority;
    }


    public int getInitialBexValuesMode()
    {
        return initialBexValuesMode;
    }

    public int getSwfCachingMode()
    {
        return swfCachingMode;
    }

    /**
     *
     * @return the date of the last modification
     */
    public Date getLastModified()
    {
        return timestamp;
    }

    public void releaseData()
    {
        // After this the byte getters return null and the stream getters throw, while all other
        // fields stay readable.
        xlfData = null;
        swfData = null;
    }
}
