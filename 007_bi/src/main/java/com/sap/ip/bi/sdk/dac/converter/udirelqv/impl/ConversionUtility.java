package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.variables.samples.Variable;

import java.sql.Date;
import java.sql.Time;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Contains conversion methods from strings to native object types.
 */
public class ConversionUtility
{

	
	/**
	 * Formats a string into a Time instance. No exceptions are thrown.
	 * The given string is interpreted to be a Timestamp in default Java (GMT)
	 * or application (interval based) format.
	 *
	 * @param value Value to be formatted into Time instance.
	 * @param application application context
	 * @return a Time instance in GMT or null if the value could not be recognized.
	 */
	public static Time getGmtTime(String value, IApplication application)
	{
		//  try to get recognize the value without throwing a ParseException
		try
		{
			// A ParseException from the fallback parser becomes null. A null value is not turned
			// into null, because the fallback's toString call throws NullPointerException.
			return parseGmtTime(value, application); //  make a not affected Time
		}
		catch (ParseException e)
		{
		}

		return null;
	}


	/**
	 * Formats a string into a Date instance. No exceptions are thrown.
	 * The given string is interpreted to be a Date in default Java (GMT)
	 * or application (interval based) format.
	 *
	 * @param value Value to be formatted into Date instance.
	 * @param application application context
	 * @return a Date instance in GMT or null if the value could not be recognized.
	 */
	public static Date getGmtDate(String value, IApplication application)
	{
		//  try to get recognize the value without throwing a ParseException
		try
		{
			return parseGmtDate(value, application); //  make a not affected Date
		}
		catch (ParseException e)
		{
		}

		return null;
	}


	/**
	 * Convert a String to native value in GMT time zone (which allows storing it unchanged in database).
	 * Input value may have form as in Java specification or in application specification
	 * (according to locale).
	 *
	 * @param value
	 *            Value to be formatted into a Time instance
	 * @param application application context
	 * @return a Time instance in GMT
	 */
	public static java.sql.Time parseGmtTime(Object value, IApplication application) throws ParseException
	{
		java.util.Date timeObject;
		// A Date is used as given. Any other value is parsed from its toString(), first with the
		// application's time span formatter and then with the JVM default-locale time format.
		if (value instanceof java.util.Date)
		{
			//  it is date any way
			timeObject = (java.util.Date) value;
		}
		else
		{
			// it is string
			try
			{
				//  try to interpret as application Date
				timeObject = new java.util.Date(application.getTimeSpanFormatter().parse(value.toString()));
			}
			catch (Exception e)
			{
				//  now try to treat is as native java date
				Format formatter = DateFormat.getTimeInstance();
				// Any failure of the application formatter is discarded. Only this fallback's
				// ParseException reaches the caller.
				timeObject = (java.util.Date) formatter.parseObject(value.toString());
			}
		}
		//  create Time not affected by applications timezone
		Calendar gmtCal = getCalendarGMT();
		// Only hour, minute and second are read, in GMT. The Time constructor then builds them for
		// 1970-01-01 in the JVM default zone, so 14:30:00 GMT becomes a Time that prints 14:30:00
		// locally.
		gmtCal.setTime(timeObject);
		
		java.sql.Time gmtTime = new Time(gmtCal.get(Calendar.HOUR_OF_DAY), 
        								 gmtCal.get(Calendar.MINUTE), 
        								 gmtCal.get(Calendar.SECOND));
		
		return gmtTime;
	}

	
	/**
	 * Convert a String to native value in GMT time zone (which allows storing it unchanged in database).
	 * Input value may have form as in Java specification or in application specification
	 * (according to locale).
	 *
	 * @param value
	 *            Value to be formatted into a Date instance
	 * @param application application context
	 * @return a Date instance in GMT
	 */
	public static java.sql.Date parseGmtDate(Object value, IApplication application) throws ParseException
	{
		java.util.Date dateObject;
		if (value instanceof java.util.Date)
		{
			//  it is date any way
			dateObject = (java.util.Date) value;
		}
		else
		{
			// it is string
			try
			{
				//  try to interpret as application Date
				dateObject = application.getCalendarDayFormatter().parse(value.toString());
			}
			catch (Exception e)
			{
				//  now try to treat is as native java date
				Format formatter = DateFormat.getDateInstance();
				dateObject = (java.util.Date) formatter.parseObject(value.toString());
			}
		}
		
		//  create Date not affected by applications timezone
		Calendar gmtCal = getCalendarGMT();
		gmtCal.setTime(dateObject);
		// Date's year argument counts from 1900, and its month is zero-based like Calendar.MONTH.
		// For example, GMT day 5 of March in year Y becomes Date(Y-1900, 2, 5) at local midnight.
		java.sql.Date gmtDate = new Date(gmtCal.get(Calendar.YEAR)-1900, 
        								 gmtCal.get(Calendar.MONTH), 
        								 gmtCal.get(Calendar.DAY_OF_MONTH));
		
		return gmtDate;
	}

	
	/**
	 * Convert a String to a number taking into account different formats.
	 * Input value may have form as in Java specification or in application specification
	 * (according to locale).
	 *
	 * @param value
	 *            Value to be converted into a number
	 * @param application application context
	 * @return the parsed number
	 */
	public static Object parseNumber(Object value, IApplication application) throws ParseException
	{
		// The application formatter yields a Double. The fallback returns whatever NumberFormat
		// produces (typically Long or Double) or throws ParseException, hence the Object return
		// type.
		try
		{
			//  try to interpret as application number format
			return new Double(application.getNumberFormatter().parseDouble(value.toString()));
		}
		catch (Exception e)
		{
			//  now try to treat is as native number format
			return NumberFormat.getInstance().parseObject(value.toString());
		}
	}

	
	/**
	 * Logs a parsing error message into application message manager.
	 * 
	 * @param value The value which could not be parsed.
	 * @param variableName The variables name
	 * @param application application context
	 */
	public static void logParsingErrorMessage(Object value, String variableName, IApplication application)
	{
		((IMessageManagerBase) application.getMessageManager()).addMessage(Level.ERROR,
													 Variable.class, 
								                     "InvalidVariableValueFormat", 
													 new Object[] {value.toString(), variableName});
	}
	
	
	/**
	 * Returns a calendar instance for GMT time zone.
	 * @return a calendar instance for GMT time zone.
	 */
	private static Calendar getCalendarGMT()
	{
		//  create Date not affected by applications timezone
		if (tzGMT == null)
		{
			// Concurrent first calls may each look up the zone, and the last assignment is kept.
			tzGMT = TimeZone.getTimeZone("GMT");
		}
		
		// A new Calendar is created on every call because callers mutate it with setTime.
		return Calendar.getInstance(tzGMT);
	}
	
	
	//  save GMT time zone for speed
	private static TimeZone tzGMT;	
}
