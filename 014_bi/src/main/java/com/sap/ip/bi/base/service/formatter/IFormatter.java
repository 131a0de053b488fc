package com.sap.ip.bi.base.service.formatter;

/**
 * Common parse/format functionality for values delivered as Strings.
 */
public interface IFormatter {

	String formatObject(Object arg);
	
    /**
     * Throws this package's own ParseException, not java.text.ParseException, so imports must
     * match.
     */
    public Object parseObject(String source) throws ParseException;
}
