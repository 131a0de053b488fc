/*
 * Tracks the smallest non-null value, starting from arithmetic.max(), which get returns unchanged
 * if nothing was added.
 */
package com.sap.ip.bi.alv.service.aggregation.operation.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

public class MinimumAggregation<T> extends AbstractAggregation<T>{
	
	public MinimumAggregation(IArithmetic<T> arithmetic) {
		super(arithmetic);
		total = this.arithmetic.max();
	}
	
	@Override
	public void add(T value) {
		// Null values are ignored, so total stays as it was.
		if (value != null)
			total = arithmetic.min(total, value);
	}

	@Override
	public T get() {
		return total;
	}

}
