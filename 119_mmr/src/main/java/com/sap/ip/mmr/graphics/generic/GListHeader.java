package com.sap.ip.mmr.graphics.generic;

/**
 * This is a container to hold a GList header
 */
public class GListHeader extends GLabel{
    
    /** 
     * Standard-Konstruktor.
     */
    public GListHeader(String text){
    	super(text);
    	// Sets the same defaults the GLabel constructor already applied.
    	getSize().setLocation(GLabel.WIDTH_DEFAULT,GLabel.HEIGHT_DEFAULT);

    }

}
