/*
 * Builds amounts for CctUnitBasedSubTotal: its create hook wraps a BigDecimal value and a CctCode
 * unit in a new CctAmount, and the constructor passes the aggregation type on unchanged.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctAmount}.
 */
public class CctAmountSubTotal extends CctUnitBasedSubTotal<CctAmount> {

	public CctAmountSubTotal(AggregationType type) {
		super(type);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctAmount create(BigDecimal value, CctCode unit) {
		return new CctAmount(value, unit);
	}
}
