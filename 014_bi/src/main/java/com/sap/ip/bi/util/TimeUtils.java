package com.sap.ip.bi.util;

import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A utility class mainly used to format dates and times.
 * 
 */
public class TimeUtils
{
    /**
     * The GMT time zone used for date calculations.
     */
    static public TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");

    /**
     * Formats a millisecond span as hh:mm:ss on a 24-hour clock, dropping full days and truncating
     * milliseconds. Example: 90,061,000 ms (25 h 1 min 1 s) gives "01:01:01".
     */
    public static String timeSpanToString24h( long timeSpan )
    {
        timeSpan %= 86400000;

        // Java's % keeps the sign of the dividend, so negative spans are shifted into
        // 0..86,399,999; e.g. -1,000 becomes 86,399,000, which gives "23:59:59".
        if( timeSpan < 0 )
        {
            timeSpan += 86400000;
        }

        long hours = timeSpan / 3600000;
        long minutes = (timeSpan % 3600000) / (60 * 1000);
        long seconds = (timeSpan % (60 * 1000)) / 1000;

        BiStringBuilder result = BiStringBuilderFactory.getNextAvailable( TimeUtils.class, 8 );

        // Each field is padded to two digits; after the wrap, hours never exceed 23.
        if( hours <= 9 )
        {
            result.append( "0" );
        }

        result.append( hours );
        result.append( ":" );

        if( minutes <= 9 )
        {
            result.append( "0" );
        }

        result.append( minutes );
        result.append( ":" );

        if( seconds <= 9 )
        {
            result.append( "0" );
        }

        result.append( seconds );

        return result.resolveAndRelease();
    }

    /**
     * Accepts "hhmmss" (6 chars) or "hh:mm:ss" (8 chars, separator characters not checked). 7
     * chars are taken as "h:mm:ss" and padded, and longer values keep their last 8 chars. Null and
     * any other length give 0.
     */
    public static long stringToTimeSpan( String value )
    {
        if( value != null )
        {
            if( value.length() == 6 )//hhmmss
            {
                int hoursLength = value.length() - 4;//hh

                // This branch uses Integer.parseInt, which throws NumberFormatException on
                // non-digits, while the 8-char branch uses charToInt and reads them as 0.
                int hours = Integer.parseInt( value.substring( 0, hoursLength ) );
                int minutes = Integer.parseInt( value.substring( hoursLength, hoursLength + 2 ) );
                int seconds = Integer.parseInt( value.substring( hoursLength + 2, hoursLength + 4 ) );
                // Example: "013005" gives (1*60+30)*60+5 = 5,405 s, i.e. 5,405,000 ms. The
                // arithmetic is int: the largest two-digit fields, 99:99:99, give 362,439,000,
                // which stays within range before widening to long.
                return ((((hours * 60) + minutes) * 60) + seconds) * 1000;
            }
            else if( value.length() == 7 )
            {
                // For example, "9:05:00" becomes "09:05:00" and yields 32,700,000 ms.
                value = "0" + value;
            }

            if( value.length() > 8 )
            {
                value = value.substring( value.length() - 8 );
            }

            if( value.length() == 8 )
            {
                int hour = 10 * charToInt( value.charAt( 0 ) ) + charToInt( value.charAt( 1 ) );
                int minute = 10 * charToInt( value.charAt( 3 ) ) + charToInt( value.charAt( 4 ) );
                int second = 10 * charToInt( value.charAt( 6 ) ) + charToInt( value.charAt( 7 ) );

                return (((hour * 60) + minute) * 60 + second) * 1000;
            }
        }
        
        return 0;
    }


    /**
     * Any character other than '0'..'9' maps to 0, so malformed input yields zero fields instead
     * of an error.
     */
    public static int charToInt( char character )
    {
        switch( character )
        {
        case '0':
            return 0;
        case '1':
            return 1;
        case '2':
            return 2;
        case '3':
            return 3;
        case '4':
            return 4;
        case '5':
            return 5;
        case '6':
            return 6;
        case '7':
            return 7;
        case '8':
            return 8;
        case '9':
            return 9;
        default:
            return 0;
        }
    }


