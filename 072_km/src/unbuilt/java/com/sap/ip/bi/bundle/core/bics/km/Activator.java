/*
 * Supplies a fixed bundle key to the inherited activator logic, and lets the class run standalone
 * by handing a new instance to printVersion.
 */
package com.sap.ip.bi.bundle.core.bics.km;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

/**
 * Bundle activator
 */
public class Activator extends ActivatorBase {
    
    /**
     * Returned unchanged by getKey; it matches this package's name.
     */
    private static final String KEY="com.sap.ip.bi.bundle.core.bics.km";
    
    @Override
    public String getKey() {
        return KEY;
    }
    
    /**
     * Executable
     * @param args arguments
     */
    public static void main (String [] args) {
        printVersion(new Activator(), args);  
    }
}
