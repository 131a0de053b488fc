package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * Identifies the client type of a client that is connected to the server. 
 * It is used for the layout of delivered documents.  
 *
 */  
public class GenericClientType extends Constant {
        
    public static final GenericClientType GENERIC = new GenericClientType("GENERIC");
    public static final GenericClientType HTML = new GenericClientType("HTML");
    public static final GenericClientType PDF = new GenericClientType("PDF");
    public static final GenericClientType POSTSCRIPT = new GenericClientType("POSTSCRIPT");
    public static final GenericClientType PCL = new GenericClientType("PCL");
    public static final GenericClientType EXCEL = new GenericClientType("EXCEL");
    public static final GenericClientType EXCEL_2000 = new GenericClientType("EXCEL_2000");
    public static final GenericClientType CSV = new GenericClientType("CSV");

    /**
     * Protected, unlike the sibling constant classes, so subclasses can add client types beyond
     * the eight listed.
     */
    protected GenericClientType(String constant) {
        super(constant);
    }
}
