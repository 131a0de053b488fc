package com.sap.ip.bi.alv.service.aggregation.arithmetic;

/**
 *
 * Interface for arithmetical operations on using one type
 *
 * @param <T> type for all operation's parameters and return values
 */
public interface IArithmetic<T> {

	/**
	 * Adds two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the addition
	 */
	public T add(T op1, T op2);

	/**
	 * Subtracts two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the subtraction
	 */
	public T subtract(T op1, T op2);

	/**
	 * Divides two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the division
	 */
	public T divide(T op1, T op2);

	/**
	 * Multiplies two objects.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the result of the multiplication
	 */
	public T multiply(T op1, T op2);

	/**
	 * Returns the default value of the type, i.e. zero for numbers.
	 * 
	 * @return the default value of the type.
	 */
	public T defaultValue();

	/**
	 * Adds one unity to an operand.
	 * 
	 * @param op operand
	 * @return the result of the addition
	 */
	public T increase(T op);

	/**
	 * Subtracts one unity from an operand.
	 * 
	 * @param op operand
	 * @return the result of the subtraction
	 */
	public T decrease(T op);

	/**
	 * Returns the maximum possible value of the type.
	 * 
	 * @return the maximum possible value of the type.
	 */
	public T max();

	/**
	 * Finds the maximum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the maximum operand
	 */
	public T max(T op1, T op2);

	/**
	 * Returns the minimum possible value of the type.
	 * 
	 * @return the minimum possible value of the type.
	 */
	public T min();

	/**
	 * Finds the minimum of two operands.
	 * 
	 * @param op1 first operand
	 * @param op2 second operand
	 * @return the minimum operand
	 */
	public T min(T op1, T op2);
}
