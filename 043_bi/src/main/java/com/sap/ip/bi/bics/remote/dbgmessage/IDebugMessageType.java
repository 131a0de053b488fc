/*
 * Int codes 0 to 3 for message severities; DebugMessageType.get maps each code back to its named
 * instance.
 */
package com.sap.ip.bi.bics.remote.dbgmessage;

public interface IDebugMessageType
{
    // Determine type === defined two places!  
    public final static int INFO      = 0;
    public final static int WARNING   = 1;
    public final static int ERROR     = 2;
    public final static int EXCEPTION = 3;

}
