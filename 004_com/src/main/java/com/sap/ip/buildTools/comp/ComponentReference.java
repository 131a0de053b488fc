package com.sap.ip.buildTools.comp;

/**
    A ComponentReference represents a string key and a component.
 */
public class ComponentReference {
    protected String comp;
    /**
     * Stays null until setOrigin is called; the constructor only records the string key.
     */
    protected ComponentManifest origin;
    public ComponentReference(String comp) {
	this.comp = comp;
    }
    
    public String getComponent() {
	return comp;
    }

    public void setOrigin(ComponentManifest origin) {
	this.origin = origin;
    }

    public ComponentManifest getOrigin() {
	return origin;
    }
    
}
