package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Defines all possible results of a dereference operation. ValueType.STRING will be result of a STRING typed dereference or of an unbound
 * variable dimension (method <tt>getUnboundVariableName()</tt>).
 */
public final class ValueType extends Constant {

    //flags
    private static final int FLAG_NUMBER = 0x0002;
    /**
     * Each flag is its own bit, so one type can carry several at once. DATE_TIME and CALENDAR_DAY
     * hold FLAG_DATE_BASED | FLAG_DATE_TIME = 0x18, while TIMESPAN holds only 0x10. A new flag
     * must use an unused bit below the sign bit, or the "> 0" tests below stop working.
     */
    private static final int FLAG_BOOL = 0x0001;
    private static final int FLAG_STRING = 0x0004;
    private static final int FLAG_DATE_BASED = 0x0008;
    private static final int FLAG_DATE_TIME = 0x0010;

    //Types
    /** for boolean values */
    public static final ValueType BOOLEAN = new ValueType("BOOLEAN", FLAG_BOOL, 0,
                    0);

    /** for integer values, base 10 */
    public static final ValueType INTEGER = new ValueType("INTEGER", FLAG_NUMBER, 0,
                    0);

    /** for floating point values */
    public static final ValueType DOUBLE = new ValueType("DOUBLE", FLAG_NUMBER, 7, 2);

    /**
     *  Specifies a time value in the format "yyyymmddhhmmssmmmmmm" defined by ISO 8601.
     *  Legal range is between 1.1.0001 00:00:00.000000 and 12/31/9999 23:59:59.999 999.
     **/
    public static final ValueType DATE_TIME = new ValueType("DATE_TIME", FLAG_DATE_BASED | FLAG_DATE_TIME, 0, 0);

    /**
     * Specifies a date value in the format "yyyymmdd" defined by ISO 8601
     */
    public static final ValueType CALENDAR_DAY = new ValueType("CALENDAR_DAY",
                    FLAG_DATE_BASED | FLAG_DATE_TIME, 0, 0);

    /**
     * Value for describing a timespan in hours minutes and second.
     */
    public static final ValueType TIMESPAN = new ValueType("TIMESPAN", FLAG_DATE_TIME, 0, 0);

    /** for floating point values */
    public static final ValueType PERCENT = new ValueType("PERCENT", FLAG_NUMBER, 7, 3);

    /** for string values */
    public static final ValueType STRING = new ValueType("STRING", FLAG_STRING, 0, 0);

    /** for string values which should be lower case - BIQ */
    public static final ValueType LOWER_CASE_STRING = new ValueType(
                    "LOWER_CASE_STRING", FLAG_STRING, 0, 0);

    /** for string values which should be upper case - BIQ */
    public static final ValueType UPPER_CASE_STRING = new ValueType(
                    "UPPER_CASE_STRING", FLAG_STRING, 0, 0);

    // filled by the constructor while the constants above are created
    private static Map<String, ValueType> instances;

    /**
     * Indicates that the value can be dereferenced to an boolean value. These values can be {@link #BOOLEAN}.
     * @return true for ValueType values that can be dereferenced to boolean values
     */
    public boolean isBoolean() {
        return (m_flags & FLAG_BOOL) > 0;
    }


    /**
     * Indicates that the value can be dereferenced to an number. This values can be {@link #INTEGER}, {@link #DOUBLE} or {@link #PERCENT}.
     * @return for ValueType values that can be dereferenced to number values
     */
    public boolean isNumber() {
        return (m_flags & FLAG_NUMBER) > 0;
    }


    /**
     * Indicates that the value can be dereferenced to an string. This values can be {@link #STRING}, {@link #LOWER_CASE_STRING} or
     * {@link #UPPER_CASE_STRING}.
     * @return true for ValueType values that can be dereferenced to string values
     */
    public boolean isString() {
        return (m_flags & FLAG_STRING) > 0;
    }


    /**
     * Indicates all DateBased types..
     * @return for all DateBased types
     */
    public boolean isDateBased() {
        return (m_flags & FLAG_DATE_BASED) > 0;
    }

    /**
     * TIMESPAN returns true here but false from isDateBased. DATE_TIME and CALENDAR_DAY return
     * true from both.
     */
    public boolean isDateTime(){
        return (m_flags & FLAG_DATE_TIME) > 0;
    }

    /**
     * Returns the default number of decimal places.
     * @return the default number of decimal places
     */
    public int getDefaultDecimalPlaces() {
        return m_decimals;
    }


    /**
     * Returns the default floating point precision.
     * @return the default floating point precision
     */
    public int getDefaultPrecision() {
        return m_precision;
    }

    /**
     * The constructor takes precision before decimals. For example, DOUBLE is built with (7, 2):
     * precision 7 and 2 decimal places. PERCENT is built with (7, 3).
     */
    private final int m_decimals;
    private final int m_precision;
    private final int m_flags;


    /**
     * Returns the value type object represented by the specified key.
     *
     * @param constant     a value from BOOLEAN, INTEGER, DOUBLE, CALENDAR_DAY,
     *            STRING, LOWER_CASE_STRING, UPPER_CASE_STRING
     * @return the type object defined by key
     */
    public static ValueType get(String constant) {
        // Looks up the exact, case-sensitive constant name. This covers every registered name,
        // including DATE_TIME, TIMESPAN and PERCENT. An unknown name returns null. A null key
        // throws NullPointerException, because the TreeMap uses the natural ordering of its keys.
        return instances.get(constant);
    }

    /**
     * Method to get all constants of this class.
     * @return The constants array.
     */
    public static ValueType[] getAllConstants() {
        // Returns a new array on each call, ordered by name rather than by declaration order. The
        // order is BOOLEAN, CALENDAR_DAY, DATE_TIME, DOUBLE, INTEGER, LOWER_CASE_STRING, PERCENT,
        // STRING, TIMESPAN, UPPER_CASE_STRING.
        return instances.values().toArray(new ValueType[0]);
    }

    /**
     * Creates a constant and registers it by its name.
     *
     * @param constant
     *            name of the constant instance
     */
    private ValueType(String constant, int flags, int defaultPrecision,
                      int defaultDecimals) {
        super(constant);
        // The constants are created during static initialization, before the instances field is
        // reached in textual order. That is why the map is created lazily here. The declaration
        // must stay without an initializer: "= new TreeMap" there would run after all constants
        // had registered and would leave the map empty.
        if (instances == null) {
            instances = new TreeMap<String, ValueType>();
        }
        // A second constant with the same name would replace the first in the map, so names must
        // be unique.
        instances.put(constant, this);
        m_decimals = defaultDecimals;
        m_precision = defaultPrecision;
        m_flags = flags;
    }
}
