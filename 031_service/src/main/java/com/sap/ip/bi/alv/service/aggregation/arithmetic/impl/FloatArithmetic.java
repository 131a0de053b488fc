/*
 * Float version of the generic arithmetic: operators work on unboxed floats, so null operands
 * throw NullPointerException and a zero divisor gives infinity or NaN.
 */
package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

/**
 *
 * Arithmetic operations on Floats
 */
public class FloatArithmetic implements IArithmetic<Float> {

	@Override
	public Float add(Float op1, Float op2) {
		return op1 + op2;
	}

	@Override
	public Float subtract(Float op1, Float op2) {
		return op1 - op2;
	}

	@Override
	public Float divide(Float op1, Float op2) {
		return op1 / op2;
	}

	@Override
	public Float multiply(Float op1, Float op2) {
		return op1 * op2;
	}

	@Override
	public Float defaultValue() {
		return 0F;
	}

	@Override
	public Float increase(Float op) {
		// Goes through add, so it unboxes the same way add does.
		return add(op, 1F);
	}

	@Override
	public Float decrease(Float op) {
		return subtract(op, 1F);
	}

	@Override
	public Float max() {
		return Float.MAX_VALUE;
	}

	@Override
	public Float max(Float op1, Float op2) {
		return Math.max(op1, op2);
	}

	@Override
	public Float min() {
		// The negated MAX_VALUE is the lowest finite float; Float.MIN_VALUE is the smallest
		// positive float.
		return -Float.MAX_VALUE;
	}

	@Override
	public Float min(Float op1, Float op2) {
		return Math.min(op1, op2);
	}
}
