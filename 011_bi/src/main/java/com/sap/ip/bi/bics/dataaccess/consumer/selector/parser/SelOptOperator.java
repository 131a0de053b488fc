/*
 * Fixed set of operator constants for selection tables; each instance passes its code to Constant
 * and keeps a display symbol that toString returns.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.parser;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Constants which can be used for creating SelectionTables (ISelOptTable).
 */
public final class SelOptOperator extends Constant {

    /**
     * Private, so the eleven static fields below are the only instances.
     */
    private SelOptOperator(String iOperator, String iDisplayString) {
        super(iOperator);
        pDisplayString = iDisplayString;
    }


    String pDisplayString;

    public static final SelOptOperator EQ = new SelOptOperator("EQ", "");

    public static final SelOptOperator NE = new SelOptOperator("NE", "<>");

    public static final SelOptOperator BT = new SelOptOperator("BT", "");

    public static final SelOptOperator NB = new SelOptOperator("NB", "");

    public static final SelOptOperator CP = new SelOptOperator("CP", "");

    public static final SelOptOperator NP = new SelOptOperator("NP", "<>");

    public static final SelOptOperator LT = new SelOptOperator("LT", "<");

    public static final SelOptOperator LE = new SelOptOperator("LE", "<=");

    public static final SelOptOperator GT = new SelOptOperator("GT", ">");

    public static final SelOptOperator GE = new SelOptOperator("GE", ">=");

    public static final SelOptOperator ND = new SelOptOperator("ND", "+");
    


    /**
     * Returns the display symbol, not the code: EQ, BT, NB and CP give an empty string, while NE
     * and NP both give "<>".
     */
    @Override
    public String toString() {
        return pDisplayString;
    }
}