    /**
     * Splits at the first space: the part before it is read by stringToCalendarDay, the rest by
     * stringToTimeSpan. Null or empty input gives null; without a space only the day is parsed.
     */
    public static Date stringToDateTime( String value )
    {
        if( value == null || value.length() == 0 )
        {
            return null;
        }

        int splitPoint = value.indexOf( ' ' );

        Date result = null;

        if( splitPoint >= 0 )
        {
            result = stringToCalendarDay( value.substring( 0, splitPoint ) );
            long timePart = stringToTimeSpan( value.substring( splitPoint + 1 ) );

            // If the day part is not a valid YYYYMMDD, the result is the time span alone, counted
            // from the epoch.
            if( result == null )
            {
                result = new Date( timePart );
            }
            else
            {
                result.setTime( result.getTime() + timePart );
            }
        }
        else
        {
            result = stringToCalendarDay( value );
        }

        return result;
    }


    /**
     * Converts a String representation of a date into a Date object assuming the GMT Timezone.
     * Format is expected to be <code>YYYYMMDD</code>.
     * 
     * @param value the <code>String</code> to parse.
     * 
     * @return a <code>Date</code> object for the passed String.
     */
    public final static Date stringToCalendarDay( String value )
    {
        if( value == null || value.length() != 8 || "00000000".equals( value ) )
        {
            return null;
        }

        Calendar calendar = Calendar.getInstance( gmtTimeZone );
        calendar.clear();

        // Calendar months are 0-based, hence the - 1. A default Calendar is lenient, so
        // out-of-range fields roll over instead of failing.
        calendar.set( Integer.parseInt( value.substring( 0, 4 ) ), Integer.parseInt( value.substring( 4, 6 ) ) - 1, //0 offset month
                Integer.parseInt( value.substring( 6, 8 ) ) );

        return calendar.getTime();
    }

    /**
     * Calculates a Date in the GMT time zone from a formated string. Key values are defined by their position.
     * 
     * @param stringValue
     * @return date for the date/time represented by the string 1999/12/31 23:59:59
     * 
     * 
     */
    public static Date getDateForString( String stringValue )
    {
        // we do not trust the incoming date, and suppose the logic is:
        // YYYY/MM/DD_dd:mm:ss|ms. E.g:
        // 0123456789
        // 1999/12/31_18:00:00|259

        int year, month, date, hourOfDay = 0, minute = 0, second = 0;

        // A null argument throws NullPointerException here; fewer than 10 chars gives null.
        if( !(stringValue.length() >= 10) )
        {
            return null;
        }

        // Year
        year = 1000 * charToInt( stringValue.charAt( 0 ) ) + 100 * charToInt( stringValue.charAt( 1 ) ) + 10 * charToInt( stringValue.charAt( 2 ) ) + charToInt( stringValue.charAt( 3 ) );

        // Month
        month = 10 * charToInt( stringValue.charAt( 5 ) ) + charToInt( stringValue.charAt( 6 ) ) - 1;

        // Date
        date = 10 * charToInt( stringValue.charAt( 8 ) ) + charToInt( stringValue.charAt( 9 ) );

        // An all-zero date part (month -1 after the offset) means "no date".
        if( year == 0 && month == -1 && date == 0 )
        {
            return null;
        }

        // Time fields are read only from strings of 19 chars or more; shorter ones keep 00:00:00.
        // Separator characters and anything after position 18 are ignored, so milliseconds are
        // always 0.
        if( stringValue.length() >= 19 )
        {
            // Hour
            hourOfDay = 10 * charToInt( stringValue.charAt( 11 ) ) + charToInt( stringValue.charAt( 12 ) );

            // Minute
            minute = 10 * charToInt( stringValue.charAt( 14 ) ) + charToInt( stringValue.charAt( 15 ) );

            // Second
            second = 10 * charToInt( stringValue.charAt( 17 ) ) + charToInt( stringValue.charAt( 18 ) );
        }

        // set the calendar to the gmt timezone

        Calendar cal = Calendar.getInstance( gmtTimeZone );
        
        // Every field down to MILLISECOND is set explicitly, so the result does not depend on the
        // current time taken by getInstance.
        cal.set( Calendar.YEAR, year );
        // Set the month value to allign with Date.month. See Calendar Javadoc.
        cal.set( Calendar.MONTH, month );
        cal.set( Calendar.DAY_OF_MONTH, date );
        cal.set( Calendar.HOUR_OF_DAY, hourOfDay );
        cal.set( Calendar.MINUTE, minute );
        cal.set( Calendar.SECOND, second );
        cal.set( Calendar.MILLISECOND, 0 );

        return cal.getTime();
    }


