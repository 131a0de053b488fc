package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/** 
 * Defines free axes and drill-down axes like COLUMNS/ROWS
 * 
 */
public class GenericAxis extends Constant {
	/** The drill-down ROWS axis */
	public static final GenericAxis ROWS = new GenericAxis("ROWS", true);
	/** The drill-down COLUMNS axis - some cubes have more than one axis for query definition */
	public static final GenericAxis COLUMNS = new GenericAxis("COLUMNS", true);
	/** A free axis - some cubes have more than two axes for query definition */
	public static final GenericAxis FREE = new GenericAxis("FREE", false);

	// No initializer: the constants above fill this map before this declaration is reached
	private static Map instances;

	private final boolean drill;

	/**
	 * Registers every axis under its name. A repeated name replaces the earlier instance in both
	 * get and getAllConstants.
	 */
	GenericAxis(String constant, boolean drill) {
		super (constant);
		this.drill = drill;
		// Adding an initializer to the declaration would reset the map after the constants had
		// filled it, and get would then return null.
		if (null == instances) {
			instances = new TreeMap();
		}
		instances.put(constant, this);
	}

	/**
	 * Returns a flag indicating whether the axis is a drill-down axis.
	 * @return A flag indicating whether the axis is a drill-down axis
	 */
	public boolean isDrillAxis() {
		return this.drill;
	}

	/**
	 * The <code>GenericAxis</code> object with the specified name.
	 * @param key
	 * @return The instance of <code>GenericAxis</code>
	 */
	public static GenericAxis get(String key) {
		// An unknown name gives null. A null key throws NullPointerException, because the TreeMap
		// compares keys.
		return (GenericAxis)instances.get(key);
	}

	/**
	 * Returns array of all instances of <code>GenericAxis</code>
	 * @return instances of <code>GenericAxis</code>
	 */
	public static GenericAxis[] getAllConstants() {
			// The TreeMap returns entries in name order, so the array is COLUMNS, FREE, ROWS
			// rather than declaration order.
			return (GenericAxis[])instances.values().toArray(new GenericAxis[0]);
	}
}
