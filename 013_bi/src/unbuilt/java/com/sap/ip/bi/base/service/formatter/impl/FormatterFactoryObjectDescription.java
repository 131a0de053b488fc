/*
 * Holds the settings that describe a formatter factory: three format masks (date, date-time and
 * time), a time zone, a locale, and the decimal and grouping characters for numbers. Each setter
 * stores its value as given, and the matching getter returns it, with no check or default applied.
 * So an unset mask, time zone or locale reads back as null, and an unset character reads back as
 * the zero char. On the object-factory side, every instance reports the formatter factory's object
 * type and no subtype.
 */
package com.sap.ip.bi.base.service.formatter.impl;

import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.IFormatterFactoryObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

import java.util.Locale;
import java.util.TimeZone;

public class FormatterFactoryObjectDescription implements IFormatterFactoryObjectDescription {

    private String dateFormatMask;
    private String dateTimeFormatMask;
    private String timeFormatMask;

    private TimeZone timeZone;
    private Locale locale;

    /**
     * Primitive chars start as the zero char, so a getter cannot tell an unset symbol from one
     * deliberately set to zero.
     */
    private char decimalCharacter;
    private char groupingCharacter;

    @Override
    public String getDateFormatMask() {
        return dateFormatMask;
    }

    @Override
    public String getDateTimeFormatMask() {
        return dateTimeFormatMask;
    }

    @Override
    public Locale getLocale() { return locale; }

    @Override
    public char getNumberDecimalSymbol() {
        return decimalCharacter;
    }

    @Override
    public char getNumberGroupingSymbol() {
        return groupingCharacter;
    }

    @Override
    public String getTimeFormatMask() {
        return timeFormatMask;
    }

    @Override
    public TimeZone getTimeZone() { return timeZone; }

    @Override
    public void setDateFormatMask(String dateFormatMask) {
        this.dateFormatMask = dateFormatMask;
    }

    @Override
    public void setDateTimeFormatMask(String dateTimeFormatMask) {
        this.dateTimeFormatMask = dateTimeFormatMask;
    }

    @Override
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void setNumberDecimalSymbol(char decimalSymbol) {
        this.decimalCharacter = decimalSymbol;
    }

    @Override
    public void setNumberGroupingSymbol(char groupingSymbol) {
        this.groupingCharacter = groupingSymbol;
    }

    @Override
    public void setTimeFormatMask(String timeFormatMask) {
        this.timeFormatMask = timeFormatMask;
    }

    @Override
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Discards its argument, so getSubType keeps returning null and hasSubType keeps returning
     * false whatever is passed here.
     */
    @Override
    public void setSubType(String subType) {}

    @Override
    public ObjectType getObjectType() {
        // Every description reports the same type constant from IFormatterFactory, whatever its
        // settings.
        return IFormatterFactory.OBJECT_FACTORY_OBJECT_TYPE;
    }

    @Override
    public String getSubType() {
        return null;
    }

    @Override
    public boolean hasSubType() {
        return false;
    }

}
