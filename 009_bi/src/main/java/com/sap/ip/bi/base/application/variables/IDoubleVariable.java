package com.sap.ip.bi.base.application.variables;

/**
 * Interface for the DoubleVariable. This is a variable of subtype of Variable
 * type DOUBLE. A DOUBLE variable is a numeric value.
 */
public interface IDoubleVariable extends IVariable
{
	/**
	 * Returns the value of the variable. The value is not a locale dependent string.
	 *
	 * @return the value of the variable
	 */
	public double getValue();

	/**
	 * Sets the new value of the variable. The value is not a locale dependent string.
	 *
	 * @param value the new value of the variable
	 */
	public void setValue(double value);

	/**
	 * Returns the precision of the value, that means the number of decimal places.
	 *
	 * @return the precision of the variable
	 */
	public int getDecimalPlaces();

	/**
	 * Sets the double variable to the null value. In contrast to 0 this variable has no
	 * meaning but denotes that there is no value. A variable with a null value is always not filled.
	 */
	public void setNullValue();

	/**
	 * Returns if the variable has the null value. In contrast to 0, this variable has no
	 * meaning but denotes that there is no value. A variable with a null value is always not filled.
	 *
	 * @return true if the variable has the null value, false otherwise
	 */
	public boolean hasNullValue();

}