    /**
     * Converts a year, month and day into a String.
     * <p>
     * Format of the result is <code>YYYY-MM-DD</code>.
     * <p>
     * @param year - int - the year.
     * @param month - int - the month in the range 1-12.
     * @param day - int - the day in the range 1-31.
     * 
     * @return the formatted date <code>String</code>.
     */
    public static String getDateForYMD( int year, int month, int day )
    {
        BiStringBuilder stringValue = BiStringBuilderFactory.getNextAvailable( TimeUtils.class, 10 );
        
        // Pads the year to four digits and month and day to two, e.g. year 7 becomes "0007" and
        // month 3 becomes "03". Values are not range-checked.
        if( year < 10 )
        {
            stringValue.append( "000" );
            stringValue.append( year );
        }
        else if( year < 100 )
        {
            stringValue.append( "00" );
            stringValue.append( year );
        }
        else if( year < 1000 )
        {
            stringValue.append( "0" );
            stringValue.append( year );
        }
        else
        {
            stringValue.append( year );
        }
        stringValue.append( '-' );
        
        if( month <= 9 )
        {
            stringValue.append( '0' );
            stringValue.append( month );
        }
        else
        {
            stringValue.append( month );
        }
        stringValue.append( '-' );
        
        
        if( day <= 9 )
        {
            stringValue.append( '0' );
            stringValue.append( day );
        }
        else
        {
            stringValue.append( day );
        }
        String result = stringValue.resolveAndRelease(); 
        
        return result; 
    }
    
    
    public static void printOutDuration( long m_start )
    {
        String duration = calculateDuration( m_start );

        // The end time is formatted in the default time zone, unlike the GMT used for durations.
        BiConsole.out.println( "### End Time: " + new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ).format( new Date() ) + " ###" ); //$NON-NLS-1$ //$NON-NLS-2$
        BiConsole.out.println( "### Duration: " + duration + " ###" ); //$NON-NLS-1$ //$NON-NLS-2$
    }


    /**
     * Calculates and returns the Duration from the given Startime until now in readable text. </BR>
     * Formattierte Ausgabe ms, s, m.
     * 
     * @param startTimeinMs start as timeInMilliseconds
     * @return Elapsed time
     */
    public static String calculateDuration( long startTimeinMs )
    {
        long endTimeInMs = System.currentTimeMillis();
        return calculateDuration( startTimeinMs, endTimeInMs );
    }


    /**
     * Calculates and returns the Duration from the given Startime until the given end time in readable text. </BR>
     * Formattierte Ausgabe ms, s, m.
     * 
     * @param startTimeinMs start as timeInMilliseconds
     * @param endTimeInMs end as timeInMilliseconds
     * @return Elapsed time
     */
    public static String calculateDuration( long startTimeinMs, long endTimeInMs )
    {
        // A new formatter is created on every call, since SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat s_simpleDateFormat = new SimpleDateFormat( "mm:ss:SS" ); //$NON-NLS-1$
        // the span is formatted as a date, so the default time zone offset must not be applied
        s_simpleDateFormat.setTimeZone( gmtTimeZone );

        // The span is formatted as a date after the epoch, so minutes wrap at 60 and whole hours
        // are lost. SS prints the millisecond count padded to at least two digits. Example: 65,250
        // ms gives "01:05:250", i.e. "01 m 05 s 250 ms".
        String[] time = s_simpleDateFormat.format( new Date( endTimeInMs - startTimeinMs ) ).split( ":" ); //$NON-NLS-1$
        String duration = ""; //$NON-NLS-1$

        if( !time[0].equals( "00" ) ) //$NON-NLS-1$
        {
            duration = duration + time[0] + " m "; //$NON-NLS-1$
        }

        if( !time[1].equals( "00" ) ) //$NON-NLS-1$
        {
            duration = duration + time[1] + " s "; //$NON-NLS-1$
        }

        if( !time[2].equals( "00" ) ) //$NON-NLS-1$
        {
            duration = duration + time[2] + " ms"; //$NON-NLS-1$
        }

        // When all parts are "00", as for a zero span or exactly one hour (3,600,000 ms), the
        // result is "-N/A-".
        if( duration.length() == 0 )
        {
            duration = "-N/A-"; //$NON-NLS-1$
        }

        return duration;
    }

}
