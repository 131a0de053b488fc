package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GListHeader;

/**
 * This is a container to hold a GDimension header
 */
public class GDimensionHeader extends GListHeader{
    
    /** 
     * Standard-Konstruktor.
     */
    public GDimensionHeader(String text){
    	super(text);
    	// Replaces the 134.0 by 16.0 label default with 200.0 by 15.0.
    	getSize().setLocation(200.0, 15.0);
    }

}
