package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Container class to reunite the hierarchy constants.
 */
public class Hierarchy {

	/**
	 * Field for visual properties
	 */
	public static final class DrillState extends Constant  {

		/**
		 * The defined unique code
		 */
		private final byte code;

		/**
		 * Possible value for visual properties "DrillState"
		 */
		public static final DrillState EXPANDED = new DrillState("EXPANDED", (byte) 0);

		/**
		 * Possible value for visual properties "DrillState"
		 */
		public static final DrillState COLLAPSED = new DrillState("COLLAPSED", (byte) 1);

		/**
		 * Possible value for visual properties "DrillState"
		 */
		public static final DrillState LEAF = new DrillState("LEAF", (byte) 2);
        
        /**
         * Possible value for visual properties "DrillState"
         */
        public static final DrillState DRILL_DOWN = new DrillState("DRILL_DOWN", (byte) 3);

		/**
		 *  Holder for all instances
		 */
		private static Map<String, DrillState> instances;

		/**
		 * Constructor of the constant
		 * 
		 * @param constant - The constant name
		 * @param code - The unique code
		 */
		DrillState(String constant, byte code) {
			super(constant);

			this.code = code;

			// The instances field is declared below the constants and has no initializer. Static
			// initializers run in text order, so the first constant must create the map here. An
			// initializer on the field would run afterwards and discard the constants already
			// registered.
			if (instances == null)
				instances = new TreeMap<String, DrillState>();

			instances.put(constant, this);
		}

		/**
		 * Gets the unique code
		 * 
		 * @return the code
		 */
		public byte getCode() {
			return code;
		}

		/**
		 * Gets the constant by name
		 * 
		 * @param name - The constant name
		 * @return The required constant
		 */
		public static DrillState get(String name) {
			// Returns null for an unknown name. A null name throws NullPointerException from the
			// TreeMap.
			return instances.get(name);
		}

		/**
		 * Gets the constant by code
		 * 
		 * @param code - The constant code
		 * @return The required constant
		 */
		public static DrillState get(byte code) {

			// Codes 0 to 3 must mirror the codes passed to the constructors. Any other byte throws
			// IllegalArgumentException.
			switch (code) {
			case 0:
				return EXPANDED;
			case 1:
				return COLLAPSED;
			case 2:
				return LEAF;
            case 3:
                return DRILL_DOWN;
			default:
				throw new IllegalArgumentException("Code unknown: " + code);
			}
		}

		/**
		 * Returns an array over all the instances
		 * 
		 * @return The array containing all instances
		 */
		public static DrillState[] getAllConstants() {
			// Sorted by name, not by declaration: COLLAPSED, DRILL_DOWN, EXPANDED, LEAF.
			return instances.values().toArray(new DrillState[0]);
		}

	}

	/**
	 * Hierarchy selection mode
	 */
	public static final class ResultSetSelectionMode extends Constant {

		/**
		 * Resultset contains only the selected nodes
		 */
		public static final ResultSetSelectionMode SELECTED_NODES = new ResultSetSelectionMode("SELECTED_NODES");

		/**
		 * Resultset contains the selected nodes and all their ancestors
		 */
		public static final ResultSetSelectionMode INCLUDE_ANCESTORS = new ResultSetSelectionMode("INCLUDE_ANCESTORS");

		/**
		 *  Holder for all instances
		 */
		private static Map<String, ResultSetSelectionMode> instances;

		/**
		 * Constructor of the constant
		 * 
		 * @param constant - The constant name
		 */
		ResultSetSelectionMode(String constant) {
			super(constant);

			// Created lazily for the same static initialization order reason as in DrillState.
			if (instances == null)
				instances = new TreeMap<String, ResultSetSelectionMode>();

			instances.put(constant, this);
		}
		
		/**
		 * Gets the constant by name
		 * 
		 * @param name - The constant name
		 * @return The required constant
		 */
		public static ResultSetSelectionMode get(String name) {
			return instances.get(name);
		}

		/**
		 * Returns an array over all the instances
		 * 
		 * @return The array containing all instances
		 */
		public static ResultSetSelectionMode[] getAllConstants() {
			// Sorted by name, so INCLUDE_ANCESTORS comes before SELECTED_NODES.
			return instances.values().toArray(new ResultSetSelectionMode[instances.size()]);
		}
	}
}
