/*
 * Sub-total over java.sql.Date values with no reference objects, which aggregates according to the
 * given type.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.arithmetic.impl.DateArithmetic;

import java.sql.Date;

public class DateSubTotal extends AbstractSubTotal<Date,Object> {

	public DateSubTotal(AggregationType type) {
		super(type, ARITHMETIC);
	}
	
	
	/**
	 * One arithmetic instance is shared by all Date sub-totals, and each sub-total holds its own
	 * running state.
	 */
	private static final IArithmetic<Date> ARITHMETIC = new DateArithmetic();	 // NOSONAR

}
