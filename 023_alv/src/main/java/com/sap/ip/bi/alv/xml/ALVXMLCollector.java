package com.sap.ip.bi.alv.xml;

public abstract class ALVXMLCollector
{
	public static final String DEFAULT_NS = "http://www.sap.com/ALV/2.5";
	
	//separators of values formatted with the German locale: "1.000,00".
	//UI can use other ones, in those cases conversion must take place
    public static final char mThSep = '.';
    /**
     * Numeric cells replace mDecSep with mThSep, so "1234,5" becomes "1234.5".
     */
    public static final char mDecSep = ',';
}
