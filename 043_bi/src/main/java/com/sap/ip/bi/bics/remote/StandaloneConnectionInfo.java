package com.sap.ip.bi.bics.remote;

import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;

/**
 * ConnectionInfo which can also handle Landscape objects.
 *
 */
public class StandaloneConnectionInfo extends WsConnectionInfoStateless {
    /**
     * Landscape object 
     */
    private IConnectorLandscape landscape;
    /**
     * Default constructor
     */
    public StandaloneConnectionInfo() {
        // The landscape starts as null until setLandscape is called.
        super();
    }

    /**
     * Returns the landscape            
     * 
     * @return landscape descriptor
     */
    public IConnectorLandscape getLandscape() {
        // Returns null if no landscape has been set.
        return landscape;
    }

    /**
     * Sets the landscape object 
     * 
     * @param landscape descriptor
     */
    public void setLandscape(IConnectorLandscape landscape) {
        // Stored as passed; passing null clears the landscape.
        this.landscape = landscape;
    }
}
