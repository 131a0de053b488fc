/*
 * Gives access to four optional bridges; each get method is paired with a supports flag telling
 * whether that bridge is available.
 */
package com.sap.ip.bi.bics.remote.bridges;

public interface IBicsRemoteBridges
{
    boolean                 supportsRuntimeBridge();

    IBicsRemoteRuntimeBridge getRuntimeBridge();
    
    boolean                 supportsXlsBridge();

    IBicsRemoteXlsBridge    getXlsBridge();
    
    boolean                 supportsUmBridge();
    
    IBicsRemoteUmBridge     getUmBridge();
    
    boolean                 supportsServerBridge();
    
    IBicsRemoteServerBridge getServerBridge();
}
