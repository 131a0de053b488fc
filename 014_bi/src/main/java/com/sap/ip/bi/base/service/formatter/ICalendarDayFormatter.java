/*
 * Converts between Date values and text; parse failures raise this package's ParseException.
 */
package com.sap.ip.bi.base.service.formatter;

import java.util.Date;

public interface ICalendarDayFormatter extends IFormatter{

	public String format(Date date);
	
	public Date parse(String dateAsString) throws ParseException;
}
