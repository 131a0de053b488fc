package com.sap.ip.bi.base.service.formatter;

/**
 * an instance of this class is thrown if Formatter/Parser components cannot serialize or generate a number, datetime or anything out of a String
 */
public class ParseException extends Exception {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible class
     * changes.
     */
    private static final long serialVersionUID = -5038290226872121007L;

    public ParseException() {
        super();
    }

    public ParseException(String custom) {
        super(custom);
    }

}
