/*
 * Creates formatter instances configured from the object description passed to initialization.
 * initialization must run before any create method, or the description is still null. Each create
 * call returns a new, independent formatter. The time-span formatter also gets its own integer
 * formatter, which it uses to print hour counts of 24 or more. isApplicable accepts any
 * description.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.IFormatterFactoryObjectDescription;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;

import java.util.TimeZone;

public class FormatterFactory implements IFormatterFactory {

	/**
	 * Shared GMT zone used by the calendar-day and time-span formatters, so their field values do
	 * not depend on the default zone.
	 */
	public static final TimeZone                        gmtTimeZone = TimeZone.getTimeZone("GMT");

	private IFormatterFactoryObjectDescription          description;

	public ICalendarDayFormatter createCalendarDayFormatter() {
		return new CalendarDayFormatter(description.getDateFormatMask(), description.getLocale());
	}

	public IDateTimeFormatter createDateTimeFormatter() {
		return new DateTimeFormatter(description.getDateTimeFormatMask(), description.getLocale(),
		        description.getTimeZone());
	}

	public INumberFormatterBase createDoubleFormatter() {
		return new NumberFormatter(ValueType.DOUBLE, description.getNumberDecimalSymbol(),
		        description.getNumberGroupingSymbol());
	}

	public INumberFormatterBase createIntegerFormatter() {
		return new NumberFormatter(ValueType.INTEGER, description.getNumberDecimalSymbol(),
		        description.getNumberGroupingSymbol());
	}

	public ITimeSpanFormatter createTimeSpanFormatter() {
		return new TimespanFormatter(description.getTimeFormatMask(), description.getLocale(), createIntegerFormatter());
	}

	public IObjectDescription getObjectDescription() {
		return description;
	}

	public void initialization(IObjectDescription objectDescription) {
		// The cast fails with ClassCastException for a description that is not an
		// IFormatterFactoryObjectDescription.
		description = (IFormatterFactoryObjectDescription) objectDescription;
	}

	public boolean isApplicable(IObjectDescription objectDescription) {
		return true;
	}

}
