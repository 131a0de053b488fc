/*
 * Compares one attribute against a fixed value by encoding the value once into the attribute's
 * byte form. The relational operator then tests each row's bytes against that buffer. append and
 * toString decode the stored bytes back to a value for display. setValue overwrites the same
 * buffer, so the condition can be reused with a new value.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.meta.AttributeDescriptor;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.spi.persist.ISingleCondition;

final class QueryConditionSingle extends QueryCondition implements
		ISingleCondition {
	final RelationalOpTypeExt op;
	final byte fieldVal[];
	final AttributeDescriptorImpl att;

	public QueryConditionSingle(AttributeDescriptorImpl attribute,
			RelationalOpTypeExt relationalOperator, Object value) {
		this.att = attribute;
		this.op = relationalOperator;
		// The buffer has the attribute's byteLen, the same length the operator is given together
		// with the row offset.
		this.fieldVal = new byte[attribute.byteLen];
		this.att.toByte(value, fieldVal, 0);
	}

	public RelationalOperatorType getRelationalOperator() {
		return op.baseType;
	}

	public Object getValue() {
		throw ExHelper.unimplementedMethod();
	}

	public boolean isComposite() {
		return false;
	}

	public AttributeDescriptor getAttributeDescriptor() {
		return att;
	}

	public void append(int detailLevel) {
		Log.append('(');
		Log.append(att.name);
		Log.append(' ');
		Log.append(op, detailLevel);
		Object attValue = att.toValue(fieldVal, 0);
		if (attValue != null) {
			Log.append(attValue.toString());
		} else {
			Log.append("Value of " + att.name + " is null");
		}
		Log.append(')');
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append('(');
		sb.append(att.name);
		sb.append(' ');
		sb.append(op);

		Object attValue = att.toValue(fieldVal, 0);
		if (attValue != null) {
			sb.append(attValue.toString());
		} else {
			sb.append("null");
			Log.append("Value of " + att.name + " is null");
		}
		sb.append(')');

		String str = sb.toString();
		sb = null;
		return str;
	}

	boolean matches(byte[] row) {
		return op.matches(att, row, fieldVal);
	}

	/**
	 * Re-encodes into the existing buffer, so its length stays the attribute's byteLen and equals
	 * compares against the new value.
	 */
	public void setValue(Object val) {
		att.toByte(val, fieldVal, 0);
	}

	public boolean equals(Object thatArg) {
		if (thatArg == this) {
			return true;
		}
		if (!(thatArg instanceof QueryConditionSingle)) {
			return false;
		}

		QueryConditionSingle that = (QueryConditionSingle) thatArg;
		// Operators come from RelationalOpTypeExt.getFor, which hands out one shared instance per
		// operator, so reference comparison is enough here.
		if (that.op != op) {
			return false;
		}

		if (that.fieldVal.length != fieldVal.length) {
			return false;
		}
		for (int x = 0, m = fieldVal.length; x < m; x++) {
			if (that.fieldVal[x] != fieldVal[x]) {
				return false;
			}
		}
		return that.att.equals(att);
	}
}
