/*
 * Fixed set of client kinds a document can be exported to, each a Constant built from its name
 * string.
 */
package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Represents the different types of clients a document can be exported to.
 */
public class GenericClientType extends Constant {

    public static final GenericClientType GENERIC = new GenericClientType("Generic");

    public static final GenericClientType HTML = new GenericClientType("Html");

    public static final GenericClientType PDF = new GenericClientType("PDF");

    public static final GenericClientType POSTSCRIPT = new GenericClientType("POSTSCRIPT");

    public static final GenericClientType PCL = new GenericClientType("PCL");

    public static final GenericClientType EXCEL = new GenericClientType("Excel");

    /**
     * A kind separate from EXCEL, with its own name Excel2000.
     */
    public static final GenericClientType EXCEL_2000 = new GenericClientType("Excel2000");

    public static final GenericClientType CSV = new GenericClientType("CSV");

    /**
     * Protected, so new kinds can come only from this class, its package or subclasses. The name
     * is passed to Constant unchanged.
     */
    protected GenericClientType (String name) {
        super(name);
    }

}
