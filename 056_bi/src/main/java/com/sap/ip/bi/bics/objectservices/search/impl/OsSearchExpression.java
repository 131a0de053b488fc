package com.sap.ip.bi.bics.objectservices.search.impl;

import com.sap.ip.bi.bics.objectservices.generic.OsAttributeType;
import com.sap.ip.bi.bics.objectservices.search.IOsSearchExpression;

/**
 * Implementation of a search expression.
 */
public class OsSearchExpression implements IOsSearchExpression
{
	/**
	 * The attribute this search expression uses
	 */
	private OsAttributeType m_attributeType;

	/**
	 * The low value of this search expression
	 */
	private Object m_lowValue;

	/**
	 * The high value of this search expression
	 */
	private Object m_highValue;

	/**
	 * The operator of this search expression
	 */
	private Operator m_operator;

	/**
	 * The options for string search of this search expression
	 */
	private int m_options;

	// javadoc inherited
	public OsAttributeType getAttribute()
	{
		return this.m_attributeType;
	}

	// javadoc inherited
	public void setAttribute(OsAttributeType attribute)
	{
		this.m_attributeType = attribute;
	}

	// javadoc inherited
	public Object getLowValue()
	{
		return this.m_lowValue;
	}

	// javadoc inherited
	public void setLowValue(Object lowValue)
	{
		this.m_lowValue = lowValue;
	}

	// javadoc inherited
	public Object getHighValue()
	{
		return this.m_highValue;
	}

	// javadoc inherited
	public void setHighValue(Object highValue)
	{
		this.m_highValue = highValue;
	}

	// javadoc inherited
	public Operator getOperator()
	{
		// Stays null until setOperator() is called; no default operator is applied.
		return this.m_operator;
	}

	// javadoc inherited
	public void setOperator(Operator operator)
	{
		this.m_operator = operator;
	}

	// javadoc inherited
	public void setStringSearchOptions(int options)
	{
		// Holds bit flags from OsSearchOptionStrings combined with OR, e.g. CASE_INSENSITIVE |
		// WILD_CARDS = 1 | 4 = 5. The value is stored unchecked.
		this.m_options = options;
	}

	// javadoc inherited
	public int getStringSearchOptions()
	{
		// Is 0, meaning no option set, until setStringSearchOptions() is called.
		return this.m_options;
	}
}
