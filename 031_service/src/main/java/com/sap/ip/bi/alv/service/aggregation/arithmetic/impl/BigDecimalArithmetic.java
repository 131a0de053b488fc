package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

import java.math.BigDecimal;

/**
 *
 * Arithmetic operations on BigDecimals
 */
public class BigDecimalArithmetic implements IArithmetic<BigDecimal> {
	/**
	 * Adds two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the addition
	 */
	@Override
	public BigDecimal add(BigDecimal op1, BigDecimal op2) {
		// Operands must not be null. The result takes the larger scale, so 1.5 + 2.25 gives 3.75.
		return op1.add(op2);
	}

	/**
	 * Subtracts two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the subtraction
	 */
	@Override
	public BigDecimal subtract(BigDecimal op1, BigDecimal op2) {
		return op1.subtract(op2);
	}

	/**
	 * Divides two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the division
	 */
	@Override
	public BigDecimal divide(BigDecimal op1, BigDecimal op2) {
		// Keeps op1's scale and rounds half up, so 10 / 3 gives 3 and 1.00 / 3 gives 0.33. A zero
		// divisor throws ArithmeticException.
		return op1.divide(op2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Multiplies two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the multiplication
	 */
	@Override
	public BigDecimal multiply(BigDecimal op1, BigDecimal op2) {
		return op1.multiply(op2);
	}

	/**
	 * Returns the default value of the type, i.e. zero for numbers.
	 * 
	 * @return the default value of the type.
	 */
	@Override
	public BigDecimal defaultValue() {
		return BigDecimal.ZERO;
	}

	/**
	 * Adds one unity to an operand.
	 * 
	 * @param op operand
	 * @return the result of the addition
	 */
	@Override
	public BigDecimal increase(BigDecimal op) { 
		return add(op, BigDecimal.ONE);
	}

	/**
	 * Subtracts one unity from an operand.
	 * 
	 * @param op operand
	 * @return the result of the subtraction
	 */
	@Override
	public BigDecimal decrease(BigDecimal op) {
		return subtract(op, BigDecimal.ONE);
	}

	/**
	 * Returns the maximum possible value of the type.
	 * 
	 * @return the maximum possible value of the type.
	 */
	@Override
	public BigDecimal max() {
		// This is the exact decimal form of the largest double, about 1.8E308. A BigDecimal has no
		// upper limit, so values beyond it can still occur.
		return BigDecimal.valueOf(Double.MAX_VALUE);
	}

	/**
	 * Finds the maximum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the maximum operand
	 */
	@Override
	public BigDecimal max(BigDecimal op1, BigDecimal op2) {
		// When the values compare equal, op1 is returned, so 2.0 against 2.00 keeps the scale of
		// 2.0.
		return op1.max(op2);
	}

	/**
	 * Returns the minimum possible value of the type.
	 * 
	 * @return the minimum possible value of the type.
	 */
	@Override
	public BigDecimal min() {
		return BigDecimal.valueOf(-Double.MAX_VALUE);
	}

	/**
	 * Finds the minimum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the minimum operand
	 */
	@Override
	public BigDecimal min(BigDecimal op1, BigDecimal op2) {
		return op1.min(op2);
	}
}
