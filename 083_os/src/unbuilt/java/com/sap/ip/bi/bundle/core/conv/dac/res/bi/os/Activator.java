/*
 * Gives the inherited ActivatorBase behavior a fixed key through getKey, and offers a main entry
 * that passes a new instance and the command-line arguments to printVersion.
 */
package com.sap.ip.bi.bundle.core.conv.dac.res.bi.os;

import com.sap.ip.bi.base.bundle.impl.ActivatorBase;

public class Activator extends ActivatorBase
{

    /**
     * The key equals this class's own package name.
     */
    private static final String KEY = "com.sap.ip.bi.bundle.core.conv.dac.res.bi.os";

    /**
     * constructor
     */
    public Activator()
    {
        super();
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.bundle.impl.ActivatorBase#getKey()
     */
    @Override
    public String getKey()
    {
        return KEY;
    }

    /**
     * main method
     * 
     * @param args
     */
    public static void main(String[] args)
    {
        printVersion(new Activator(), args);
    }

}
