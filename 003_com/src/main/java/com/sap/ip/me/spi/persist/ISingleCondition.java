package com.sap.ip.me.spi.persist;

import com.sap.ip.me.api.persist.query.SingleCondition;

/**
 * Advanced condition used for configuring JQuery/JQueryExtension.
 * @see JQuery
 * @see JQueryExtension
 * @see Condition
 */
public interface ISingleCondition extends ICondition, SingleCondition
{
	/**
	 * Sets the filter value, can be null.
	 * 
	 * @param filterValue Value used for filtering
	 */
	public void setValue(Object filterValue);
}
