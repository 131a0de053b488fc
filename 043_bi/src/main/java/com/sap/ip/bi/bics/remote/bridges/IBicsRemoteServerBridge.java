/*
 * Exposes information about the current incoming request through one getter.
 */
package com.sap.ip.bi.bics.remote.bridges;

import com.sap.ip.bi.bics.remote.info.IBicsRemoteRequestInfo;

public interface IBicsRemoteServerBridge
{

    public IBicsRemoteRequestInfo getRequestInfo();

}
