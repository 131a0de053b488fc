/*
 * Response object carrying an array of labelled data sources. The setter stores the array as given
 * and the getter returns it; toString joins the labels with commas through ArrayToStringProvider.
 */
package com.sap.ip.bi.bics.remote.elements.os;

import com.sap.ip.bi.bics.remote.elements.ArrayToStringProvider;
import com.sap.ip.bi.bics.remote.elements.WsLabel;
import com.sap.ip.bi.bics.remote.elements.WsResponse;

public class WsDataSources extends WsResponse {
	

    private WsLabel[] dataSources;
    
    
    /**
     * @return the dataSources
     */
    public WsLabel[] getDataSources() {
        return dataSources;
    }

    /**
     * @param dataSources the dataSources to set
     */
    public void setDataSources(WsLabel[] dataSources) {
        this.dataSources = dataSources;
    }
       
    
    
   
    
    @Override
    public String toString() {
        return "WsDataSources: dataSources=" + ArrayToStringProvider.arrayToString(dataSources, ",");
    }

}
