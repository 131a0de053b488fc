/*
 * Aggregates plain numerics. AbstractCctSubTotal runs the chosen BigDecimal operation on each
 * value's content, getContent unwraps the content, and create wraps the aggregated number as a new
 * CctNumeric.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctNumeric}
 */
public class CctNumericSubTotal extends AbstractCctSubTotal<CctNumeric, Object>{
	
	public CctNumericSubTotal(AggregationType type) {
		super(type);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctNumeric create(BigDecimal value) {
		return new CctNumeric(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BigDecimal getContent(CctNumeric value) {
		return value.getContent();
	}
	
}
