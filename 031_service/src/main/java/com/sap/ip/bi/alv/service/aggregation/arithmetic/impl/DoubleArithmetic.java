/*
 * Gives boxed Double values the generic arithmetic contract by using Java's double operators. Each
 * method unboxes its operands, so a null operand throws NullPointerException.
 */
package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

/**
 *
 * Arithmetic operations on Doubles
 */
public class DoubleArithmetic implements IArithmetic<Double> {

	@Override
	public Double add(Double op1, Double op2) {
		return op1 + op2;
	}

	@Override
	public Double subtract(Double op1, Double op2) {
		return op1 - op2;
	}

	@Override
	public Double divide(Double op1, Double op2) {
		// Floating-point division does not throw: dividing by zero gives infinity, or NaN for 0 /
		// 0.
		return op1 / op2;
	}

	@Override
	public Double multiply(Double op1, Double op2) {
		return op1 * op2;
	}

	@Override
	public Double defaultValue() {
		return 0D;
	}

	@Override
	public Double increase(Double op) {
		return add(op, 1D);
	}

	@Override
	public Double decrease(Double op) {
		return subtract(op, 1D);
	}

	@Override
	public Double max() {
		return Double.MAX_VALUE;
	}

	@Override
	public Double max(Double op1, Double op2) {
		return Math.max(op1, op2);
	}

	@Override
	public Double min() {
		// The negated MAX_VALUE is the lowest finite double; Double.MIN_VALUE would be the
		// smallest positive double.
		return -Double.MAX_VALUE;
	}

	@Override
	public Double min(Double op1, Double op2) {
		return Math.min(op1, op2);
	}

}
