/*
 * Sub-total over Double values with no reference objects, which aggregates according to the given
 * type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.DoubleArithmetic;

public class DoubleSubTotal extends AbstractSubTotal<Double, Object> {

	public DoubleSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all Double sub-totals, and each sub-total holds its own
	 * running state.
	 */
	private static final IArithmetic<Double> ARITHMETIC = new DoubleArithmetic();	 // NOSONAR


}
