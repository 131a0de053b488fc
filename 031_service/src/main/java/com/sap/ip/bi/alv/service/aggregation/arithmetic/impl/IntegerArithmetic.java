/*
 * Integer arithmetic on boxed values, using Java int operators. Unboxing throws
 * NullPointerException when an operand is null.
 */
package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

/**
 *
 * Arithmetic operations on Integers
 */
public class IntegerArithmetic implements IArithmetic<Integer> {

	@Override
	public Integer add(Integer op1, Integer op2) {
		// Overflow wraps without error, e.g. MAX_VALUE + 1 gives MIN_VALUE.
		return op1 + op2;
	}

	@Override
	public Integer subtract(Integer op1, Integer op2) {
		return op1 - op2;
	}

	@Override
	public Integer divide(Integer op1, Integer op2) {
		// Truncates toward zero (7 / 2 = 3, -7 / 2 = -3) and throws ArithmeticException when op2
		// is zero.
		return op1 / op2;
	}

	@Override
	public Integer multiply(Integer op1, Integer op2) {
		return op1 * op2;
	}

	@Override
	public Integer defaultValue() {
		return 0;
	}

	@Override
	public Integer increase(Integer op) {
		return op + 1;
	}

	@Override
	public Integer decrease(Integer op) {
		return op - 1;
	}

	@Override
	public Integer max() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Integer max(Integer op1, Integer op2) {
		return Math.max(op1, op2);
	}

	@Override
	public Integer min() {
		// Unlike the floating types, the lower bound here is the true minimum.
		return Integer.MIN_VALUE;
	}

	@Override
	public Integer min(Integer op1, Integer op2) {
		return Math.min(op1, op2);
	}
}
