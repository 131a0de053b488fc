/*
 * Aggregates percentages. AbstractCctSubTotal aggregates the BigDecimal content, and this class
 * unwraps and rewraps CctPercent values.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctPercent}
 */
public class CctPercentSubTotal extends AbstractCctSubTotal<CctPercent, Object>{
	
	public CctPercentSubTotal(AggregationType type) {
		super(type);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctPercent create(BigDecimal value) {
		return new CctPercent(value);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BigDecimal getContent(CctPercent value) {
		// Content can be null, in which case the addTo method in AbstractCctSubTotal skips the
		// value.
		return value.getContent();
	}
	
}
