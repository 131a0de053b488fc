/*
 * Builds measures for CctUnitBasedSubTotal: its create hook wraps a BigDecimal value and a CctCode
 * unit code in a new CctMeasure, and the constructor passes the aggregation type through.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctMeasure}.
 */
public class CctMeasureSubTotal extends CctUnitBasedSubTotal<CctMeasure> {

	public CctMeasureSubTotal(AggregationType type) {
		super(type);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctMeasure create(BigDecimal value, CctCode unitCode) {
		return new CctMeasure(value, unitCode);
	}
}
