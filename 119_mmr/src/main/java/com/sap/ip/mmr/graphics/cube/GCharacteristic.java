/*
 * Labels a characteristic by its text and links it back to the GDimension that holds it as a row.
 */
package com.sap.ip.mmr.graphics.cube;

import com.sap.ip.mmr.graphics.generic.GLabel;

/**
 * Diese Klasse haelt alle Daten eines Merkmals. 
 */
public class GCharacteristic extends GLabel{
    
	/**
	 * Set by GDimension.addCharacteristic; while null, GCube.addCharacteristic returns null and
	 * places nothing.
	 */
	private GDimension gDimension;                                              
    
    /** 
     * Standard-Konstruktor.
     */
    public GCharacteristic(String name)
    {
    	super( name);
    }
    
    public GDimension getGDimension()
	{
		return gDimension;
	}

	public void setGDimension(GDimension dimension)
	{
		gDimension = dimension;
	}

}
