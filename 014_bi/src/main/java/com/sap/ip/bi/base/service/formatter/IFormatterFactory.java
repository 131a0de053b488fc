/*
 * Declares a factory that creates date-time, calendar-day, double, integer and time-span
 * formatters.
 */
package com.sap.ip.bi.base.service.formatter;

import com.sap.ip.bi.base.service.formatter.impl.FormatterFactoryObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

public interface IFormatterFactory extends IObjectTypeSupport{

	/**
	 * Associates the type name "FORMATTER_FACTORY" with this interface and with
	 * FormatterFactoryObjectDescription; as an interface constant it is created once, when the
	 * interface initializes.
	 */
	ObjectType OBJECT_FACTORY_OBJECT_TYPE = ObjectType.create("FORMATTER_FACTORY", IFormatterFactory.class, FormatterFactoryObjectDescription.class);

	public IDateTimeFormatter createDateTimeFormatter();
	
	public ICalendarDayFormatter createCalendarDayFormatter();
	
	public INumberFormatterBase createDoubleFormatter();
	
	public INumberFormatterBase createIntegerFormatter();
	
	public ITimeSpanFormatter createTimeSpanFormatter();
}
