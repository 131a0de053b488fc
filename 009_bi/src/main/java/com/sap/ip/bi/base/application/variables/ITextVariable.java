package com.sap.ip.bi.base.application.variables;

/**
 * Interface for the TextVariable. This is a variable of subtype of Variable
 * type TEXT. A TEXT variable must not contain necessarily a simple character sequence. A TEXT variable can
 * also be a filter variable that is used to filter complex objects. For this this it uses variable subtype "Formula",
 * that means the TEXT variable contains a filter in XML format.
 */
public interface ITextVariable extends IVariable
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
	 * Returns the maximum length of the text variable.
	 *
	 * @return the maximum length of the text variable
	 */
	public int getMaxLength();	
}
