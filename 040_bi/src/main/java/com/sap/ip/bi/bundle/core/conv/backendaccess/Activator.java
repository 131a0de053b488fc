/*
 * Bundle activator identified by a fixed key; running it as a program prints its version
 * information using the given arguments.
 */
package com.sap.ip.bi.bundle.core.conv.backendaccess;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase  {

    private static final String KEY = "com.sap.ip.bi.bundle.core.conv.backendaccess";


    public String getKey() {
        return KEY;
    }
    
    public static void main(String[] args) {
        printVersion(new com.sap.ip.bi.bundle.core.conv.backendaccess.Activator(), args);
    }    
}
