package com.sap.ip.bi.bics.objectservices.search;

import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;

/**
 * A single search expression, consisting of an attribute, an operator, low and high values and
 * string search options.
 */
public interface IOsSearchExpression
{

	/**
	 * Getter for the defining attribute for the operation.
	 * 
	 * @return OsAttributeType The attribute of this search expression.
	 */
	public OsAttributeType getAttribute();

	/**
	 * Set defining attribute for the operation.
	 * 
	 * @param attribute
	 *            For which attribute of the member this expression should be applied.
	 */
	public void setAttribute(OsAttributeType attribute);

	/**
	 * Returns the low value. Depending on the given attribute this value must be casted to the
	 * appropriate value type.
	 * 
	 * @return Object The low value which this search expression should take into account.
	 */
	public Object getLowValue();

	/**
	 * Set the low value. Depending on the given attribute this value must be of the appropriate
	 * value type.
	 * 
	 * @param lowValue
	 *            The low value
	 */
	public void setLowValue(Object lowValue);

	/**
	 * Returns the high value. Depending on the given attribute this value must be casted to the
	 * appropriate value type.
	 * 
	 * @return Object The high value which should be taken into account by the search.
	 */
	public Object getHighValue();

	/**
	 * Set the high value. Depending on the given attribute this value must be of the appropriate
	 * value type.
	 * 
	 * @param highValue
	 *            The high value
	 */
	public void setHighValue(Object highValue);

	/**
	 * Getter for search operator.
	 * 
	 * @return The operator this expression defines.
	 */
	public Operator getOperator();

	/**
	 * Set search operator.
	 * 
	 * @param operator
	 *            The operator to set. The options are:
	 *            <ul>
	 *            <li>EQUAL,</li>
	 *            <li>NOT_EQUAL,</li>
	 *            <li>GREATER,</li>
	 *            <li>LOWER or</li>
	 *            <li>BETWEEN.</li>
	 *            </ul>
	 */
	public void setOperator(Operator operator);

	/**
	 * Set the string search options. i.e. wild cards, exact word search, case insensitive
	 * 
	 * @param options
	 *            The string search options to use
	 */
	public void setStringSearchOptions(int options);

	/**
	 * Get the string search options in use for this search expression. i.e. wild cards, exact word
	 * search, case insensitive
	 * 
	 * @return The string search options used by this expression, via the OR bitwise operator
	 */
	public int getStringSearchOptions();

	/**
	 * Enum for the search operators. There are several search operators which allows to define how
	 * the attributes value in the search member and this search expression must match to give a
	 * positive search result.
	 */
	public final class Operator
	{
		/**
		 * EQUAL operator like '=='.
		 */
		public static final Operator EQUAL = new Operator("Equal");

		/**
		 * NOT equal like '!='.
		 */
		public static final Operator NOT_EQUAL = new Operator("NotEqual");

		/**
		 * LOWER like '<'.
		 */
		public static final Operator LOWER = new Operator("Lower");

		/**
		 * GREATER like '>'.
		 */
		public static final Operator GREATER = new Operator("Greater");

		/**
		 * BETWEEN like '<->'.
		 */
		public static final Operator BETWEEN = new Operator("Between");

		/**
		 * The string constant for this operator.
		 */
		private final String m_constant;

		/**
		 * Private constructor to prohibit general instantiations of this class.
		 * 
		 * @param constant
		 *            The string representation of the new operator.
		 */
		private Operator(String constant)
		{
			// The constructor is private and the class is final, so the five constants above are
			// the only instances. Operator does not override equals or hashCode, so operators
			// compare by identity and == gives the same result as equals. Keep it that way when
			// adding operators: each new one must be a constant here, and none can be created
			// elsewhere.
			this.m_constant = constant;
		}

		/**
		 * Returns the string representation of this operator.
		 */
		public String toString()
		{
			// Returns the name given at construction, such as "NotEqual" for NOT_EQUAL or
			// "Between" for BETWEEN. It does not return the symbols shown in the field comments.
			// Code that stores or compares these strings depends on exactly these spellings, so
			// renaming a constant's string changes that behaviour.
			return m_constant;
		}
	}
}
