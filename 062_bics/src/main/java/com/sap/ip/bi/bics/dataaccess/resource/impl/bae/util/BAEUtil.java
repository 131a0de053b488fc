/*
 * Maps numeric SQL type codes to ValueType and rewrites date strings from one SimpleDateFormat
 * pattern to another, optionally shifting them by the default time zone's raw offset.
 * transformDateToJDBC is transformDate with the fixed yyyy-MM-dd output pattern.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util;

import com.sap.ip.bi.base.application.base.ValueType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BAEUtil
{
	public static final String STANDARD_DATE_FORMAT = "yyyy-MM-dd";
	public static final String EXTENDED_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	public static final String STANDARD_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Maps a numeric SQL type code to a ValueType. Unknown codes map to ValueType.STRING.
	 * 
	 * @param sqlValueType
	 *            the numeric type code
	 * @return the matching ValueType
	 */
	public final static ValueType convertSQLTypeToValueType(int sqlValueType)
	{
		ValueType valueType = null;
		// Codes not listed here fall through to STRING, as does 129. For example, 131 gives DOUBLE
		// and 7 gives CALENDAR_DAY.
		switch (sqlValueType)
		{
			case 2:
			case 3:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
				valueType = ValueType.INTEGER;
				break;
			case 4:
			case 5:
			case 14:
			case 131:
				valueType = ValueType.DOUBLE;
				break;
			case 7:
				valueType = ValueType.CALENDAR_DAY;
				break;
			case 11:
				valueType = ValueType.BOOLEAN;
				break;
			case 129:
				valueType = ValueType.STRING;
				break;
			case 133:
			case 134:
			case 135:
				valueType = ValueType.DATE_TIME;
				break;

			default:
				valueType = ValueType.STRING;
		}

		return valueType;
	}

	public static String transformDateToJDBC(String dateString, String fromFormat, boolean doTimeConversion)
	{
		return transformDate(dateString, fromFormat, STANDARD_DATE_FORMAT, doTimeConversion);
	}

	public static String transformDate(String dateString, String fromFormat, String toFormat, boolean doTimeConversion)
	{
		String result = null;
		try
		{
			SimpleDateFormat formatter = new SimpleDateFormat(fromFormat, Locale.US);
			// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
			// over. Such failures reach the catch block, and the method returns null.
			formatter.setLenient(false);

			Date date = formatter.parse(dateString);
			if (date == null)
				return null;

			if (doTimeConversion)
			{
				Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				calendar.setTime(date);
				// Adds the default zone's raw offset, which leaves out daylight saving; with a raw
				// offset of +1 hour, a parsed 10:00 becomes 11:00. The UTC calendar only does the
				// arithmetic.
				calendar.add(Calendar.MILLISECOND, TimeZone.getDefault().getRawOffset());
				date = calendar.getTime();
			}

			// The same formatter, still with Locale.US and the same time zone, now formats with
			// the target pattern.
			formatter.applyPattern(toFormat);
			result = formatter.format(date);
			if (result == null || result.isEmpty())
				result = null;
		}
		catch (Exception e)
		{
			// Nothing to be done here - return null
		}

		return result;
	}
}
