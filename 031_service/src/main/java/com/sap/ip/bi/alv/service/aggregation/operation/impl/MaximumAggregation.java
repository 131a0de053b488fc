/*
 * Tracks the largest non-null value, starting from arithmetic.min(), which get returns unchanged
 * if nothing was added.
 */
package com.sap.ip.bi.alv.service.aggregation.operation.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

public class MaximumAggregation<T> extends AbstractAggregation<T>{
	
	public MaximumAggregation(IArithmetic<T> arithmetic) {
		super(arithmetic);
		total = this.arithmetic.min();
	}
	
	@Override
	public void add(T value) {
		// Null values are ignored, so total stays as it was.
		if (value != null)
			total = arithmetic.max(total, value);
	}

	@Override
	public T get() {
		return total;
	}

}
