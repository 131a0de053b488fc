package com.sap.ip.bi.bics.remote.impl.inputformatting;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptCharStream;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.remote.Localization;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base for formatters that turn a selection of integer day numbers into dates laid out by the
 * client's date mask. The mask is checked once in the constructor. A subclass only supplies the
 * supported value types and the number-to-date conversion.
 */
public abstract class AbstractInputFormatter implements IInputFormatter, ISessionBoundObject
	{
	//masks given by client
	private final String dateMask;
	@SuppressWarnings("unused")
	private final String timeMask;

	//list containing the ordering of fields (day, month, year) for the date
	private final List order;
	/**
	 * map containing the configuration data for the constructing of date<br>
	 * it maps the DateField to an Integer that is the size of the field.
	 */
	private final Map config;

	/**
	 * calendar, that can be used to set the date for client input strings
	 */
	protected Calendar calendar;
	private final ISessionAnchor m_sessionAnchor;

	/** 
	 * builds instance of AbstractInputFormatter
	 *
	 * @param dateMask date format mask of client
	 * @param timeMask time format mask of client
	 * @param sessionAnchor session anchor
	 * @throws InvalidMaskException if the mask has an invalid format
	 */
	protected AbstractInputFormatter(ISessionAnchor sessionAnchor, String dateMask, String timeMask) throws InvalidMaskException
		{
		this.m_sessionAnchor = sessionAnchor;
		this.dateMask = dateMask;
		this.timeMask = timeMask;
		// This calendar is shared by every convertValue call on the instance, so each conversion
		// must set the date itself before reading it.
		this.calendar = Calendar.getInstance();
		this.order = new ArrayList();
		this.config = new HashMap();

		// Must stay after order and config are created, since configure fills both. It runs before
		// any subclass constructor body.
		configure();
		}

	/**
	 * converts the given (date) value to the output string
	 *
	 * @param value date value as a String
	 * @return date string with the format defined by client using the dateMask
	 */
	protected abstract String convertValue(String value);

	/**
	 * gets the valueType supported by the inputFormatter.
	 *
	 * @return Array of supported valueType
	 */
	protected abstract ValueType[] getSupportedTypes();

	/**
	 * {@inheritDoc}
	 */
	public ISessionAnchor getSessionAnchor(){
		return m_sessionAnchor;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean supportsInputFormatting(ValueType valueType)
		{
		ValueType[] supportedTypes = getSupportedTypes();
		for (int i = 0; i < supportedTypes.length; i++)
			{
			// Value types are matched by identity, not by equals.
			if (supportedTypes[i] == valueType)
				return true;
			}

		return false;
		}

	/**
	 * {@inheritDoc}
	 */
	public boolean supportsInputFormatting(ICharacteristic characteristic)
		{
		return supportsInputFormatting(getValueType(characteristic));
		}

	/**
	 * {@inheritDoc}
	 */
	public String getInputString(ICharacteristic characteristic, String externalInput)
		{
		return getInputString(getValueType(characteristic), externalInput);
		}

	/**
	 * Checks whether a value type is applicable for this formatter
	 *
	 * @param valueType the valueType that may be applicable
	 * @return true or false
	 */
	private boolean isApplicable(ValueType valueType)
		{
		ValueType[] types = getSupportedTypes();
		for (int i = 0; i < types.length; i++)
			{
			if (types[i] == valueType)
				{
				return true;
				}
			}
		return false;
		}

	/**
	 * {@inheritDoc}
	 */
	public String getInputString(ValueType valueType, String externalInput)
		{
		// Unsupported value types come back unchanged.
		if (isApplicable(valueType))
			{
			try
				{
				return parse(externalInput);
				}
			catch (Exception e)
				{
				// Any failure, such as a bound that is not an integer, discards conversions
				// already made and returns the raw input.
				return externalInput;
				}
			}

		return externalInput;
		}

	/**
	 * parses the input string as a selection and converts the low and high
	 * values of each selection line via {@link #convertValue(String)}
	 *
	 * @param str String to be converted 
	 * @return converted string
	 * @throws NumberFormatException if an element can't be parsed into an int (needed for parsing the dates)
	 * @throws ParseException if the Syntax of the input string is wrong 
	 */
	private String parse(String str) throws NumberFormatException, ParseException
		{
		ISelOptCharStream charstream = ISelOptCharStream.FACTORY.instantiateObject(getSessionAnchor());
		charstream.setup(str + (char) 0xb5);
		ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(getSessionAnchor());
		parser.setup(getSessionAnchor(), charstream);

		// fetch parser result and convert all parameters to output-/input-format
		ISelOptTable interpretedInput = parser.getInput();
		Iterator iter = interpretedInput.iterator();

		while (iter.hasNext())
			{
			ISelOptLine line = (ISelOptLine) iter.next();
			// Null or empty low and high values are left as they are. Only non-empty ones must
			// parse as integers.
			if (line.getLow() != null && !line.getLow().equals(""))
				{
				//Apply IF to a Number->Can be converted
				int d = Integer.parseInt(line.getLow());
				// Going through int normalises the text, e.g. "039794" reaches convertValue as
				// "39794". Values outside int range throw here.
				String sConv = convertValue(d + "");
				line.setLow(sConv);
				}
			if (line.getHigh() != null && !line.getHigh().equals(""))
				{
				//Apply IF to a Number->Can be converted
				int d = Integer.parseInt(line.getHigh());
				String sConv = convertValue(d + "");
				line.setHigh(sConv);
				}
			}

		return interpretedInput.toString();
		}

	/**
	 * configures the object by evaluating the date mask
	 *
	 * @throws InvalidMaskException if the date mask has an invalid format
	 */
	private void configure() throws InvalidMaskException
		{
		// The counts of d, m and y letters become the zero-padding widths. The letters need not be
		// adjacent, so "d.m.d" gives a day width of 2.
		int dl = 0, ml = 0, yl = 0;
		String sep = "";

		// parse date mask
		char[] chars = dateMask.toCharArray();

		// Any ASCII letter other than d, m or y rejects the mask. Every other character, including
		// non-ASCII letters, counts as a separator, and the last one seen wins, so "yyyy-mm/dd"
		// uses "/".
		for (int i = 0; i < chars.length; i++)
			{
			char c = chars[i];

			if (c == 'd' || c == 'D')
				{
				dl++;
				// Field order is the order of first appearance, e.g. "yyyy-mm-dd" gives YEAR,
				// MONTH, DAY.
				if (!order.contains(DateField.DAY))
					{
					order.add(DateField.DAY);
					}
				}
			else if (c == 'y' || c == 'Y')
				{
				yl++;
				if (!order.contains(DateField.YEAR))
					{
					order.add(DateField.YEAR);
					}
				}
			else if (c == 'm' || c == 'M')
				{
				ml++;
				if (!order.contains(DateField.MONTH))
					{
					order.add(DateField.MONTH);
					}
				}
			else if ((c > 64 && c < 91) || (c > 96 && c < 123))
				{
				// invalid Mask
				throw new InvalidMaskException(Localization._INV_MASK_1, new String[] { c + "", dateMask });
				}
			else
				{
				// date separator
				sep = c + "";
				}
			}

		/**
		 * at least one of the parameters is 0, the format is wrong
		 * i.e. the date mask has no day or no month or no year
		 */
		if (yl == 0 || ml == 0 || dl == 0)
			{
			// This also rejects an empty mask.
			throw new InvalidMaskException(Localization._INV_MASK_2, new String[] { dateMask });
			}

		// Example: "dd.mm.yyyy" stores DAY 2, MONTH 2, YEAR 4 and SEPARATOR ".". SEPARATOR maps to
		// a String and the others map to Integer, so only the three date fields may reach
		// createDateField.
		config.put(DateField.DAY, new Integer(dl));
		config.put(DateField.MONTH, new Integer(ml));
		config.put(DateField.YEAR, new Integer(yl));
		config.put(DateField.SEPARATOR, sep);
		}

	/**
	 * converts the given values to a date
	 *
	 * @param year the year of the date
	 * @param month the month of the date
	 * @param day the day of the date
	 * @return the date string with the format given by the date mask
	 */
	protected String getDateFormatted(int year, int month, int day)
		{
		//The separator is the last non-letter character of the date mask
		String sep = (String) config.get(DateField.SEPARATOR);

		//Check the order and build the date-String
		String result = "";
		// The month is expected 1-based. With mask "dd.mm.yyyy", (2008, 12, 5) gives "05.12.2008".
		int size = order.size();
		for (int i = 0; i < size; i++)
			{
			DateField field = (DateField) order.get(i);

			if (field.equals(DateField.DAY))
				{
				result += createDateField(DateField.DAY, day);
				}
			else if (field.equals(DateField.YEAR))
				{
				result += createDateField(DateField.YEAR, year);
				}
			else
				{
				result += createDateField(DateField.MONTH, month);
				}

			//No separator behind the last digit!
			if (i < order.size() - 1)
				{
				// If the mask has no separator character, sep is empty and the fields are joined
				// directly, as for "yyyymmdd".
				result += sep;
				}
			}

		return result;
		}

	/**
	 * helper method to get the valueType of a characteristic
	 *
	 * @param characteristic characteristic 
	 * @return its valueType
	 */
	private ValueType getValueType(ICharacteristic characteristic)
		{
		return characteristic.getMemberNameValueType();
		}

	/**
	 * Create textpattern (numberformat) for date
	 *
	 * @param dateField day, month or year
	 * @param value the value
	 * @return the value padded with leading zeros to the length of the field
	 */
	private String createDateField(DateField dateField, int value)
		{
		String field = value + "";
		int digits = ((Integer) config.get(dateField)).intValue();

		// This only pads. A value longer than the width is kept whole, so year 2008 under "yy"
		// stays "2008".
		if (field.length() < digits)
			{
			int numZeros = digits - field.length();
			for (int j = 0; j < numZeros; j++)
				{
				field = "0" + field;
				}
			}

		return field;
		}

	/**
	 * inner class to encapsulate date fields
	 */
	private static class DateField
		{
		/**
		 * DateField has no equals or hashCode, so these constants compare and hash by identity as
		 * keys of config and entries of order.
		 */
		public static DateField YEAR = new DateField("y");
		public static DateField MONTH = new DateField("m");
		public static DateField DAY = new DateField("d");
		public static DateField SEPARATOR = new DateField("s");

		private final String fieldName;

		private DateField(String fieldName)
			{
			this.fieldName = fieldName;
			}
		}
	}
