/*
 * Holds one provider selection condition: either an operator with a single value, or a BETWEEN
 * interval with low and high values.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;

class RelProviderSelectionComponent implements ISelectionComponent {
	
	private Selection.RangeOperator operator;
	private Object low;
	private Object high;

	
	@Override
	public void setSelection(Selection.RangeOperator operator, Object object) {
		this.operator = operator;
		this.low = object;
		// High is cleared so that a former interval bound does not remain after switching to a
		// single value.
		this.high = null;
	}

	@Override
	public void setInterval(Object lowValue, Object highValue) {
		this.operator = Selection.RangeOperator.BETWEEN;
		this.low = lowValue;
		this.high = highValue;
	}

	@Override
	public Selection.RangeOperator getOperator() {
		return operator;
	}

	@Override
	public Object getValue() {
		// The single value shares the low field, so getValue and getLowValue always agree.
		return low;
	}

	@Override
	public Object getLowValue() {
		return low;
	}

	@Override
	public Object getHighValue() {
		return high;
	}

	
}
