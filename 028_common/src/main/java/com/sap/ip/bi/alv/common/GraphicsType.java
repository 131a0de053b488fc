package com.sap.ip.bi.alv.common;

/**
 * Graphics types offered by ALV graphics menu
 * 
 */
public enum GraphicsType {

	IGS("IGS"),
	Flash("FlashIsland");

    /**
     * Fixed per constant; getDescription returns it unchanged, so Flash yields "FlashIsland", not
     * its constant name.
     */
    private final String description;

    private GraphicsType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
