package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Contains the types of Presentations for which descriptors exist.
 */
public final class PresentationType extends Constant {
	/**
	 * Member access
	 */
	public static final PresentationType MEMBER_ACCESS = new PresentationType("MEMBER_ACCESS");

	/**
	 * Result set
	 */
	public static final PresentationType RESULT_SET = new PresentationType("RESULT_SET");
	
	/**
	 * Selector
	 */
	public static final PresentationType SELECTION = new PresentationType("SELECTION");
	
	/**
	 * Holder for all instances
	 */
	private static Map<String, PresentationType> instances;
	
	/**
	 * Constructor of the constant
	 * 
	 * @param constant - The constant name
	 */
	private PresentationType(String constant) {
		super(constant);
		// Created lazily because the constants are built before the declaration of instances is
		// reached during static initialization. A field initializer would discard them.
		if (instances == null)
			instances = new TreeMap<String, PresentationType>();
		
		instances.put(constant, this);
	}

	/**
	 * Gets the constant by name
	 * 
	 * @param name - The constant name
	 * @return The required constant
	 */
	public static PresentationType get(String name) {
		// Returns null for an unknown name. A null name throws NullPointerException from the
		// TreeMap.
		return instances.get(name);
	}

	/**
	 * Returns an array over all the instances
	 * 
	 * @return The array containing all instances
	 */
	public static PresentationType[] getAllConstants() {
		// Sorted by name, which here matches the declaration order.
		return instances.values().toArray(new PresentationType[0]);
	}
}
