/*
 * Closed set of semantic dimension types, built as singleton constants. Each constant is
 * registered under its native string in a shared map when it is constructed. get looks a constant
 * up by that string and getAllConstants lists every registered one. Both rely on class
 * initialization having run all the constant initializers first.
 */
package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 *
 * This Enum defines the possible semantic types of a dimension
 *
 */
public final class SemanticValueType extends Constant {

	public static final SemanticValueType UNKNOWN = new SemanticValueType("UNKNOWN");
	public static final SemanticValueType OTHER = new SemanticValueType("OTHER");

	public static final SemanticValueType TIME = new SemanticValueType("TIME");

	public static final SemanticValueType MEASURE = new SemanticValueType("MEASURE");

	public static final SemanticValueType ATTRIBUTE = new SemanticValueType("ATTRIBUTE");
	public static final SemanticValueType ATTRIBUTE_CALCULATIONS = new SemanticValueType("ATTRIBUTE_CALCULATIONS");

	public static final SemanticValueType QUANTITATIVE = new SemanticValueType("QUANTITATIVE");

	public static final SemanticValueType ACCOUNTS = new SemanticValueType("ACCOUNTS");
	public static final SemanticValueType CUSTOMERS = new SemanticValueType("CUSTOMERS");
	public static final SemanticValueType PRODUCTS = new SemanticValueType("PRODUCTS");
	public static final SemanticValueType SCENARIO = new SemanticValueType("SCENARIO");
	public static final SemanticValueType UTILITY = new SemanticValueType("UTILITY");
	public static final SemanticValueType CURRENCY = new SemanticValueType("CURRENCY");
	public static final SemanticValueType RATES = new SemanticValueType("RATES");
	public static final SemanticValueType CHANNEL = new SemanticValueType("CHANNEL");
	public static final SemanticValueType PROMOTION = new SemanticValueType("PROMOTION");
	public static final SemanticValueType ORGANIZATION = new SemanticValueType("ORGANIZATION");
	public static final SemanticValueType BILL_OF_MATERIALS = new SemanticValueType("BILL_OF_MATERIALS");
	public static final SemanticValueType GEOGRAPHY = new SemanticValueType("GEOGRAPHY");

	/**
	 * Must stay without an initializer: it is declared after the constants, so an initializer
	 * would run after them and discard the map their constructors filled.
	 */
	private static Map<String, SemanticValueType> instances;

	public static SemanticValueType get(String nativeValue) {
		// Returns null for a string that has no constant, and TreeMap throws NullPointerException
		// for a null key.
		return instances.get(nativeValue);
	}

	public static SemanticValueType[] getAllConstants() {
		// A new array each call, in TreeMap key order rather than declaration order: ACCOUNTS
		// comes first and UTILITY last.
		return instances.values().toArray(new SemanticValueType[0]);
	}

	private SemanticValueType(String nativeValue) {
		super(nativeValue);
		// Null only while UNKNOWN, the first declared constant, is being built, because static
		// fields are set in declaration order.
		if (instances == null) {
			instances = new TreeMap<String, SemanticValueType>();
		}
		instances.put(nativeValue, this);
	}

}
