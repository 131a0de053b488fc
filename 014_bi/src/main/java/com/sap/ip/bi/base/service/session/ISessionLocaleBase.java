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
 * The fields defined in this interface are in the scope of the Session.
 *
 * In case of Session Replication the {@link ISessionLocale} is handled as a whole, it is
 * written and read consistently.
 * IMPORTANT: Never change this interface
 */
public interface ISessionLocaleBase extends ISessionLocale {
    /**
     * Sets the system locale. The locale is applied by the logon session.
     *
     * @param locale
     */
    public void setLocale(Locale locale);

    /**
     * Sets the ui locale. The locale is applied by Web Runtime before timezone and locale
     * settings on this object are set/read.
     *
     * @param uiLocale
     */
    public void setUiLocale(Locale uiLocale);

    /**
     * Sets the data locale. The locale is applied by Web Runtime before timezone and locale
     * settings on this object are set/read.
     *
     * @param dataLocale
     */
    public void setDataLocale(Locale dataLocale);

    /**
     * Set the localization service. The localization service is applied when not initialized
     * on application level.
     *
     * @param localizationService service that can be used for translation
     */
    public void setLocalizationService(ILocalization localizationService);

    /**
     * Sets the localization service for the ui locale.
     *
     * @param uiLocalizationService service that can be used for ui translations
     */
    public void setUiLocalizationService(ILocalization uiLocalizationService);

    /**
     * Sets the localization service for the data locale.
     *
     * @param dataLocalizationService service that can be used for content translations
     */
    public void setDataLocalizationService(ILocalization dataLocalizationService);

    /**
     * Sets the time zone for the logon session.
     *
     * @param timeZone the time zone
     */
    public void setTimeZone(TimeZone timeZone);

    /**
     * Sets the formatter for numbers. The formatter should use the locale and timezone of
     * the session. The locale is applied by Web Runtime before formatter are set.
     *
     * @param numberFormatter the formatter for numbers
     */
    public void setNumberFormatter(INumberFormatter numberFormatter);

    /**
     * Sets the formatter for integers. The formatter should use the locale and timezone of
     * the session. The locale is applied by Web Runtime before formatter are set.
     *
     * @param integerFormatter the formatter for integers
     */
    public void setIntegerFormatter(INumberFormatter integerFormatter);

    /**
     * Sets the formatter for calendar days. The formatter should use the locale
     * and timezone of the session. The locale is applied by Web Runtime before
     * formatter are set.
     *
     * @param calendarDayFormatter the formatter for calendar days
     */
    public void setCalendarDayFormatter(ICalendarDayFormatter calendarDayFormatter);

    /**
     * Sets the formatter for date times. The formatter should use the locale and timezone
     * of the session. The locale is applied by Web Runtime before formatter are set.
     *
     * @param dateTimeFormatter the formatter for date times
     */
    public void setDateTimeFormatter(IDateTimeFormatter dateTimeFormatter);

    /**
     * Sets the formatter for time spans. The formatter should use the locale and timezone
     * of the session. The locale is applied by Web Runtime before formatter are set.
     *
     * @param timeSpanFormatter the formatter for time spans
     */
    public void setTimeSpanFormatter(ITimeSpanFormatter timeSpanFormatter);

    /**
     * Sets the formatter factory. The formatter should use the locale and timezone of the
     * session. The locale is applied by Web Runtime before formatter are set.
     *
     * @param formatterFactory the formatter factory
     */
    public void setFormatterFactory(IFormatterFactory formatterFactory);

    /**
     * Sets the character used for the decimal separator.
     *
     * @param decimalChar the character used for the decimal separator
     */
    public void setNumberDecimalChar(char decimalChar);

    /**
     * Sets the character used for the grouping separator.
     *
     * @param groupingChar the character used for the grouping separator
     */
    public void setNumberGroupingChar(char groupingChar);
}
