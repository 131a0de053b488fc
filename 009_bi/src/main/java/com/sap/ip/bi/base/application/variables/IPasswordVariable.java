package com.sap.ip.bi.base.application.variables;

/**
 * Interface for the PasswordVariable. This is a variable of subtype of Variable
 * type PASSWORD.
 */
public interface IPasswordVariable extends IVariable
{
  /**
   * Returns the value of the variable.
   *
   * @return the value of the variable
   */
  public String getValue();

	/**
	 * Sets the new value of the variable
	 *
	 * @param value the new value of the variable
	 */
	public void setValue(String value);

	/**
	 * Returns the maximum length of the password variable.
	 *
	 * @return the maximum length of the password variable
	 */
	public int getMaxLength();
}
