package com.sap.ip.bi.bics.dataaccess.resource.impl.file.utilities;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Infers cell value types and checks numbers and dates against the configured separators.
 */
public class FileReaderUtilities
{
	/**
	 * The supported file types for the reader
	 */
	public static final String[] SUPPORTED_FILETYPES =
		{
			".csv",
			".xls" };

	/**
	 * The thousand symbol of the file e.g. "," or "."
	 */
	private final char groupSep;

	/**
	 * The decimal symbol of the file e.g. "." or ","
	 */
	private final char deciSep;

	/**
	 * The date seperator e.g. "/" or "-"
	 */
	private final char dateSep;

	/**
	 * The default decimal symbol
	 */
	public static final char DECIMAL_SEPARATOR = '.';

	/**
	 * The default thousand symbol
	 */
	public static final char GROUP_SEPARATOR = ',';

	/**
	 * The default column separator
	 */
	public static final char SEPARATOR_CHAR = ';';

	/**
	 * The default timezone
	 */
	public static final TimeZone TIMEZONE = TimeZone.getTimeZone("GMT");

	/**
	 * The support date format
	 */
	public static final SimpleDateFormat supportedDateFormat = new SimpleDateFormat("MM/dd/yyyy");

	/**
	 * The supported date time format
	 */
	public static final SimpleDateFormat supportedDateTimeFormat1 = new SimpleDateFormat("MM/dd/yyyy/HH/mm/ss");

	/**
	 * The supported date time format
	 */
	public static final SimpleDateFormat supportedDateTimeFormat2 = new SimpleDateFormat("MM/dd/yy/HH/mm/ss");

	/**
	 * The default date separator
	 */
	public static final char DATE_SEPERATOR = '-';

	/**
	 * The currency unit
	 */
	public static final String CURRENCY = " ";

	/**
	 * The argument order (decimal, group, date) differs from the field order.
	 */
	public FileReaderUtilities(
		final char deciSep,
		final char groupSep,
		final char dateSep)
	{
		this.groupSep = groupSep;
		this.deciSep = deciSep;
		this.dateSep = dateSep;
	}

	/**
	 * Calculate the valutype of the content
	 * @param contentstring
	 * 		The actual content as String
	 * @param type
	 * 		The current value type
	 * @return
	 * 		The new value type
	 */
	public ValueType calculateValuetype(final Object contentstring, final ValueType type)
	{
		// Only the empty string counts as a blank cell and keeps the current type. Content must be
		// non-null unless the type is already STRING.
		if ("".equals(contentstring))
		{
			return type;
		}
		else if (type == ValueType.STRING)
		{
			return type;
		}

		ValueType typebuffer;

		// The checks run from most to least specific, and the first match decides. A type other
		// than null or the matching one collapses the column to STRING.
		if (checkDatetime(contentstring.toString()))
		{
			if (type == ValueType.DATE_TIME || type == null)
			{
				typebuffer = ValueType.DATE_TIME;
			}
			else
			{
				typebuffer = ValueType.STRING;
			}
		}
		else
			if (checkTimespan(contentstring.toString()))
			{
				if (type == ValueType.TIMESPAN || type == null)
				{
					typebuffer = ValueType.TIMESPAN;
				}
				else
				{
					typebuffer = ValueType.STRING;
				}
			}
			else
				if (checkDate(contentstring))
				{
					if (type == ValueType.CALENDAR_DAY || type == null)
					{
						typebuffer = ValueType.CALENDAR_DAY;
					}
					else
					{
						typebuffer = ValueType.STRING;
					}
				}
				else
					if (contentstring.toString().indexOf("%") != -1)
					{
						// Every "%" is removed before the number check, e.g. "12.5%" is checked as
						// "12.5".
						if (checkDouble(StringUtils.replaceInString(contentstring.toString(), "%", "")))
						{
							if (type == ValueType.PERCENT || type == null)
							{
								typebuffer = ValueType.PERCENT;
							}
							else
							{
								typebuffer = ValueType.STRING;
							}
						}
						else
						{
							typebuffer = ValueType.STRING;
						}

					}
					else
						if (type == ValueType.DOUBLE)
						{
							// A DOUBLE column stays DOUBLE for integer-looking cells as well, e.g.
							// "12".
							if (checkDouble(contentstring.toString()))
							{
								if (type == ValueType.DOUBLE || type == null)
								{
									typebuffer = ValueType.DOUBLE;
								}
								else
								{
									typebuffer = ValueType.STRING;
								}
							}
							else
							{
								typebuffer = ValueType.STRING;
							}
						}
						else
						{
							try
							{
								Integer.parseInt(contentstring.toString());
								typebuffer = (type == ValueType.INTEGER || type == null) ? ValueType.INTEGER : ValueType.STRING;
							}
							catch (final Exception e)
							{
								if (checkDouble(contentstring.toString()))
								{
									if (type == ValueType.DOUBLE || type == null)
									{
										typebuffer = ValueType.DOUBLE;
									}
									else
									{
										typebuffer = ValueType.STRING;
									}
								}
								else
								{
									typebuffer = ValueType.STRING;
								}
							}
						}

		return typebuffer;
	}

