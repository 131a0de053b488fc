package com.sap.ip.bi.bics.remote.impl.inputformatting.xls;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.remote.impl.inputformatting.AbstractInputFormatter;
import com.sap.ip.bi.bics.remote.impl.inputformatting.IInputClient;
import com.sap.ip.bi.bics.remote.impl.inputformatting.IInputFormatter;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InputFormatterFactory;
import com.sap.ip.bi.bics.remote.impl.inputformatting.InvalidMaskException;
import com.sap.ip.bi.util.BiConsole;

import java.util.Calendar;

/**
 * Formatter for CALENDAR_DAY values that are given as day numbers counted from a fixed base date.
 */
public class XlsInputFormatter extends AbstractInputFormatter
	{
	/** builds instance of XlsInputFormatter 
	 *
	 * @param dateMask date format mask
	 * @param timeMask time format mask
	 * @param sessionAnchor session anchor
	 * @throws InvalidMaskException if the date mask has an invalid format
	 */
	public XlsInputFormatter(ISessionAnchor sessionAnchor, String dateMask, String timeMask) throws InvalidMaskException
		{
		super(sessionAnchor, dateMask, timeMask);
		}

	/**
	 * {@inheritDoc}
	 */
	protected ValueType[] getSupportedTypes()
		{
		return new ValueType[] { ValueType.CALENDAR_DAY };
		}

	/**
	 * {@inheritDoc}
	 */
	protected String convertValue(String value){
		int d = Integer.parseInt(value);
		// The lenient calendar rolls day -1 of January 1900 back to 30 December 1899. So d = 1
		// gives 31 December 1899, and d = 39794 gives 12 December 2008. Time-of-day fields keep
		// whatever the calendar held.
		calendar.set(1900, 0, -1);
		calendar.add(Calendar.DAY_OF_MONTH, d);
		int year = calendar.get(Calendar.YEAR);
		// Calendar months are 0-based, while getDateFormatted expects 1 to 12.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		return getDateFormatted(year, month, day);
	}

	/**
	 * for Testing
	 *
	 * @param args not used
	 * @throws InvalidMaskException if the date mask has an invalid format
	 * @throws ParseException if parsing of the string failed
	 */
	public static void main(String[] args) throws InvalidMaskException, ParseException
		{
		IInputFormatter xif = InputFormatterFactory.createInputFormatter(null, IInputClient.XCELSIUS, "dd.mm.yy", null);
		BiConsole.out.println(xif.getInputString(ValueType.CALENDAR_DAY, "41053 - 39794"));
		BiConsole.out.println(xif.getInputString(ValueType.CALENDAR_DAY, "39794"));
		BiConsole.out.println(xif.getInputString(ValueType.CALENDAR_DAY, "12,08,99"));
		}


	}
