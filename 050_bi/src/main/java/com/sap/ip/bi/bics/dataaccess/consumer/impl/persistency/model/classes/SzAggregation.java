/*
 * Settings object that pairs an exception aggregation kind with a reference characteristic. It
 * offers only getters and setters, plus visitor dispatch.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzExceptionAggregation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

public class SzAggregation extends QueryModelObject implements ISzSettings {

	/**
	 * Both fields stay null until set, and nothing here ties one to the other.
	 */
	private SzExceptionAggregation exceptionAggregation;
	private SzCharacteristic referenceCharacteristic;

	/**
	 * @param exceptionAggregation
	 *            the exceptionAggregation to set
	 */
	public void setExceptionAggregation(SzExceptionAggregation exceptionAggregation) {
		this.exceptionAggregation = exceptionAggregation;
	}

	/**
	 * @return the exceptionAggregation
	 */
	public SzExceptionAggregation getExceptionAggregation() {
		return this.exceptionAggregation;
	}

	/**
	 * @param referenceCharacteristic
	 *            the referenceCharacteristic to set
	 */
	public void setReferenceCharacteristic(SzCharacteristic referenceCharacteristic) {
		this.referenceCharacteristic = referenceCharacteristic;
	}

	/**
	 * @return the referenceCharacteristic
	 */
	public SzCharacteristic getReferenceCharacteristic() {
		return this.referenceCharacteristic;
	}

	/** {@inheritDoc} */
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		// Passing this with its static type SzAggregation selects the visitor's SzAggregation
		// overload.
		visitor.visit(this);
	}

}
