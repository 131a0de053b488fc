/*
 * Converts between Date or Calendar values and fixed-layout strings: a yyyy-MM-dd date, a
 * yyyy-MM-dd-HH.mm.ss.SSS timestamp, ABAP-style yyyyMMdd and HHmmss fields, and a 26-character
 * timestamp built by hand. The SimpleDateFormat instances and the CONV_CH buffer are static and
 * shared by every caller. Each method that touches them is synchronized on the class. The
 * getCurrent... helpers read the current time and delegate to those methods.
 */
package com.sap.ip.me.api.services;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The class <code>DateFormatter</code> contains static methods to convert java.util.Date to Strings and vice
 * versa. There are different format-strings supported: The usual one (yyyy-mm-dd hh.mi.ss.ms) and ABAP(YYYYMMDD)
 * 
 */
public class DateFormatter {
	private static final Locale locale;
	
    private static final SimpleDateFormat dateFormat;
    
    private static final SimpleDateFormat dateFormatABAP;
    
	private static final SimpleDateFormat timeFormatABAP;
        
    private static final SimpleDateFormat dateTimeFormat;

	private static final char DASH = '-';
    
	private static final char DOT = '.';


    /**
     * Parses text in the yyyy-MM-dd pattern in the default time zone; text that does not match
     * raises ParseException.
     */
    public static synchronized Date getDate(String date) throws ParseException {
        return dateFormat.parse(date);
    }
    
    public static synchronized String getDate(Date date) {
        return dateFormat.format(date);
    }
	
	public static String getCurrentDate() {
		return getDate(new java.util.Date());
	}
    
    /**
     * Returns <code>date</code> converted to <code>String</code>
	 * using <code>dateTimeFormat</code>.
     * @param date
     * @return
     */
    public static synchronized String getDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    /** returns the date/time of <code>c</code> formatted as 1999-05-21-16.15.04.000811 */
    public static synchronized String getDateTime(Calendar c) {
        StringBuffer buf = new StringBuffer(23);
        buf.append(format(String.valueOf(c.get(Calendar.YEAR)), 4, '0')); buf.append(DASH);
        // Calendar.MONTH counts from zero, so the +1 turns it into the usual 1 to 12 month number.
        buf.append(format(String.valueOf(c.get(Calendar.MONTH)+1), 2, '0')); buf.append(DASH);
        buf.append(format(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), 2, '0')); buf.append(DASH);
        buf.append(format(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), 2, '0')); buf.append(DOT);
        buf.append(format(String.valueOf(c.get(Calendar.MINUTE)), 2, '0')); buf.append(DOT);
        buf.append(format(String.valueOf(c.get(Calendar.SECOND)), 2, '0')); buf.append(DOT);
        // Milliseconds are padded to six digits, so 811 becomes "000811" and the whole result has
        // 26 characters.
        buf.append(format(String.valueOf(c.get(Calendar.MILLISECOND)), 6, '0'));
        return buf.toString();
    }

	private final static char[] INIT_DATE = {'1','9','0','0','-','0','1','-','0','1'};
	private final static char[] INIT_TIME = {'0','0','.','0','0','.','0','0'};
	/* conversion char array */
	private final static char[] CONV_CH = new char[26];
	static {
		// Separators and the six trailing zeros are written once at their final positions.
		// getDateTime(String, String) only overwrites the digit slots 0-3, 5-6, 8-9, 11-12, 14-15
		// and 17-18.
		CONV_CH[4] = DASH; CONV_CH[7] = DASH; CONV_CH[10] = DASH;
		CONV_CH[13] = DOT; CONV_CH[16] = DOT; CONV_CH[19] = DOT;
		CONV_CH[20] = '0'; CONV_CH[21] = '0'; CONV_CH[22] = '0';
	    CONV_CH[23] = '0'; CONV_CH[24] = '0'; CONV_CH[25] = '0';
	}
	
	static {
		// The locale and time zone are read once at class initialization; later changes to the JVM
		// defaults do not reach these formatters.
		locale = Locale.getDefault();
		
	    dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        dateFormat.setTimeZone(TimeZone.getDefault());
		
		dateFormatABAP = new SimpleDateFormat("yyyyMMdd", locale);
        dateFormatABAP.setTimeZone(TimeZone.getDefault());
		        
        timeFormatABAP = new SimpleDateFormat("HHmmss", locale);
        timeFormatABAP.setTimeZone(TimeZone.getDefault());
        
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS", locale); 
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
	}
    
	// Combine a date string yyyymmdd and a time string hhmiss into the format
	// yyyy-mm-dd-hh.mi.ss.000000.
	// Any of the parameters can be null,then an initial string is taken
	// instead
	public static synchronized String getDateTime(String date, String time) {
		if(date != null) {
			// date needs at least eight characters and time six, or getChars throws
			// StringIndexOutOfBoundsException. CONV_CH is shared, which is why this method is
			// synchronized; new String copies the buffer before the next call can overwrite it.
			date.getChars(0,4,CONV_CH,0);
			date.getChars(4,6,CONV_CH,5);
			date.getChars(6,8,CONV_CH,8);
		} else {
			// A null date fills the first ten characters with the INIT_DATE placeholder.
			System.arraycopy(INIT_DATE,0,CONV_CH,0,10);
		}
		if(time != null) {
			time.getChars(0,2,CONV_CH,11);
			time.getChars(2,4,CONV_CH,14);
			time.getChars(4,6,CONV_CH,17);
		} else {
			// A null time fills positions 11 to 18 with the INIT_TIME placeholder.
			System.arraycopy(INIT_TIME,0,CONV_CH,11,8);
		}	
		return new String(CONV_CH);
	}
    
    /**
     * Left-pads s with fill up to length characters, so ("5", 2, '0') gives "05"; a string of
     * exactly length characters is returned unchanged.
     */
    private static String format(String s, int length, char fill) {
        StringBuffer sb = new StringBuffer(length-s.length());
        for (int i=0; i<length-s.length();i++)
            sb.append(fill);
        sb.append(s);
        return sb.toString();
    }
    
    public static synchronized String getDateABAP(Date date) {
        return dateFormatABAP.format(date);
    }
        
	public static String getCurrentDateABAP() {
		return getDateABAP(new java.util.Date());
	}
    
	public static synchronized String getTimeABAP(Date date) {
        return timeFormatABAP.format(date);
    }
        
	public static String getCurrentTimeABAP() {
		return getTimeABAP(new java.util.Date());
	}
}
