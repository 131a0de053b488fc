/*
 * Displays one measure as a default-sized label row of a dimension.
 */
package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GLabel;

public class GMeasure extends GLabel {

    /** 
     * Standard-Konstruktor.
     */
    public GMeasure(String description){
        super(description);
    }
}
