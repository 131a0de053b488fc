package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Constants for possible number conditions.
 */
public class NumberOperator extends Constant {

	/**
	 * Constant defining the rounding tolerance
	 */
	public static final double EPSILON = 1e-6;

	/**
	 * Rule: EQUAL
	 */
	public static final NumberOperator EQUAL = new NumberOperator("EQUAL", 1, true);

	/**
	 * Rule: NOT_EQUAL
	 */
	public static final NumberOperator NOT_EQUAL = new NumberOperator("NOT_EQUAL", 1, true);

	/**
	 * Rule: BETWEEN
	 */
	public static final NumberOperator BETWEEN = new NumberOperator("BETWEEN", 2, true);

	/**
	 * Rule: NOT_BETWEEN
	 */
	public static final NumberOperator NOT_BETWEEN = new NumberOperator("NOT_BETWEEN", 2, true);

	/**
	 * Rule: GREATER_THAN
	 */
	public static final NumberOperator GREATER_THAN = new NumberOperator("GREATER_THAN", 1, true);

	/**
	 * Rule: GREATER_EQUAL
	 */
	public static final NumberOperator GREATER_EQUAL = new NumberOperator("GREATER_EQUAL", 1, true);

	/**
	 * Rule: LESS_THAN
	 */
	public static final NumberOperator LESS_THAN = new NumberOperator("LESS_THAN", 1, true);

	/**
	 * Rule: LESS_EQUAL
	 */
	public static final NumberOperator LESS_EQUAL = new NumberOperator("LESS_EQUAL", 1, true);

	/**
	 * Rule: IS_NULL
	 */
	public static final NumberOperator IS_NULL = new NumberOperator("IS_NULL", 0, true);

	/**
	 * Rule: IS_INVALID
	 */
	public static final NumberOperator IS_INVALID = new NumberOperator("IS_INVALID", 0, true);

	/**
	 *  Holder for all instances
	 */
	private static Map<String, NumberOperator> instances;

	/**
	 * How many parameters
	 */
	private final int numberOfParameters;

	/**
	 * Constructor of the constant
	 *
	 * @param constant - The constant name
	 * @param noParam - The number of input parameters (e.g. between = 2 parameters)
	 * @param addToList - true if this constant should be added to all instances
	 */
	protected NumberOperator(String constant, int noParam, boolean addToList) {
		super(constant);
		numberOfParameters = noParam;

		// Operators built with addToList false are never registered, so get and getAllConstants
		// cannot return them. The constructor is protected, so subclasses can create such unlisted
		// operators.
		if (addToList) {
			// Created lazily, since the constants run this constructor before the instances
			// declaration is reached during static initialization.
			if (instances == null) {
				instances = new TreeMap<String, NumberOperator>();
			}

			instances.put(constant, this);
		}
	}

	/**
	 * Gets the constant by name
	 *
	 * @param name - The constant name
	 * @return The required constant
	 */
	public static NumberOperator get(String name) {
		return instances.get(name);
	}

	/**
	 * Returns an array over all the instances
	 *
	 * @return The array containing all instances
	 */
	public static NumberOperator[] getAllConstants() {
		return instances.values().toArray(new NumberOperator[0]);
	}

	/**
	 * Returns how many parameters will the rule use.
	 * @return The parameter count
	 */
	public int getNumberOfParameters() {
		// 0 for IS_NULL and IS_INVALID, 2 for BETWEEN and NOT_BETWEEN, and 1 for all other
		// built-in operators.
		return numberOfParameters;
	}

	/**
	 * Gets the reverse operator
	 *
	 * @return The reverse operator or null if not supported
	 */
	public NumberOperator getReverseOperator() {
		// Only the ordering comparisons are mirrored: GREATER_THAN with LESS_THAN, and
		// GREATER_EQUAL with LESS_EQUAL. Every other built-in operator maps to itself, so this is
		// not a negation; EQUAL stays EQUAL.
		if (this == GREATER_EQUAL) {
			return LESS_EQUAL;
		} else if (this == NOT_EQUAL) {
			return NOT_EQUAL;
		} else if (this == GREATER_THAN) {
			return LESS_THAN;
		} else if (this == LESS_EQUAL) {
			return GREATER_EQUAL;
		} else if (this == LESS_THAN) {
			return GREATER_THAN;
		} else if (this == BETWEEN) {
			return BETWEEN;
		} else if (this == NOT_BETWEEN) {
			return NOT_BETWEEN;
		} else if (this == EQUAL) {
			return EQUAL;
		} else if (this == IS_INVALID) {
			return IS_INVALID;
		} else if (this == IS_NULL) {
			return IS_NULL;
		}

		// Reached only for instances other than the ten constants above.
		return null;
	}
}