	/**
	 * Check whether the string is a double or not.
	 * @param s
	 * 		The value to check for double
	 * @return
	 * 		True if the value is a double, false if not
	 */
	private boolean checkDouble(String s)
	{
		final char[] charfield = new char[1];
		char tempchar = ' ';

		try
		{
			// A space as group separator means no grouping is expected.
			if (groupSep != ' ')
			{
				if (s.indexOf(groupSep) != -1)
				{
					// check if a group seperator is really representing a 1000 seperator or not!
					if (s.substring(s.indexOf(groupSep) + 1, s.indexOf(groupSep) + 4).length() != 3)
					{
						throw new NumberFormatException();
					}
					else
					{
						final int index = s.indexOf(groupSep) + 4;
						if (index >= 0 && s.length() > index)
						{
							tempchar = s.charAt(index);
						}
						if (tempchar != groupSep && tempchar != deciSep && tempchar != ' ')
						{
							throw new NumberFormatException();
						}
					}

				}
				// Group separators become spaces, which the currency removal below strips, e.g.
				// "1,234.5" becomes "1 234.5" and then "1234.5".
				s = s.replace(groupSep, ' ');
			}

			if (deciSep != DECIMAL_SEPARATOR)
			{
				// Without grouping, a '.' next to a non-default decimal symbol is rejected, since
				// parseDouble would otherwise read it as the decimal point.
				if (groupSep == ' ' && s.indexOf(DECIMAL_SEPARATOR) != -1)
				{
					return false;
				}
				else
				{
					charfield[0] = deciSep;
					final String charstring = String.copyValueOf(charfield);
					// The configured decimal symbol is mapped to '.', e.g. with ',' as decimal and
					// '.' as group separator, "1.234,5" becomes "1234.5".
					s = StringUtils.replaceInString(s, charstring, ".");
					if (s.indexOf(deciSep) != -1)
					{
						throw new NumberFormatException();
					}
				}
			}

			// CURRENCY is a single space, so this removes every space, including those inserted
			// for group separators.
			s = StringUtils.replaceInString(s, CURRENCY, "");

			Double.parseDouble(s);
			return true;
		}
		catch (final Exception e)
		{
			return false;
		}
	}

	/**
	 * Check whether a value is a date or not
	 * @param o
	 * 		with the value to check for date
	 * @return
	 * 		True if the value is a date, false if not
	 */
	private boolean checkDate(final Object o)
	{
		if (o instanceof Date)
		{
			return true;
		}
		final String s = o.toString();
		// Accepts MM?DD?YY or MM?DD?YYYY, where ? is the date separator. The year digits are not
		// parsed.
		if (s.length() != 8 && s.length() != 10)
		{
			return false;
		}

		if (s.charAt(2) != dateSep || s.charAt(5) != dateSep)
		{
			return false;
		}

		try
		{

			// Only the upper bounds of month (12) and day (31) are checked.
			if (Integer.parseInt(s.substring(0, 2)) > 12 || Integer.parseInt(s.substring(3, 5)) > 31)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (final NumberFormatException nfe)
		{
			return false;
		}
	}

	/**
	 * Check whether a string is a timespan or not
	 * @param s
	 * 		The string to check for timespan
	 * @return
	 * 		True if string is a timespan, false if not
	 */
	private boolean checkTimespan(final String s)
	{
		// Expects HH:MM:SS, with colons at positions 2 and 5. The parts must parse as integers but
		// are not range checked.
		if (s.length() != 8)
		{
			return false;
		}
		if (s.charAt(2) != ':' || s.charAt(5) != ':')
		{
			return false;
		}
		try
		{
			Integer.parseInt(s.substring(0, 2));
			Integer.parseInt(s.substring(3, 5));
			Integer.parseInt(s.substring(6, 8));

			return true;
		}
		catch (final NumberFormatException nfe)
		{
			return false;
		}
	}

	/**
	 * Check whether a string is a dateTime or not
	 * @param s
	 * 		The string to check for dateTime
	 * @return
	 * 		True if string is a dateTime, false if not
	 */
	private boolean checkDatetime(final String s)
	{
		// Expects a date, a space and a time, e.g. "12-31-2020 23:59:00". A third part is allowed
		// but not checked.
		final String[] str = StringUtils.split(s, " ");
		if (str.length != 3 && str.length != 2)
		{
			return false;
		}

		if (!checkDate(str[0]))
		{
			return false;
		}

		if (!checkTimespan(str[1]))
		{
			return false;
		}

		return true;
	}

}
