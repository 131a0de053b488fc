package com.sap.ip.me.utils;

import java.sql.Date;
import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Common factory to create Date and Time instances.
 * Dates and times are created relative to the TimeZone of the system this library runs on.
 *
 * @see java.sql.Date
 */
public class DateTimeFactory {

    /**
     * Singleton pattern implementation.
     */
    private static DateTimeFactory instance = null;

    /**
     * Calendar shared by all conversions; access is synchronized on it.
     */
    private final com.sap.ip.me.utils.DateTimeFactory.MsCalendar CALENDAR;

    /**
     * Private constructor: singleton pattern.
     */
    private DateTimeFactory() {
        // The calendar is built once per factory and reused by every conversion, so no method
        // allocates a calendar per call.
        super();
        CALENDAR = new com.sap.ip.me.utils.DateTimeFactory.MsCalendar();
    }

    /**
     * Get access to the singleton instance.
     */
    public static DateTimeFactory getInstance() {
        // Created on first call and returned on every later call, so all callers share the same
        // CALENDAR and its lock.
        if (instance == null) {
            instance = new com.sap.ip.me.utils.DateTimeFactory();
        }

        return instance;
    }

    /**
     * Create a new {@link java.sql.Date} instance from <code>longValue</code>. The date is created
     * as it is used in the TimeZone the system runs in.
     *
     * @param longValue Long value which is the base for the date.
     * @return New instance, new date
     */
    public Date createSqlDate(long longValue) {

        // The shared calendar holds field state between set and get, so the whole reset, set and
        // read sequence runs under one lock; otherwise concurrent callers could read each other's
        // fields.
        synchronized (CALENDAR) {
            // Puts every field back to the cleared-calendar values before the new instant is
            // loaded, so nothing from an earlier call stays behind.
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeInMillis(longValue);

            final int year = CALENDAR.get(Calendar.YEAR);
            final int month = CALENDAR.get(Calendar.MONTH);
            final int day = CALENDAR.get(Calendar.DAY_OF_MONTH);
            // This constructor takes years since 1900 and a 0-based month, e.g. year 1970 is
            // passed as 70. The result is local midnight of the day the instant falls on in the
            // default time zone.
            return new Date(year - 1900, month, day);
        }

    }

    /**
     * Removes all Time information from a date (sets it to 0). The given date is modified in place.
     *
     * @param date Date to remove all Time information from.
     */
    public void removeTimeInformation(Date date) {
        if (date == null) {
            throw new IllegalArgumentException("Date must not be null.");
        }

        synchronized (CALENDAR) {
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeInMillis(date.getTime());

            final int hour = CALENDAR.get(Calendar.HOUR_OF_DAY);
            final int minute = CALENDAR.get(Calendar.MINUTE);
            final int second = CALENDAR.get(Calendar.SECOND);
            final int millisecond = CALENDAR.get(Calendar.MILLISECOND);

            // Writes back only when some time field is non-zero, so a date already at local
            // midnight is left untouched.
            if ((hour != 0) || (minute != 0) || (second != 0) || (millisecond != 0)) {
                // Reading getTimeInMillis after these sets makes the calendar recompute the
                // instant for local midnight of the same local day.
                CALENDAR.set(Calendar.HOUR_OF_DAY, 0); // 24 hours clock
                CALENDAR.set(Calendar.MINUTE, 0);
                CALENDAR.set(Calendar.SECOND, 0);
                CALENDAR.set(Calendar.MILLISECOND, 0);

                date.setTime(CALENDAR.getTimeInMillis());
            }
        }

    }

    /**
     * Removes all Date information from a time (sets it to Jan, 1st 1970). The given time is modified
     * in place.
     *
     * @param pTime Time to remove the date information from.
     */
    public void removeDateInformation(Time pTime) {
        if (pTime == null) {
            throw new IllegalArgumentException("Time must not be null.");
        }

        synchronized (CALENDAR) {
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeInMillis(pTime.getTime());

            final int xYear = CALENDAR.get(Calendar.YEAR);
            final int xMonth = CALENDAR.get(Calendar.MONTH);
            final int xDay = CALENDAR.get(Calendar.DAY_OF_MONTH);

            // Calendar months are 0-based, so month 0 is January; the value is rewritten only when
            // its local date is not already 1 January 1970.
            if ((xYear != 1970) || (xMonth != 0) || (xDay != 1)) {
                // Hour, minute, second and millisecond keep their local values; only the date
                // fields move, giving that local time of day on 1 January 1970.
                CALENDAR.set(Calendar.YEAR, 1970);
                CALENDAR.set(Calendar.MONTH, 0);
                CALENDAR.set(Calendar.DAY_OF_MONTH, 1);

                pTime.setTime(CALENDAR.getTimeInMillis());
            }
        }

    }

