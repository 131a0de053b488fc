package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GListFooter;

/**
 * This is a container to hold a GDimension footer
 */
public class GDimensionFooter extends GListFooter{
    
    /** 
     * Standard-Konstruktor.
     */
    public GDimensionFooter(String text){
    	super(text);
    	// Replaces the 134.0 by 16.0 label default with 200.0 by 15.0.
    	getSize().setLocation(200.0, 15.0);
    }

}
