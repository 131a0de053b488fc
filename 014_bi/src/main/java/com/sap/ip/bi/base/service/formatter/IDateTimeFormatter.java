/*
 * Converts a timestamp Date to text and back, failing with this package's ParseException.
 */
package com.sap.ip.bi.base.service.formatter;

import java.util.Date;

public interface IDateTimeFormatter extends IFormatter{

	public String format(Date timestamp);
	public Date parse(String dateTimeAsString) throws ParseException;
}
