package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The properties defined in this interface are locale-relevant and thus in the scope of the Session.
 */
public interface ISessionLocale {
    /**
     * Returns the (system) locale of the current session.
     * - Used by localization service
     * - default for ui locale and data locale
     *
     * @return the locale
     */
    public Locale getLocale();

    /**
     * Returns the UI locale of the current session.
     *  - Used to access resources based on UI locale (e.g. resource files).
     * Default for formatters.
     *
     * @return the UI locale
     */
    public Locale getUiLocale();

    /**
     * Returns the data locale of the current session. With the data locale the
     * content format is defined. It can be set by a context parameter or by a date CGI parameter.
     *   - default for formatters
     *
     * @return the data locale
     */
    public Locale getDataLocale();


    /**
     * Returns the localization service defined on session level.
     * If the session level localization service is not set, returns null.
     * In this case localization is expected to be defined on application level.
     *
     * @return localization service or null
     */
    public ILocalization getLocalizationService();

    /**
     * Returns the localization service for the ui locale.
     * If the session level localization service is not set, returns null.
     * In this case localization is expected to be defined on application level.
     *
     * @return localization service or null
     */
    public ILocalization getUiLocalizationService();

    /**
     * Returns the localization service for the data locale.
     * If the session level localization service is not set, returns null.
     * In this case localization is expected to be defined on application level.
     *
     * @return localization service or null
     */
    public ILocalization getDataLocalizationService();

    /**
     * Returns the number formatter of the session. The formatter uses
     * the locale and timezone of the session to format the object.
     *
     * @return the number formatter
     */
    public INumberFormatter getNumberFormatter();

    /**
     * Returns the integer formatter of the session. The formatter uses
     * the locale and timezone of the session to format the object.
     *
     * @return the integer formatter
     */
    public INumberFormatter getIntegerFormatter();

    /**
     * Returns the calendar day formatter of the session. The formatter
     * uses the locale and timezone of the session to format the object.
     *
     * @return the calendar day formatter
     */
    public ICalendarDayFormatter getCalendarDayFormatter();

    /**
     * Returns the date time formatter of the session. The formatter uses
     * the locale and timezone of the session to format the object.
     *
     * @return the date time formatter
     */
    public IDateTimeFormatter getDateTimeFormatter();

    /**
     * Returns the time span formatter of the session. The formatter uses
     * the locale and timezone of the session to format the object.
     *
     * @return the time span formatter
     */
    public ITimeSpanFormatter getTimeSpanFormatter();

    /**
     * Returns the formatter factory of the session. The formatter uses
     * the locale of the session to create formatter instances.
     *
     * @return the formatter factory
     */
    public IFormatterFactory getFormatterFactory();

    /**
     * Retrieves the character used for the decimal separator.
     *
     * @return the character used for the decimal separator
     */
    public char getNumberDecimalChar();

    /**
     * Retrieves the character used for the grouping separator.
     *
     * @return the character used for the grouping separator
     */
    public char getNumberGroupingChar();

    /**
     * Get the (system)TimeZone of the session. This one is mainly used for displaying
     * and saving dates.
     * It should not be used in a business logic.
     *
     * @return the time zone
     */
    public TimeZone getTimeZone();
}
