package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.aggregation.cct.format.DurationType;
import com.sap.ip.bi.alv.service.aggregation.cct.format.ICctDurationFormat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents CCT <code>XS:duration</code> type.
 */
public class Duration
		implements Comparable<Duration>, Cloneable {
	/**
	 * Maximum value for duration.
	 */
	public static final Duration MAX_VALUE = new Duration(Integer.MAX_VALUE, Integer.MAX_VALUE,
			Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
			Integer.MAX_VALUE, Long.MAX_VALUE);

	/**
	 * Minimum value for duration.
	 */
	public static final Duration MIN_VALUE = new Duration(Integer.MIN_VALUE, Integer.MIN_VALUE,
			Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
			Integer.MIN_VALUE, Long.MIN_VALUE);

	/**
	 * Regular expression pattern for matching content of
	 * <code>CctDuration</code> type.
	 */
	private static final Pattern CCT_DURATION_PATTERN = Pattern
			.compile("(-)?P([\\d]+Y)?([\\d]+M)?([\\d]+D)?(T)?([\\d]+H)?([\\d]+M)?(([\\d]+\\.[\\d]+S)?|([\\d]+S)?)");

	/**
	 * Converts <code>CctDuration</code> instance to <code>Duration</code>
	 * instance.
	 * 
	 * @param duration
	 *            instance to convert
	 * @return instance of <code>Duration</code> type converted from the
	 *         argument
	 */
	public static final Duration toDuration(CctDuration duration) {
		if (duration == null) {
			throw new IllegalArgumentException("duration argument may not be null");
		}
		String durationStr = duration.getContent();
		if (durationStr == null) {
			throw new IllegalArgumentException("Content of duration argument may not be null");
		}
		return toDuration(durationStr);
	}

	/**
	 * Converts <code>String</code> representation of a duration (ISO 8601
	 * format) to <code>Duration</code> instance.
	 * 
	 * @param durationStr
	 *            string to convert (ISO 8601 form duration)
	 * @return instance of <code>Duration</code> type represented by given
	 *         string
	 */
	public static final Duration toDuration(String durationStr) {
		if (durationStr == null) {
			throw new IllegalArgumentException("durationStr argument may not be null");
		}
		// If the string does not match, the all-zero, non-negative duration is returned.
		Duration dur = new Duration();
		Matcher m = CCT_DURATION_PATTERN.matcher(durationStr);
		boolean timeFraction = false;
		// The seconds part is matched by an outer and an inner group; count it once
		boolean secondsFractionSet = false;
		long tmp;
		if (m.matches()) {
			int groupSize = m.groupCount();
			for (int i = 1; i <= groupSize; i++) {
				String group = m.group(i);
				if (StringUtils.isEmpty(group)) {
					continue;
				}
				if (group.startsWith("-")) {
					dur.isNegative = true;
				} else {
					// Group with a designator
					String number = group.substring(0, group.length() - 1);
					// Groups arrive in pattern order, so "T" is seen before hours, minutes and
					// seconds. The flag separates minutes (after T) from months (before T), since
					// both end in "M".
					if (group.startsWith("P")) {
						timeFraction = false;
					} else if (group.startsWith("T")) {
						timeFraction = true;
					} else if (group.endsWith("S") && !secondsFractionSet) {
						// The fraction digits, padded to three, are read as milliseconds, e.g.
						// "1.250S" gives seconds 1, milliseconds 250, totalMilliseconds 1250.
						if (number.contains(".")) {
							int index = number.indexOf(".");
							// Group is a seconds-based designator
							dur.seconds = parseInt(number.substring(0, index));
							String fraction = number.substring(index + 1);
							dur.milliseconds = parseInt((fraction + "00").substring(0, 3));
							dur.totalMilliseconds += dur.seconds * 1000L + dur.milliseconds;
							secondsFractionSet = true;
						} else {
							dur.seconds = parseInt(number);
							dur.milliseconds = 0;
							dur.totalMilliseconds += dur.seconds * 1000L;
							secondsFractionSet = true;
						}
					} else if (group.endsWith("M") && timeFraction) {
						// 60000L makes the product long, e.g. "PT90M" adds 5,400,000 ms.
						dur.minutes = parseInt(number);
						dur.totalMilliseconds += dur.minutes * 60000L;
					} else if (group.endsWith("H")) {
						dur.hours = parseInt(number);
						// Widening to long before multiplying keeps the product out of int range,
						// e.g. 1000 hours is 3,600,000,000 ms, which does not fit in an int.
						tmp = dur.hours;
						dur.totalMilliseconds += tmp * 3600000;
					} else if (group.endsWith("D")) {
						dur.days = parseInt(number);
						tmp = dur.days;
						dur.totalMilliseconds += tmp * 86400000;
					} else if (group.endsWith("M") && !timeFraction) {
						dur.months = parseInt(number);
						tmp = dur.months;
						// A month is counted as 30 days, so "P1M" adds 2,592,000,000 ms and
						// compares equal to "P30D".
						dur.totalMilliseconds += tmp * (86400000L * 30);
					} else if (group.endsWith("Y")) {
						dur.years = parseInt(number);
						tmp = dur.years;
						// A year is counted as 365 days, so "P1Y" adds 31,536,000,000 ms.
						dur.totalMilliseconds += tmp * (86400000L * 365);
					}
				}
			}
		}
		// The sign is applied once, after all parts are summed. Every field, including
		// totalMilliseconds, becomes negative, e.g. "-PT1H" gives hours -1 and total -3,600,000.
		if (dur.isNegative) {
			dur.complement();
		}
		return dur;
	}

	/**
	 * Parses given <code>String</code> for an integer in the decimal format
	 * (during parsing the intermediate long scalar is cast to int). On error
	 * zero is returned.
	 * 
	 * @param numberStr
	 *            string to be parsed
	 * @return integer value represented by given string or <code>0</code> when
	 *         given <code>String</code> does not represent a decimal
	 *         <code>integer</code> value
	 */
	private static final int parseInt(String numberStr) {
		try {
			// Non-numeric input gives 0. Values beyond the int range keep only their low 32 bits
			// because of the cast.
			return (int)Long.parseLong(numberStr);
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}

	/**
	 * Milliseconds.
	 */
	private int milliseconds;

	/**
	 * Seconds.
	 */
	private int seconds;

	/**
	 * Minutes.
	 */
	private int minutes;

	/**
	 * Hours.
	 */
	private int hours;

	/**
	 * Days.
	 */
	private int days;

	/**
	 * Months.
	 */
	private int months;

	/**
	 * Years.
	 */
	private int years;

	/**
	 * Total milliseconds.
	 */
	private long totalMilliseconds;

	/**
	 * Information if duration has negative meaning.
	 */
	private boolean isNegative;
	
	/**
	 * Default format of CCT:duration.
	 */
	private ICctDurationFormat defaultFormat;

	/**
	 * Default constructor.
	 */
	private Duration() {
	}

	/**
	 * Initializes new instance of a <code>Duration</code> type by copying the
	 * other one.
	 * 
	 * @param other
	 *            <code>Duration</code> instance to copy
	 */
	private Duration(Duration other) {
		// defaultFormat is not copied; the new instance creates its own when first needed.
		copy(other);
	}

	/**
	 * Full constructor.
	 * 
	 * @param years
	 *            years value
	 * @param months
	 *            months value
	 * @param days
	 *            days value
	 * @param hours
	 *            hours value
	 * @param minutes
	 *            minutes value
	 * @param seconds
	 *            seconds value
	 * @param milliseconds
	 *            milliseconds value
	 * @param totalMilliseconds
	 *            total milliseconds value
	 */
	private Duration(int years, int months, int days, int hours, int minutes, int seconds,
			int milliseconds, long totalMilliseconds) {
		this.years = years;
		this.months = months;
		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
		this.milliseconds = milliseconds;
		this.totalMilliseconds = totalMilliseconds;
		// The sign follows the total only, not the single unit fields.
		this.isNegative = this.totalMilliseconds < 0;
	}

	/**
	 * Adds duration given as <code>CctDuration</code> argument to this
	 * instance.
	 * 
	 * @param duration
	 *            duration to add (<code>CCT:duration</code>)
	 * @return result of new instance of a <code>Duration</code> type
	 */
	public Duration add(CctDuration duration) {
		if (duration == null) {
			throw new IllegalArgumentException("duration argument may not be null");
		}
		return add(toDuration(duration));
	}

	/**
	 * Adds duration given as <code>Duration</code> argument to this instance.
	 * 
	 * @param increment
	 *            duration to add
	 * @return result of new instance of a <code>Duration</code> type
	 */
	public Duration add(Duration increment) {
		if (increment == null) {
			throw new IllegalArgumentException("duration argument may not be null");
		}
		// Works on a copy, so this instance is unchanged. Fields are added one by one without
		// carrying, e.g. PT50M plus PT20M gives minutes 70 until normalized.
		Duration d = new Duration(this);
		d.years += increment.years;
		d.months += increment.months;
		d.days += increment.days;
		d.hours += increment.hours;
		d.minutes += increment.minutes;
		d.seconds += increment.seconds;
		d.milliseconds += increment.milliseconds;
		d.totalMilliseconds += increment.totalMilliseconds;
		// The sign is recomputed from the new total, since adding can cross zero.
		d.isNegative = d.totalMilliseconds < 0;
		return d;
	}

	/**
	 * Clones <code>Duration</code> instance.
	 * 
	 * @return cloned object
	 */
	@Override
	public Object clone() {
		Duration clonedDuration = null;
		try {
			// super.clone already copies every field, including the shared defaultFormat
			// reference.
			clonedDuration = (Duration)super.clone();
		} catch (CloneNotSupportedException cnse) {
			// Can not happen
		}
		if (clonedDuration != null) {
			clonedDuration.copy(this);
		}
		return clonedDuration;
	}

	/**
	 * Compares this instance against given duration. As comparator compares only
	 * total milliseconds information of these instances.
	 * 
	 * @param duration
	 *            instance to be compared
	 * @return comparison result
	 */
	@Override
	public int compareTo(Duration duration) {
		// Any duration orders after null.
		if (duration == null) {
			return 1;
		}
		// Only the total is compared, so P1M and P30D are equal even though their fields differ.
		if (this.totalMilliseconds > duration.totalMilliseconds) {
			return 1;
		} else if (this.totalMilliseconds < duration.totalMilliseconds) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Divides given duration with given divisor. As result duration is adjusted
	 * (normalized), i.e milliseconds, seconds, minutes and hours are converted
	 * to the closest bigger type. For example, if result is 125 minutes then
	 * next smaller time space is hour and value of hour is increased by 2 and
	 * value of minutes is set to 5.<br>
	 * Divisor may not be zero (<code>ArithmeticException</code> is thrown in
	 * that case).
	 * 
	 * @param divisor
	 *            value to divide duration instance by
	 * @return new instance as result of the division
	 * @throws ArithmeticException
	 *             exception may be thrown when the divisor is equal to zero
	 * @see Duration#divide(int, boolean)
	 */
	public Duration divide(int divisor) {
		if (divisor == 0) {
			throw new ArithmeticException("Division by zero");
		}

		Duration d = new Duration(this);

		double tmp = d.totalMilliseconds / divisor;
		d.totalMilliseconds = Math.round(tmp);
		d.isNegative = d.totalMilliseconds < 0;

		// Each unit is taken from the remainder left by the next larger one, using 365-day years
		// and 30-day months. For example, a total of 7,500,000 ms gives hours 2 and, from the
		// remaining 300,000 ms, minutes 5.
		d.years = (int)(tmp / (86400000d * 365d));
		tmp = tmp % (86400000d * 365d);
		d.months = (int)(tmp / (86400000d * 30d));
		tmp = tmp % (86400000d * 30d);
		d.days = (int)(tmp / 86400000d);
		tmp = tmp % 86400000d;
		d.hours = (int)(tmp / 3600000d);
		tmp = tmp % 3600000d;
		d.minutes = (int)(tmp / 60000d);
		tmp = tmp % 60000d;
		d.seconds = (int)(tmp / 1000d);
		tmp = tmp % 1000d;
		d.milliseconds = (int)Math.round(tmp);

		return d;
	}

	/**
	 * Divides given duration with given divisor. If <code>normalize</code>
	 * parameter is set to <code>true</code> then as result duration is adjusted
	 * (normalized), i.e milliseconds, seconds, minutes and hours are converted
	 * to the closest bigger type. For example, if result is 125 minutes then
	 * next smaller time space is hour and value of hour is increased by 2 and
	 * value of minutes is set to 5. When <code>normalize</code> parameter is set
	 * to <code>false</code> the total milliseconds and every single unit value
	 * are divided separately.<br>
	 * Division by zero is not allowed.
	 * 
	 * @param divisor
	 *            value to divide duration instance by
	 * @param normalize
	 *            if <code>true</code> then duration is adjusted to normalized
	 *            form
	 * @return new instance as result of the division
	 * @throws ArithmeticException
	 *             exception is thrown when the divisor is zero
	 * @see Duration#divide(int)
	 */
	public Duration divide(int divisor, boolean normalize) {

		// The normalizing variant checks for a zero divisor itself.
		if (normalize) {
			return divide(divisor);
		}

		if (divisor == 0) {
			throw new ArithmeticException("Division by zero");
		}

		Duration d = new Duration(this);
		d.totalMilliseconds = Math.round(d.totalMilliseconds / divisor);
		d.isNegative = d.totalMilliseconds < 0;

		// Each field is divided on its own with integer division, e.g. hours 5 divided by 2 gives
		// 2, independent of the total.
		d.years = Math.round(d.years / divisor);
		d.months = Math.round(d.months / divisor);
		d.days = Math.round(d.days / divisor);
		d.hours = Math.round(d.hours / divisor);
		d.minutes = Math.round(d.minutes / divisor);
		d.seconds = Math.round(d.seconds / divisor);
		d.milliseconds = Math.round(d.milliseconds / divisor);

		return d;
	}

	/**
	 * Returns days.
	 * 
	 * @return days
	 */
	public int getDays() {
		return this.days;
	}

	/**
	 * Returns hours.
	 * 
	 * @return hours
	 */
	public int getHours() {
		return this.hours;
	}

	/**
	 * Returns milliseconds.
	 * 
	 * @return milliseconds
	 */
	public int getMilliseconds() {
		return this.milliseconds;
	}

	/**
	 * Returns minutes.
	 * 
	 * @return minutes
	 */
	public int getMinutes() {
		return this.minutes;
	}

	/**
	 * Returns months.
	 * 
	 * @return months
	 */
	public int getMonths() {
		return this.months;
	}

	/**
	 * Returns seconds.
	 * 
	 * @return seconds
	 */
	public int getSeconds() {
		return this.seconds;
	}

	/**
	 * Returns total milliseconds.
	 * 
	 * @return total milliseconds
	 */
	public long getTotalMilliseconds() {
		return this.totalMilliseconds;
	}

	/**
	 * Returns years.
	 * 
	 * @return years
	 */
	public int getYears() {
		return this.years;
	}

	/**
	 * Returns information about duration meaning. If returned value is
	 * <code>true</code> then if format of duration is normalized then it's
	 * values are negative.
	 * 
	 * @return <code>true</code> is this duration has negative meaning
	 *         (format of duration will be a negative number)
	 */
	public boolean isNegative() {
		return this.isNegative;
	}

	/**
	 * Returns the greater value from this instance and <code>other</code>
	 * instance.
	 * 
	 * @param other
	 *            instance to compare
	 * @return the bigger time value
	 */
	public Duration max(CctDuration other) {
		return max(toDuration(other));
	}

	/**
	 * Returns the greater value from this instance and <code>other</code>
	 * instance.
	 * 
	 * @param other
	 *            instance to compare
	 * @return the bigger time value
	 */
	public Duration max(Duration other) {
		// On a tie (equal totals) this instance is returned.
		return this.compareTo(other) >= 0 ? this : other;
	}

	/**
	 * Returns the smaller value from this instance and <code>other</code>
	 * instance.
	 * 
	 * @param other
	 *            instance to compare
	 * @return the smaller time value
	 */
	public Duration min(CctDuration other) {
		return min(toDuration(other));
	}

	/**
	 * Returns the smaller value from this instance and <code>other</code>
	 * instance.
	 * 
	 * @param other
	 *            instance to compare
	 * @return the smaller time value
	 */
	public Duration min(Duration other) {
		// On a tie this instance is returned.
		return this.compareTo(other) <= 0 ? this : other;
	}

	/**
	 * Subtracts duration given as <code>CctDuration</code> argument from this
	 * instance.
	 * 
	 * @param duration
	 *            duration to subtract as <code>CctDuration</code> instance
	 * @return result of new instance of a <code>Duration</code> type
	 */
	public Duration subtract(CctDuration duration) {
		if (duration == null) {
			throw new IllegalArgumentException("duration argument may not be null");
		}
		return subtract(toDuration(duration));
	}

	/**
	 * Subtracts duration given as <code>Duration</code> argument from this
	 * instance.
	 * 
	 * @param decrement
	 *            duration to subtract
	 * @return result of new instance of a <code>Duration</code> type
	 */
	public Duration subtract(Duration decrement) {
		if (decrement == null) {
			throw new IllegalArgumentException("duration argument may not be null");
		}
		Duration d = new Duration(this);
		d.years -= decrement.years;
		d.months -= decrement.months;
		d.days -= decrement.days;
		d.hours -= decrement.hours;
		d.minutes -= decrement.minutes;
		d.seconds -= decrement.seconds;
		d.milliseconds -= decrement.milliseconds;
		d.totalMilliseconds -= decrement.totalMilliseconds;
		d.isNegative = d.totalMilliseconds < 0;
		return d;
	}

	/**
	 * Converts this instance to <code>CctDuration</code> instance using the
	 * default output format, without normalizing the values.
	 * 
	 * @return <code>CctDuration</code> instance of this duration
	 */
	public CctDuration toCctDuration() {
		// No normalization is applied here; fields are formatted as they stand.
		createDefaultFormat();
		return toCctDuration(this.defaultFormat);
	}

	/**
	 * Converts this instance to <code>CctDuration</code> instance with default
	 * format ({@link DurationType#FULL}). Before formatting, the values are
	 * normalized depending on the subtype:
	 * {@link BuiltInSubTypeEnum#TIME_ONLY_DURATION} normalizes seconds and
	 * minutes, {@link BuiltInSubTypeEnum#SINGLE_UNIT_DURATION} leaves the
	 * values unchanged, any other subtype (including <code>null</code>)
	 * normalizes milliseconds, seconds, minutes and hours.
	 * 
	 * @param subType
	 *            duration subtype
	 * @return <code>CctDuration</code> instance of this duration
	 */
	public CctDuration toCctDuration(BuiltInSubTypeEnum subType) {
		createDefaultFormat();
		return toCctDuration(subType, this.defaultFormat);
	}

	/**
	 * Converts this instance to <code>CctDuration</code> instance with given
	 * format. Before formatting, the values are normalized depending on the
	 * subtype: {@link BuiltInSubTypeEnum#TIME_ONLY_DURATION} normalizes seconds
	 * and minutes, {@link BuiltInSubTypeEnum#SINGLE_UNIT_DURATION} leaves the
	 * values unchanged, any other subtype (including <code>null</code>)
	 * normalizes milliseconds, seconds, minutes and hours.
	 * 
	 * @param subType
	 *            duration subtype
	 * @param format
	 *            format to use when generating the <code>CctDuration</code>
	 *            instance
	 * @return <code>CctDuration</code> instance of this duration
	 */
	public CctDuration toCctDuration(BuiltInSubTypeEnum subType, ICctDurationFormat format) {
		// Normalizing changes this instance's fields in place, not a copy; totalMilliseconds is
		// left as it is. With TIME_ONLY_DURATION milliseconds and hours are not carried, so hours
		// may exceed 23.
		if (BuiltInSubTypeEnum.TIME_ONLY_DURATION == subType) {
			// Only time formats will be used
			normalizeSeconds();
			normalizeMinutes();
		} else if (BuiltInSubTypeEnum.FULL_DURATION == subType) {
			normalize();
		} else if (BuiltInSubTypeEnum.SINGLE_UNIT_DURATION == subType) {
			// Nothing to do
		} else {
			normalize();
		}
		return toCctDuration(format);
	}

	/**
	 * Converts this instance to <code>CctDuration</code> instance with given
	 * format.
	 * 
	 * @param format
	 *            format to use when generating the <code>CctDuration</code>
	 *            instance
	 * @return <code>CctDuration</code> instance of this duration
	 */
	public CctDuration toCctDuration(ICctDurationFormat format) {
		if (format == null) {
			throw new IllegalArgumentException("format argument may not be null");
		}
		return new CctDuration(format.format(this));
	}

	/**
	 * Returns <code>String</code> representation of this instance in the
	 * &quot;full&quot; format.
	 */
	@Override
	public String toString() {
		createDefaultFormat();
		return this.defaultFormat.format(this);
	}

	/**
	 * Negates all values of this instance.
	 */
	private void complement() {
		this.years = -this.years;
		this.months = -this.months;
		this.days = -this.days;
		this.hours = -this.hours;
		this.minutes = -this.minutes;
		this.seconds = -this.seconds;
		this.milliseconds = -this.milliseconds;
		this.totalMilliseconds = -this.totalMilliseconds;
	}

	/**
	 * Copies all values from the other instance.
	 * 
	 * @param other
	 *            instance to copy from
	 */
	private void copy(Duration other) {
		this.years = other.years;
		this.months = other.months;
		this.days = other.days;
		this.hours = other.hours;
		this.minutes = other.minutes;
		this.seconds = other.seconds;
		this.milliseconds = other.milliseconds;
		this.totalMilliseconds = other.totalMilliseconds;
		this.isNegative = other.isNegative;
	}
	
	/**
	 * Creates default <code>CCT:duration</code> format.
	 */
	private void createDefaultFormat() {
		if (this.defaultFormat == null) {
			// Created lazily, once per instance.
			this.defaultFormat = DurationType.FULL.createFormat();
		}
	}

	/**
	 * Carries overflowing milliseconds, seconds, minutes and hours into the
	 * next bigger unit.
	 */
	private void normalize() {
		// Order matters: each step carries into the unit the next step normalizes. Milliseconds
		// 3,661,000 become seconds 3661, then minutes 61 and seconds 1, then hours 1 and minutes
		// 1.
		normalizeMilliseconds();
		normalizeSeconds();
		normalizeMinutes();
		normalizeHours();
	}

	private void normalizeHours() {
		int uHours = this.hours < 0 ? -this.hours : this.hours;
		if (uHours >= 24) {
			// Java division and remainder truncate toward zero, so the sign is kept: hours -30
			// become days -1 and hours -6.
			this.days += this.hours / 24;
			this.hours %= 24;
		}
	}

	private void normalizeMilliseconds() {
		int uMilliseconds = this.milliseconds < 0 ? -this.milliseconds : this.milliseconds;
		if (uMilliseconds >= 1000) {
			this.seconds += this.milliseconds / 1000;
			this.milliseconds %= 1000;
		}
	}

	private void normalizeMinutes() {
		int uMinutes = this.minutes < 0 ? -this.minutes : this.minutes;
		if (uMinutes >= 60) {
			// Example: minutes -90 become hours -1 and minutes -30.
			this.hours += this.minutes / 60;
			this.minutes %= 60;
		}
	}

	private void normalizeSeconds() {
		int uSeconds = this.seconds < 0 ? -this.seconds : this.seconds;
		if (uSeconds >= 60) {
			this.minutes += this.seconds / 60;
			this.seconds %= 60;
		}
	}
}
