/*
 * Closed set of value types, each a singleton that carries kind bits plus a default precision and
 * number of decimal places. The constructor registers each instance under its native string in a
 * sorted map, which get and getAllConstants read. The is-methods each test a single bit of the
 * flags, so one type can report several kinds at once.
 */
package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Object representation of a value type, with its kind flags and default precision and decimal places.
 * 
 * 
 */
public final class ValueType extends Constant {

	/**
	 * Each flag is a distinct bit, so kinds combine with |; DATE_TIME holds 8 | 16 = 24 and
	 * answers true to both isDateBased and isDateTime.
	 */
	private final static int BOOLEAN_FLAG = 1 << 0;
	private final static int NUMERIC_FLAG = 1 << 1;
	private final static int STRING_FLAG = 1 << 2;
	private final static int DATE_FLAG = 1 << 3;
	private final static int DATETIME_FLAG = 1 << 4;

	public static final ValueType BOOLEAN = new ValueType("BOOLEAN", BOOLEAN_FLAG, 0, 0);

	public static final ValueType INTEGER = new ValueType("INTEGER", NUMERIC_FLAG, 0, 0);

	public static final ValueType DOUBLE = new ValueType("DOUBLE", NUMERIC_FLAG, 7, 2);

	/**
	 * Registered under "Raw", so get("RAW") returns null; with flags 0, every is-method returns
	 * false.
	 */
	public static final ValueType RAW = new ValueType("Raw", 0, 0, 0);

	public static final ValueType DATE_TIME = new ValueType("DATE_TIME", DATE_FLAG | DATETIME_FLAG, 0, 0);

	public static final ValueType CALENDAR_DAY = new ValueType("CALENDAR_DAY", DATE_FLAG | DATETIME_FLAG, 0, 0);

	/**
	 * Has only the DATETIME bit, so isDateTime is true but isDateBased is false.
	 */
	public static final ValueType TIME = new ValueType("TIME", DATETIME_FLAG, 0, 0);

	public static final ValueType TIMESPAN = new ValueType("TIMESPAN", DATETIME_FLAG, 0, 0);

	public static final ValueType PERCENT = new ValueType("PERCENT", NUMERIC_FLAG, 7, 3);

	public static final ValueType STRING = new ValueType("STRING", STRING_FLAG, 0, 0);

	public static final ValueType LOWER_CASE_STRING = new ValueType("LOWER_CASE_STRING", STRING_FLAG, 0, 0);

	public static final ValueType UPPER_CASE_STRING = new ValueType("UPPER_CASE_STRING", STRING_FLAG, 0, 0);

	private static Map<String, ValueType> instances;

	public boolean isBoolean() {
		return (m_flags & BOOLEAN_FLAG) > 0;
	}

	public boolean isNumber() {
		return (m_flags & NUMERIC_FLAG) > 0;
	}

	public boolean isString() {
		return (m_flags & STRING_FLAG) > 0;
	}

	public boolean isDateBased() {
		return (m_flags & DATE_FLAG) > 0;
	}

	public boolean isDateTime() {
		return (m_flags & DATETIME_FLAG) > 0;
	}

	public int getDefaultDecimalPlaces() {
		return m_decimals;
	}

	public int getDefaultPrecision() {
		return m_precision;
	}

	public static ValueType get(String nativeValue) {
		return instances.get(nativeValue);
	}

	public static ValueType[] getAllConstants() {
		return instances.values().toArray(new ValueType[0]);
	}

	private final int m_flags;

	private final int m_decimals;

	private final int m_precision;

	/**
	 * Arguments are precision then decimals, so DOUBLE gets precision 7 with 2 decimal places and
	 * PERCENT gets precision 7 with 3.
	 */
	private ValueType(String nativeValue, int flags, int defaultPrecision, int defaultDecimals) {
		super(nativeValue);
		if (instances == null) {
			instances = new TreeMap<String, ValueType>();
		}
		instances.put(nativeValue, this);

		m_decimals = defaultDecimals;
		m_precision = defaultPrecision;
		m_flags = flags;
	}
}
