/*
 * Pairs each API relational operator with a test that runs directly on encoded bytes. Every
 * constant hands the row, the attribute's offset and byteLen, and the pre-encoded value to the
 * matching method of the attribute's type. toString supplies the symbol printed when a condition
 * is logged. getFor maps an API operator to its extension through an array indexed by the
 * operator's instance id.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.query.RelationalOperatorType;

abstract class RelationalOpTypeExt {
	final RelationalOperatorType baseType;

	/**
	 * row is a whole encoded record, and implementations locate the field themselves from att;
	 * fieldVal holds only the comparison value.
	 */
	abstract boolean matches(AttributeDescriptorImpl att, byte row[],
			byte fieldVal[]);

	RelationalOpTypeExt(RelationalOperatorType baseType) {
		this.baseType = baseType;
	}

	static RelationalOpTypeExt CONTAINS = new RelationalOpTypeExt(
			RelationalOperatorType.CONTAINS) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.contains(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return "CONTAINS";
		}
	};
	static RelationalOpTypeExt EQUALS = new RelationalOpTypeExt(
			RelationalOperatorType.EQUALS) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.equals(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return "=";
		}
	};
	static RelationalOpTypeExt GREATER_THAN = new RelationalOpTypeExt(
			RelationalOperatorType.GREATER_THAN) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.greaterThan(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return ">";
		}
	};
	static RelationalOpTypeExt LOWER_THAN = new RelationalOpTypeExt(
			RelationalOperatorType.LOWER_THAN) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.lowerThan(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return "<";
		}
	};
	static RelationalOpTypeExt NOT_EQUALS = new RelationalOpTypeExt(
			RelationalOperatorType.NOT_EQUALS) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.notEqual(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return "<>";
		}
	};
	static RelationalOpTypeExt STARTS_WITH = new RelationalOpTypeExt(
			RelationalOperatorType.STARTS_WITH) {
		boolean matches(AttributeDescriptorImpl att, byte[] row,
				byte[] fieldVal) {
			return att.type.startsWith(row, att.getOffset(), att.byteLen, fieldVal);
		}

		public String toString() {
			return "STARTS WITH";
		}
	};
	/**
	 * Slots are filled by instance id, and getFor reads the same slot back; an id at or beyond the
	 * array length throws ArrayIndexOutOfBoundsException.
	 */
	private static final RelationalOpTypeExt arr[] = new RelationalOpTypeExt[9];
	static {
		// These assignments must stay after the constant declarations: static initializers run in
		// text order, so if placed earlier they would store nulls.
		arr[RelationalOperatorType.CONTAINS.getInstanceId()] = CONTAINS;
		arr[RelationalOperatorType.EQUALS.getInstanceId()] = EQUALS;
		arr[RelationalOperatorType.GREATER_THAN.getInstanceId()] = GREATER_THAN;
		arr[RelationalOperatorType.LOWER_THAN.getInstanceId()] = LOWER_THAN;
		arr[RelationalOperatorType.NOT_EQUALS.getInstanceId()] = NOT_EQUALS;
		arr[RelationalOperatorType.STARTS_WITH.getInstanceId()] = STARTS_WITH;
	}

	static RelationalOpTypeExt getFor(RelationalOperatorType t) {
		return arr[t.getInstanceId()];
	}
}
