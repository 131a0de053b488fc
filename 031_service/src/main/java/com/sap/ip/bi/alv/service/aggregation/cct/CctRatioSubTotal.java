/*
 * Aggregates ratios. AbstractCctSubTotal aggregates the BigDecimal content, getContent unwraps a
 * CctRatio, and create wraps the result as a new CctRatio.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctRatio}
 */
public class CctRatioSubTotal extends AbstractCctSubTotal<CctRatio, Object>{
	
	public CctRatioSubTotal(AggregationType type) {
		super(type);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctRatio create(BigDecimal value) {
		return new CctRatio(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected BigDecimal getContent(CctRatio value) {
		return value.getContent();
	}
	
}