    /**
     * Create a new {@link java.sql.Time} instance which is based on <code>pTimeInMillis</code> which is
     * made up relative to 01.01.1970 GMT. The Time instance is created using the default TimeZone of
     * the system.
     *
     * @param pTimeInMillis Timestamp, number of milliseconds since 01.01.1970 GMT.
     * @return {@link java.sql.Time} instance, based on <code>pTimeInMillis</code>
     */
    public Time createSqlTime(long pTimeInMillis) {
        synchronized (CALENDAR) {
            CALENDAR.restoreDefaults();
            CALENDAR.setTimeInMillis(pTimeInMillis);

            final int xHourOfDay = CALENDAR.get(Calendar.HOUR_OF_DAY);
            final int xMinute = CALENDAR.get(Calendar.MINUTE);
            final int xSecond = CALENDAR.get(Calendar.SECOND);

            // Milliseconds are dropped, e.g. a local 10:15:30.250 becomes a Time of 10:15:30.
            return new Time(xHourOfDay, xMinute, xSecond);
        }
    }


    /**
     * Utility class to get a 'timezone-relative' of the number of milliseconds.
     */
    static private class MsCalendar extends GregorianCalendar {

        private static final long serialVersionUID = 1L;

        /**
         * The yaer that is used as default.
         */
        private final int defaultYear;

        /**
         * The month that is used as default.
         */
        private final int defaultMonth;

        /**
         * The day that is used as default.
         */
        private final int defaultDay;

        /**
         * The hour that is used as default.
         */
        private final int defaultHour;

        /**
         * The minute that is used as default.
         */
        private final int defaultMinute;

        /**
         * The second that is used as default.
         */
        private final int defaultSecond;

        /**
         * The millisecond that is used as default.
         */
        private final int defaultMilliSecond;

        /**
         * Encapsulate construction of this instance.
         */
        public MsCalendar() {
            super();
            // After clear() a cleared calendar resolves its fields to 1 January 1970, 00:00:00.000
            // local time; those are the values captured as defaults below.
            super.clear();

            this.defaultYear = super.get(Calendar.YEAR);
            this.defaultMonth = super.get(Calendar.MONTH);
            this.defaultDay = super.get(Calendar.DAY_OF_MONTH);
            this.defaultHour = super.get(Calendar.HOUR_OF_DAY);
            this.defaultMinute = super.get(Calendar.MINUTE);
            this.defaultSecond = super.get(Calendar.SECOND);
            this.defaultMilliSecond = super.get(Calendar.MILLISECOND);
        }

        /**
         * Sets the time of this calendar in milliseconds.
         */
        public void setTimeInMillis(long pTimeInMillis) {
            // Only delegates; declared public so the enclosing factory can call it on this
            // subclass.
            super.setTimeInMillis(pTimeInMillis);
        }

        /**
         * Returns the time of this calendar in milliseconds.
         */
        public long getTimeInMillis() {
            return super.getTimeInMillis();
        }

        /**
         * Restores all values that were determined after <code>clear()</code> in the constructor.
         */
        final void restoreDefaults() {
            // Same field values as right after clear() in the constructor.
            super.set(Calendar.YEAR, this.defaultYear);
            super.set(Calendar.MONTH, this.defaultMonth);
            super.set(Calendar.DAY_OF_MONTH, this.defaultDay);
            super.set(Calendar.HOUR_OF_DAY, this.defaultHour);
            super.set(Calendar.MINUTE, this.defaultMinute);
            super.set(Calendar.SECOND, this.defaultSecond);
            super.set(Calendar.MILLISECOND, this.defaultMilliSecond);
        }
    }
}
