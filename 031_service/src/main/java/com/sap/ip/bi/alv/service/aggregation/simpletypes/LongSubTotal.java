/*
 * Sub-total over Long values with no reference objects, which aggregates according to the given
 * type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.LongArithmetic;

public class LongSubTotal extends AbstractSubTotal<Long, Object> {

	public LongSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all Long sub-totals, and each sub-total holds its own
	 * running state.
	 */
	private static final IArithmetic<Long> ARITHMETIC = new LongArithmetic();	 // NOSONAR

}
