/*
 * Builds quantities for CctUnitBasedSubTotal: the create hook combines the aggregated BigDecimal
 * and a CctCode unit into a new CctQuantity, and the constructor passes the type through.
 */
package com.sap.ip.bi.alv.service.aggregation.cct;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.ip.bi.alv.common.AggregationType;

import java.math.BigDecimal;

/**
 * Aggregation for {@link CctQuantity}.
 */
public class CctQuantitySubTotal extends CctUnitBasedSubTotal<CctQuantity> {

	public CctQuantitySubTotal(AggregationType type) {
		super(type);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CctQuantity create(BigDecimal value, CctCode unit) {
		return new CctQuantity(value, unit);
	}

	
}
