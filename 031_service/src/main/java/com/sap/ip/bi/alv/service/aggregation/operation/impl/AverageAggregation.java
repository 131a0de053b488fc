/*
 * Averages the non-null values by keeping a running sum and a count, both held as T and both
 * computed by the arithmetic.
 */
package com.sap.ip.bi.alv.service.aggregation.operation.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

public class AverageAggregation<T> extends AbstractAggregation<T> {
	
	/**
	 * Number of accepted values, kept as T so that the arithmetic can increase it and divide by
	 * it.
	 */
	protected T counter;

	public AverageAggregation(IArithmetic<T> arithmetic) {
		super(arithmetic);
		total = this.arithmetic.defaultValue(); //$JL-ZERO_VALUE$
		counter = this.arithmetic.defaultValue(); //$JL-ZERO_VALUE$
	}

	@Override
	public void add(T value) {
		// Null values are skipped, so they change neither the count nor the sum.
		if (value != null) {
			counter = arithmetic.increase(counter);
			total = arithmetic.add(total, value);
		}
	}

	@Override
	public T get() {
		T defaultValue = arithmetic.defaultValue(); //$JL-ZERO_VALUE$
		// If nothing has been added, the counter still equals the default value, which is returned
		// instead of dividing. After adding 2 and 4 the result is divide(add(add(default, 2), 4),
		// counter).
		if (defaultValue.equals(counter)) {  //$JL-ZERO_VALUE$
			return defaultValue; //$JL-ZERO_VALUE$
		}
			
		return arithmetic.divide(total,  counter);
	}

}
