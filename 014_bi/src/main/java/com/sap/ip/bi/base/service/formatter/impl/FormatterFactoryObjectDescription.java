package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.IFormatterFactoryObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.impl.DefaultObjectDescription;

import java.util.Locale;
import java.util.TimeZone;

public class FormatterFactoryObjectDescription extends DefaultObjectDescription implements IFormatterFactoryObjectDescription {

	public FormatterFactoryObjectDescription() {
		// Passes the factory's object type up, so this description always belongs to
		// IFormatterFactory.
		super(IFormatterFactory.OBJECT_FACTORY_OBJECT_TYPE);
	}
	
	private String dateFormatMask;
	private String dateTimeFormatMask;
	private String timeFormatMask;
	private TimeZone timeZone;
	private Locale locale;
	/**
	 * If never set, both symbols are the null character, not a locale-derived separator.
	 */
	private char decimalCharacter;
	private char groupingCharacter;
	
	

	/**
	 * @return the dateFormatMask
	 */
	public String getDateFormatMask() {
		return dateFormatMask;
	}

	/**
	 * @return the dateTimeFormatMask
	 */
	public String getDateTimeFormatMask() {
		return dateTimeFormatMask;
	}

	/**
	 * @return the locale
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * @return the decimalCharacter
	 */
	public char getNumberDecimalSymbol() {
		return decimalCharacter;
	}

	/**
	 * @return the groupingCharacter
	 */
	public char getNumberGroupingSymbol() {
		return groupingCharacter;
	}

	/**
	 * @return the timeFormatMask
	 */
	public String getTimeFormatMask() {
		return timeFormatMask;
	}

	/**
	 * @return the timeZone
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * @param dateFormatMask
	 *            the dateFormatMask to set
	 */
	public void setDateFormatMask(String dateFormatMask) {
		this.dateFormatMask = dateFormatMask;
	}

	/**
	 * @param dateTimeFormatMask
	 *            the dateTimeFormatMask to set
	 */
	public void setDateTimeFormatMask(String dateTimeFormatMask) {
		this.dateTimeFormatMask = dateTimeFormatMask;
	}

	/**
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * @param decimalSymbol
	 *            the decimalCharacter to set
	 */
	public void setNumberDecimalSymbol(char decimalSymbol) {
		this.decimalCharacter = decimalSymbol;
	}

	/**
	 * @param groupingSymbol
	 *            the groupingCharacter to set
	 */
	public void setNumberGroupingSymbol(char groupingSymbol) {
		this.groupingCharacter = groupingSymbol;
	}

	/**
	 * @param timeFormatMask
	 *            the timeFormatMask to set
	 */
	public void setTimeFormatMask(String timeFormatMask) {
		this.timeFormatMask = timeFormatMask;
	}

	/**
	 * @param timeZone
	 *            the timeZone to set
	 */
	public void setTimeZone(TimeZone timeZone) {
		// TimeZone is mutable and kept by reference, so the caller's later changes show through
		// here.
		this.timeZone = timeZone;
	}
}
