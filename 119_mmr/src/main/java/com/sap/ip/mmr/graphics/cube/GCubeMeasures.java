package com.sap.ip.mmr.graphics.cube;

/**
 * Diese Klasse haelt alle Daten der Masse.
 */
public class GCubeMeasures extends GDimension{
    
    
    /**
     * A GDimension, so it is sized and laid out like one.
     */
    public GCubeMeasures() {
    	super();
    }

}
