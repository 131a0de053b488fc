/*
 * Converts a duration in milliseconds to text and parses it back.
 */
package com.sap.ip.bi.base.service.formatter;

public interface ITimeSpanFormatter extends IFormatter {

	public String format(long millis);
	
	public long parse(String timeSpan) throws ParseException;
}
