package com.sap.ip.bi.base.application.variables;

/**
 * Interface for the IntegerVariable. This is a variable of subtype of Variable
 * type INTEGER. A INTEGER variable is a numeric value.
 */
public interface IIntegerVariable extends IVariable
{
  /**
   * Returns the value of the variable.
   *
   * @return the value of the variable
   */
  public long getValue();

	/**
	 * Sets the new value of the variable.
	 *
	 * @param value the new value of the variable
	 */
	public void setValue(long value);

  /**
   * Sets the integer variable to the null value. In contrast to 0 this variable has no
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
