/*
 * Holds constants of the OLAP schema rowsets. BITreeOperator wraps a MDSCHEMA_MEMBERS tree
 * operator as an int whose text form is its decimal number.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.odbo;

/**
 * Constants of the OLE DB for OLAP schema rowsets, shared by the OLAP
 * connectors.
 */
public class BIOdboMetadataConstants {

	/**
	 * A tree operator of the MDSCHEMA_MEMBERS rowset (restriction TREE_OP):
	 * which members relative to the restricted member are returned. Its text
	 * is the operator's number.
	 */
	public static class BITreeOperator {

		/**
		 * Each operator is a separate bit, so CHILDREN | SELF is 0x09, which toString gives as
		 * "9".
		 */
		public static final int MDTREEOP_CHILDREN = 0x01;
		public static final int MDTREEOP_SIBLINGS = 0x02;
		public static final int MDTREEOP_PARENT = 0x04;
		public static final int MDTREEOP_SELF = 0x08;
		public static final int MDTREEOP_DESCENDANTS = 0x10;
		public static final int MDTREEOP_ANCESTORS = 0x20;

		private final int value;

		/**
		 * The constructor is protected, so instances come only from subclasses or this package.
		 */
		protected BITreeOperator(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		public String toString() {
			return String.valueOf(value);
		}
	}
}
