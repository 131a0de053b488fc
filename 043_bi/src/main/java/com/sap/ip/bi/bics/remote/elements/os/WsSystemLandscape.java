/*
 * Response object carrying the system aliases as an array of labels, stored and returned by
 * reference through the accessor pair.
 */
package com.sap.ip.bi.bics.remote.elements.os;

import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsLabel;
import com.sap.ip.bi.bics.remote.elements.WsResponse;

public class WsSystemLandscape extends WsResponse {
	

    private WsLabel[] systemAliases;
    
    /**
     * @return the systemAliases
     */
    public WsLabel[] getSystemAliases() {
        return systemAliases;
    }

    /**
     * @param systemAliases the systemAliases to set
     */
    public void setSystemAliases(WsLabel[] systemAliases) {
        this.systemAliases = systemAliases;
    }

   
    @Override
    public String toString() {
        // The aliases are joined with commas through ArrayToStringProvider after a fixed class
        // prefix.
        return "WsSystemLandscape: systemAliases=" + ArrayToStringProvider.arrayToString(systemAliases, ",");
    }

}
