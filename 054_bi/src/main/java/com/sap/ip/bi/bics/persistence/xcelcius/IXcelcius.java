package com.sap.ip.bi.bics.persistence.xcelcius;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

/**
 * Provides access to the details of an xcelcius object in the persistence.
 * Optional fields (e.g. SWF data and the Flipped XLF could be of type Object and have different forms.
 * At the moment they are only InputStreams
 */
public interface IXcelcius
{
    /**
     * The three modes map to the header flag INIT_BEX_VALUES on load and save. UNDEFINED means the
     * flag is left unset, ENABLED means true and DISABLED means false.
     */
    public final static int MODE_INITIAL_BEX_VALUES_UNDEFINED=-1;       // Use default settings
    public final static int MODE_INITIAL_BEX_VALUES_ENABLED=0;          // Fetch initial BEX values
    public final static int MODE_INITIAL_BEX_VALUES_DISABLED=1;         // Do not fetch initial BEX values

    /**
     * Same mapping for the header flag SWF_CACHE_ALLOW: UNDEFINED leaves it unset, ON is true, OFF
     * is false.
     */
    public final static int SWF_CACHING_UNDEFINED=-1;       // Use default settings
    public final static int SWF_CACHING_ON=0;          // Allow SWF caching
    public final static int SWF_CACHING_OFF=1;         // Do not allow SWF caching

    public String getName();
    public String getText();

    public InputStream getXlf();
    public byte[] getXlfBytes();
    public InputStream getSWF();
    public byte[] getSWFBytes();

    public List getTextElements();
    public List getXref();

    public ISystemServiceDescription getServiceDescription();

    public IXcelciusAuthority getAuthority();

    public int getInitialBexValuesMode();
    public int getSwfCachingMode();

    public Date getLastModified();
    /**
     * In Xcelcius this drops the XLF and SWF bytes. After it the byte getters return null and the
     * stream getters must not be called.
     */
    public void releaseData();
}
