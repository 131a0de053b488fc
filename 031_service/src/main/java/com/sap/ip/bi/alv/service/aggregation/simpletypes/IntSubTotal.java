/*
 * Sub-total over Integer values with no reference objects, which aggregates according to the given
 * type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.IntegerArithmetic;

public class IntSubTotal extends AbstractSubTotal<Integer, Object> {

	public IntSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all Integer sub-totals, and each sub-total holds its
	 * own running state.
	 */
	private static final IArithmetic<Integer> ARITHMETIC = new IntegerArithmetic();	 // NOSONAR

}
