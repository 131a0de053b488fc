package com.sap.ip.mmr.graphics.generic;

/**
 * This is a container to hold a GList footer
 */
public class GListFooter extends GLabel{
    
    /** 
     * Standard-Konstruktor.
     */
    public GListFooter(String text){
    	super(text);
    	// Sets the same defaults the GLabel constructor already applied.
    	getSize().setLocation(GLabel.WIDTH_DEFAULT,GLabel.HEIGHT_DEFAULT);

    }

}
