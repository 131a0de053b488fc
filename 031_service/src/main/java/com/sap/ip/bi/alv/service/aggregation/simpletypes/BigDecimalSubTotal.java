/*
 * Sub-total over BigDecimal values with no reference objects, which aggregates according to the
 * given type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.BigDecimalArithmetic;

import java.math.BigDecimal;

public class BigDecimalSubTotal extends AbstractSubTotal<BigDecimal,Object> {

	public BigDecimalSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all sub-totals of this class, and the running totals
	 * still stay per instance.
	 */
	private static final IArithmetic<BigDecimal> ARITHMETIC = new BigDecimalArithmetic();	 // NOSONAR
}
