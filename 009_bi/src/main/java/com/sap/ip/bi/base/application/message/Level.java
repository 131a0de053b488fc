package com.sap.ip.bi.base.application.message;

import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Message level
 */
public final class Level implements Comparable<Level> {

	/** Map of all levels that exist. */
	private static Map<String, Level> levels = 
		new HashMap<String, Level>(CollectionUtils.calculateHashMapSize(5));

	/**
	 * Each constant adds itself to levels in the constructor, so levels must be declared above
	 * these lines; moved below them, it would still be null here.
	 */
	public static final Level ABEND = new Level("ABEND", 4);
	public static final Level ERROR = new Level("ERROR", 3);
	public static final Level WARNING = new Level("WARNING", 2);
	public static final Level INFO = new Level("INFO", 1);
	public static final Level SUCCESS = new Level("SUCCESS", 0);

	private final String value;
	private final int priority;

	/**
	 * Creates a new error level, and stores this level in the HashMap levels.
	 * 
	 * @param value
	 *            String representation of the level: ABEND, ERROR, WARNING, INFO, SUCCESS
	 * @param priority
	 *            Priority of the level. Higher values reflect higher level.
	 */
	private Level(String value, int priority) {
		this.value = value;
		this.priority = priority;

		levels.put(value, this);
	}

	/**
	 * Returns the string representation of the available levels.
	 * 
	 * @return String representation of the level.
	 */
	public String toString() {
		return value;
	}

	/**
	 * Lookup by exact, case-sensitive name; returns null for unknown names such as "error", and
	 * for null.
	 */
	public static Level convertTo(String level) {
		Level result = levels.get(level);
		return result;
	}

	/**
	 * Compares this message level with the specified level for order.
	 * 
	 * @param o Level to compare with.
	 * @return Negative integer, zero, or a positive integer, as this message level is
	 * 		   less than, equal to, or greater than the specified level.
	 */
	public int compareTo(Level o) {
		if (this == o) {
			return 0;
		}

		// Priorities lie in 0..4, so the subtraction cannot overflow; for example, ERROR compared
		// with INFO gives 3 - 1 = 2.
		return priority - o.priority;
	}

	/**
	 * Compares this <code>Level</code> object for equality with the
	 * specified object.
	 * 
	 * @param obj object with which the comparison is made
	 * @return true, if both objects are equal
	 */
	public boolean equals(Object obj) {
		// Identity is enough because the private constructor allows only the five constants.
		return this == obj;
	}

	/**
	 * Returns a hash code value for the object.
	 * 
	 * @return A hash value for this object.
	 */
	public int hashCode() {
		return super.hashCode();
	}

}
