package com.sap.ip.bi.alv.service.aggregation.arithmetic.impl;

import com.sap.ip.bi.alv.service.aggregation.arithmetic.IArithmetic;

import java.sql.Date;

/**
 *
 * Arithmetic operations on Dates
 */
public class DateArithmetic implements IArithmetic<Date> {
	/**
	 * Adds two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the addition
	 */
	@Override
	public Date add(Date op1, Date op2) {
		// Only the comparison methods work on dates. Every arithmetic method here throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("Add not supported for Date");
	}

	/**
	 * Subtracts two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the subtraction
	 */
	@Override
	public Date subtract(Date op1, Date op2) {
		throw new UnsupportedOperationException("Subtract not supported for Date");
	}

	/**
	 * Divides two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the division
	 */
	@Override
	public Date divide(Date op1, Date op2) {
		throw new UnsupportedOperationException("Divide not supported for Date");
	}

	/**
	 * Multiplies two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the multiplication
	 */
	@Override
	public Date multiply(Date op1, Date op2) {
		throw new UnsupportedOperationException("Multiply not supported for Date");
	}

	/**
	 * Returns the default value of the type, i.e. zero for numbers, null for
	 * others.
	 * 
	 * @return the default value of the type.
	 */
	@Override
	public Date defaultValue() {
		// Null rather than a sentinel date. When max or min start from it, the first non-null date
		// wins through the null branches.
		return null;
	}

	/**
	 * Adds one unity to an operand.
	 * 
	 * @param op operand
	 * @return the result of the addition
	 */
	@Override
	public Date increase(Date op) {
		throw new UnsupportedOperationException("Increase not supported for Date");
	}

	/**
	 * Subtracts one unity from an operand.
	 * 
	 * @param op operand
	 * @return the result of the subtraction
	 */
	@Override
	public Date decrease(Date op) {
		throw new UnsupportedOperationException("Decrease not supported for Date");
	}

	/**
	 * Returns the maximum possible value of the type.
	 * 
	 * @return the maximum possible value of the type.
	 */
	@Override
	public Date max() {
		// No bound is defined for dates. max(Date, Date) treats this null as absent, so the first
		// real date becomes the result.
		return null;
	}

	/**
	 * Finds the maximum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the maximum operand
	 */
	@Override
	public Date max(Date op1, Date op2) {
		// Null means "no value": one null operand yields the other, and two nulls stay null.
		if (op1 == null && op2 == null) {
			return op1;
		} else if (op1 != null && op2 != null) {
			// after() is strict, so equal dates return op2.
			return op1.after(op2) ? op1 : op2;
		} else if (op1 == null) {
			return op2;
		} else {
			return op1;
		}
	}

	/**
	 * Returns the minimum possible value of the type.
	 * 
	 * @return the minimum possible value of the type.
	 */
	@Override
	public Date min() {
		return null;
	}

	/**
	 * Finds the minimum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the minimum operand
	 */
	@Override
	public Date min(Date op1, Date op2) {
		if (op1 == null && op2 == null) {
			return op1;
		} else if (op1 != null && op2 != null) {
			// before() is strict, so equal dates return op2.
			return op1.before(op2) ? op1 : op2;
		} else if (op1 == null) {
			return op2;
		} else {
			return op1;
		}
	}
}
