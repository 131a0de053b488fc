/*
 * Sub-total over Float values with no reference objects, which aggregates according to the given
 * type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.FloatArithmetic;

public class FloatSubTotal extends AbstractSubTotal<Float, Object> {

	public FloatSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all Float sub-totals, and each sub-total holds its own
	 * running state.
	 */
	private static final IArithmetic<Float> ARITHMETIC = new FloatArithmetic();	 // NOSONAR

}
