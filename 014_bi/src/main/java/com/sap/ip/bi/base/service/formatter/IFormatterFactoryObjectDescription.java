/*
 * Declares paired setters and getters for a locale, a time zone, date, date-time and time masks,
 * and decimal and grouping symbols. In FormatterFactoryObjectDescription each setter stores its
 * value in a field that the matching getter returns. Until they are set, the masks, locale and
 * time zone read as null and the two symbols read as the zero char.
 */
package com.sap.ip.bi.base.service.formatter;

import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

import java.util.Locale;
import java.util.TimeZone;

public interface IFormatterFactoryObjectDescription extends IObjectDescription {

	public void setLocale(Locale locale);
	
	public Locale getLocale();
	
	public void setTimeZone(TimeZone timeZone);
	
	public TimeZone getTimeZone();	
	
	public void setDateFormatMask(String dateFormatMask);
	
	public String getDateFormatMask();
	
	public void setDateTimeFormatMask(String datetimeFormatMask);
	
	public String getDateTimeFormatMask();
	
	public void setTimeFormatMask(String timeFormatMask); 
	
	public String getTimeFormatMask();
	
	public void setNumberDecimalSymbol(char c);
	
	public char getNumberDecimalSymbol();
	
	public void setNumberGroupingSymbol(char c);
	
	public char getNumberGroupingSymbol();	
}
