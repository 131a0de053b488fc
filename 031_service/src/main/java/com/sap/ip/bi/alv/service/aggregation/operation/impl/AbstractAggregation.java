/*
 * Base for aggregations that keep a running result in total and leave all type-specific math to
 * the arithmetic given at construction.
 */
package com.sap.ip.bi.alv.service.aggregation.operation.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;
import com.sap.ip.bi.alv.service.aggregation.operation.IAggregation;

public abstract class AbstractAggregation<T> implements IAggregation<T> {

	/**
	 * Running result, which the base constructor leaves unset, so each subclass constructor seeds
	 * it before add or get can run.
	 */
	protected T total;
	protected IArithmetic<T> arithmetic;

	protected AbstractAggregation(IArithmetic<T> arithmetic) {
		this.arithmetic = arithmetic;
	}
	
	protected IArithmetic<T> getArithmetic(){
		return arithmetic;
	}

}
