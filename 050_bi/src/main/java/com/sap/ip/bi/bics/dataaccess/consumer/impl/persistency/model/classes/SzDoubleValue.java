/*
 * Immutable numeric node of the query model: the double is set once in the constructor and has no
 * setter. It serves as both a threshold value and a data cell condition value, and accept
 * dispatches it to the visitor like every other model node.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDataCellConditionValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzThresholdValue;

/**
 * A numeric value of the query model, e.g. the value of a threshold, a data cell condition or a
 * variable.
 */
public class SzDoubleValue extends QueryModelObject implements ISzThresholdValue, ISzDataCellConditionValue {

	private double value;

	public SzDoubleValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
