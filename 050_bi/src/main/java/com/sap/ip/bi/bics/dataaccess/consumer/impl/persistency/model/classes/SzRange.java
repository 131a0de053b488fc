package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRangeOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * A range selection, used for determining values for an intervalId or a single value range. Value types are defined by their generic type.
 *
 */

public class SzRange<T> extends SzRangeBase<T> {
	/**
	 * Typed as Object so one instance can stand for ranges of any value type; low and high stay
	 * null.
	 */
	public static final SzRange<Object> DEFAULT = new SzRange<>();

	private T lowValue;
	private T highValue;

	public SzRange() {

	}

	/**
	 * Constructor with range selection initialization. Operator and sign will be initialized to default values.
	 * 
	 * @param lowValue
	 *            the low value for the range selection.
	 * @param highValue
	 *            the high value for the range selection.
	 */
	public SzRange(T lowValue, T highValue) {
		// Operator and sign keep the SzRangeBase defaults, Equal and Including.
		this.lowValue = lowValue;
		this.highValue = highValue;
	}

	/**
	 * @param highValue
	 *            the high value
	 */
	public void setHighValue(T highValue) {
		this.highValue = highValue;
	}

	public T getHighValue() {
		return highValue;
	}

	/**
	 * @param lowValue
	 *            the low value
	 */
	public void setLowValue(T lowValue) {
		this.lowValue = lowValue;
	}

	public T getLowValue() {
		return lowValue;
	}

	/**
	 * Sets the selection operator. Only range operators can be set.
	 */
	public void setOperator(SzRangeOperator operator) {
		// A null operator skips the check and is stored as null. Only a non-null operator whose
		// isRange() is false is rejected.
		if (operator != null && !operator.isRange()) {
			throw new IllegalArgumentException("Only range operators are allowed for range selections.");
		}
		super.setOperator(operator);
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
