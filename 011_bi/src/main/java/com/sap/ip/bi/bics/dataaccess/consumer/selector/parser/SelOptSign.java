package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Constant values which can be used while building SelectionTables.
 */
public class SelOptSign extends Constant {

    /**
     * The constructor is private, so INCLUDING ("I") and EXCLUDING ("E") are the only instances.
     */
    private SelOptSign(String iSign) {
        super(iSign);
    }

    public static final SelOptSign INCLUDING = new SelOptSign("I");

    public static final SelOptSign EXCLUDING = new SelOptSign("E");
}
