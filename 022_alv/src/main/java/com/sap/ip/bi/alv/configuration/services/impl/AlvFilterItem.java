package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.configuration.services.api.AlvFilterOperator;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterItem;

/**
 * This class represents a <b>Filter Item</b>.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvFilterItem}
 */
public class AlvFilterItem implements IAlvFilterItem {

	/**
	 * Model rule backing this item; getters read it and setters write it directly.
	 */
	private FilterRule filterRule = null;
	private ALVController controller = null;

	/**
	 * C'tor.
	 * @param filterRule a filter rule
	 * @param controller ALV controller class  
	 */
	public AlvFilterItem(FilterRule filterRule, ALVController controller) {
		this.filterRule = filterRule;
		this.controller = controller;
	}

	/**
	 * Returns the upper bound of the filter value range.
	 * @return Upper bound of the filter value range.
	 */
	public Object getHighValue() {
		return this.filterRule.getHighValue();
	}

	/**
	 * Indicates whether the filter value should be included for filtering.
	 * @return <code>true</code> if filter values should be included for filtering,
	 *        <code>false</code> otherwise
	 */
	public boolean getIncludeValue() {
		// True includes values matching the rule, false excludes them.
		return this.filterRule.getIncludeValue();
	}

	/**
	 * Returns the lower bound of the filter value range.
	 * @return Lower bound of the filter value range.
	 */
	public Object getLowValue() {
		return this.filterRule.getLowValue();
	}

	/**
	 * Returns the filter operator for the filter rule.
	 * @return {@link AlvFilterOperator} filter operator
	 */
	public AlvFilterOperator getOperator() {
		// The stored operator id is mapped back to the API operator.
		return AlvFilterOperator.getFilterOperator(this.filterRule.getOperator());
	}

	/**
	 * Sets the upper bound of the filter value range.
	 * @param value Upper bound of the filter value range.
	 */
	public void setHighValue(Object value) {
		this.controller.refreshServices();
		this.filterRule.setHighValue(value);
	}

	/**
	 * Specifies whether the filter value should be included for filtering.
	 * @param sign
	 *            <code>true</code> if filter value should be included for
	 *            filtering, otherwise <code>false</code>.
	 */
	public void setIncludeValue(boolean sign) {
		this.controller.refreshServices();
		this.filterRule.setIncludeValue(sign);
	}

	/**
	 * Sets the lower bound of the filter range.
	 * @param value Lower bound of the filter value range.
	 */
	public void setLowValue(Object value) {
		this.controller.refreshServices();
		this.filterRule.setLowValue(value);
	}

	/**
	 * Sets the filter operator for the filter rule.
	 * @param operator corresponding {@link AlvFilterOperator}
	 */
	public void setOperator(AlvFilterOperator operator) {
		// Only the operator id is stored; getOperator maps it back.
		this.filterRule.setOperator(operator.getId());
		this.controller.refreshServices();
	}
}
