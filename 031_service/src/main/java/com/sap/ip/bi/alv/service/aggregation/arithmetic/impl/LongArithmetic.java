/*
 * Long arithmetic on boxed values, using Java long operators. Unboxing throws NullPointerException
 * when an operand is null.
 */
package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

/**
 *
 * Arithmetic operations on Longs
 */
public class LongArithmetic implements IArithmetic<Long> {

	@Override
	public Long add(Long op1, Long op2) {
		// A sum past Long.MAX_VALUE wraps to a negative value without error.
		return op1 + op2;
	}

	@Override
	public Long subtract(Long op1, Long op2) {
		return op1 - op2;
	}

	@Override
	public Long divide(Long op1, Long op2) {
		// Truncates toward zero, e.g. 9 / 4 = 2, and throws ArithmeticException when the divisor
		// is zero.
		return op1 / op2;
	}

	@Override
	public Long multiply(Long op1, Long op2) {
		return op1 * op2;
	}

	@Override
	public Long defaultValue() {
		return 0L;
	}

	@Override
	public Long increase(Long op) {
		return op + 1L;
	}

	@Override
	public Long decrease(Long op) {
		return op - 1L;
	}

	@Override
	public Long max() {
		return Long.MAX_VALUE;
	}

	@Override
	public Long max(Long op1, Long op2) {
		return Math.max(op1, op2);
	}

	@Override
	public Long min() {
		// The true lowest long value.
		return Long.MIN_VALUE;
	}

	@Override
	public Long min(Long op1, Long op2) {
		return Math.min(op1, op2);
	}
}
