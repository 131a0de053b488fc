/*
 * Base for range-style selections: it keeps a sign (Including by default), an operator (Equal by
 * default), a validity and a component type. setType admits only the single member, range and
 * interval component types and throws UnsupportedOperationException for any other. hasSelections
 * always reports true, because a range is itself a selection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeSign;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzSelectionValidity;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;

public abstract class SzRangeBase<T> extends QueryModelObject implements ISzSelection<T> {
	private SzRangeSign sign = SzRangeSign.Including;
	private SzRangeOperator operator = SzRangeOperator.Equal;
	/**
	 * Stays null until setValidity is called.
	 */
	private SzSelectionValidity validity;
	
	/**
	 * Marked NoContent. It stays null until setType succeeds.
	 */
	@NoContent
	private Selection.ComponentType type;

	public void setSign(SzRangeSign rangeSign) {
		this.sign = rangeSign;
	}

	public SzRangeOperator getOperator() {
		return operator;
	}

	public SzRangeSign getSign() {
		return sign;
	}

	/**
	 * Accepts any operator, including null. SzRange overrides this to reject operators that are
	 * not range operators before delegating here.
	 */
	public void setOperator(SzRangeOperator operator) {
		this.operator = operator;
	}

	public void setValidity(SzSelectionValidity validity) {
		this.validity = validity;
	}

	public SzSelectionValidity getValidity() {
		return validity;
	}

	/** {@inheritDoc} */
	@Override
	public void setType(Selection.ComponentType type) {
		// A null argument throws NullPointerException at the first equals call. A rejected type
		// throws before the assignment, so the previously stored type is kept.
		if (!type.equals(Selection.ComponentType.SINGLE_MEMBER) && !type.equals(Selection.ComponentType.RANGE)
				&& !type.equals(Selection.ComponentType.INTERVAL)) {
			throw new UnsupportedOperationException(type.toString());
		}
		this.type = type;
	}

	/** {@inheritDoc} */
	@Override
	public Selection.ComponentType getType() {
		return type;
	}

	@Override
	public boolean hasSelections() {
		return true;
	}


	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
