/*
 * String constants shared by the Web Console pages as session or request keys and values: filter
 * visibility flags, the target index name and markers telling whether a search form, a result form
 * or the old mode made the call.
 */
package com.sap.ip.me.webconsole;

/**
 * Constants shared by the pages of the Web Console.
 */
public class WebConsole {

    public static final String USE_NEW_FILTER = "USE_NEW_FILTER";
    public static final String FILTER_IS_VISIBLE = "FILTER_IS_VISIBILE";
    public static final String TRUE = "TRUE";
    public static final String FILTER_VISIBLE = "FILTER_VISIBLE";

    public static final String TARGET = "targetIndex";

    public static final String FILTER = "FILTER";
    public static final String CALLED_FLAG = "CALLED_FLAG";
    public static final String CALLED_BY_SEARCHFORM = "SEARCHFORM";
    public static final String CALLED_BY_RESULTFORM = "RESULTFORM";
    public static final String CALLED_OLD_MODE = "OLD";

}
