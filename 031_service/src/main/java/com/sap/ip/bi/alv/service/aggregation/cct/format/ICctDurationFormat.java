package com.sap.ip.bi.alv.service.aggregation.cct.format;

import com.sap.ip.bi.alv.service.aggregation.cct.Duration;

/**
 * <p>aLV duration format definitions. An ICctDurationFormat defines how a duration is turned into its string representation.</p>
 * 
 */
public interface ICctDurationFormat {

	/**
	 * <p>Prefix to identify a duration entry</p>
	 */
    String CCT_DURATION_PATTERN_PREFIX = "P";
    
    /**
     * <p>Symbol to identify days within a duration</p>
     */
    String DAYS_SYMBOL = "D";
    
    /**
     * <p>Symbol to identify hours within a duration</p>
     */
    String HOURS_SYMBOL = "H";
    
    /**
     * <p>Symbol to identify minutes within a duration</p>
     */
    String MINUTES_SYMBOL = "M";
    
    /**
     * <p>Symbol to identify months within a duration</p>
     */
    String MONTHS_SYMBOL = "M";
    
    /**
     * <p>Symbol to identify seconds within a duration</p>
     */
    String SECONDS_SYMBOL = "S";
    
    /**
     * <p>Symbol to identify time within a duration</p>
     */
    String TIME_SYMBOL = "T";
    
    /**
     * <p>Symbol to identify years within a duration</p>
     */
    String YEARS_SYMBOL = "Y";
    
    /**
     * The (long) cast applies before the multiplications. A 365-day year is 31,536,000,000 ms and
     * a 30-day month is 2,592,000,000 ms, both beyond int range.
     */
    long MILLISECONDS_IN_YEAR = (long) 1000*60*60*24*365;
    long MILLISECONDS_IN_MONTH = (long) 1000*60*60*24*30;
    /**
     * A day is 86,400,000 ms, which fits in int, so the int product is only widened on assignment.
     */
    long MILLISECONDS_IN_DAY = 1000*60*60*24;
    long MILLISECONDS_IN_HOUR = 1000*60*60;
    long MILLISECONDS_IN_MINUTE = 1000*60;
    int MILLISECONDS_IN_SECOND = 1000;

    /**
     * <p>Minus sign</p>
     */
    String NEGATIVE_SIGN = "-";
    
    /**
     * <p>Formats a duration using the contained value.</p>
     * 
     * @param duration The duration to be formatted
     * 
     * @return A string representation of the duration
     */
    String format(Duration duration);
}
