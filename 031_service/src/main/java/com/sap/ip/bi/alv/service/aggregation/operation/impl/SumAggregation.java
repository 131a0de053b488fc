/*
 * Sums the non-null values with the arithmetic's add, starting from its default value, which get
 * returns when nothing was added.
 */
package com.sap.ip.bi.alv.service.aggregation.operation.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

public class SumAggregation<T> extends AbstractAggregation<T>{
	
	public SumAggregation(IArithmetic<T> arithmetic){
		super(arithmetic);
		total = this.arithmetic.defaultValue(); //$JL-ZERO_VALUE$
	}
	
	@Override
	public void add(T value) {
		// Nulls are skipped, so they never reach arithmetic.add.
		if (value != null) //$JL-ZERO_VALUE$
			total = arithmetic.add(total, value); //$JL-ZERO_VALUE$
	}

	@Override
	public T get() {
		return total; //$JL-ZERO_VALUE$
	}
}
