/*
 * Combines several conditions under one logical operator. The operator evaluates the stored array
 * against each row and is printed between the parts when the condition is logged.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.spi.persist.ICompositeCondition;
import com.sap.ip.me.utils.MeIteratorArrayImpl;

final class QueryConditionComposite extends QueryCondition implements
		ICompositeCondition {
	/**
	 * The array is stored as passed, not copied; a length of zero makes isEmpty true.
	 */
	QueryCondition conditions[];
	final LogicalOpTypeExt logicalOperator;

	public QueryConditionComposite(QueryCondition[] conditions,
			LogicalOpTypeExt logicalOperator) {
		this.conditions = conditions;
		this.logicalOperator = logicalOperator;
	}

	public MeIterator getComponents() {
		return new MeIteratorArrayImpl(conditions);
	}

	public LogicalOperatorType getLogicalOperator() {
		return logicalOperator.baseType;
	}

	public boolean isComposite() {
		return true;
	}

	boolean matches(byte[] row) {
		return logicalOperator.matches(conditions, row);
	}

	public boolean isEmpty() {
		return conditions.length == 0;
	}

	public void append(int detailLevel) {
		Log.append('(');
		// The operator is written only between parts: with three conditions it follows the first
		// and the second, because ++x < m fails after the third, giving A, op, B, op, C inside
		// parentheses.
		for (int x = 0, m = conditions.length; x < m;) {
			conditions[x].append(detailLevel);
			if (++x < m) {
				Log.append(' ');
				Log.append(logicalOperator, detailLevel);
			}
		}
		Log.append(')');
	}
}
