package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.configuration.services.api.AlvFilterOperator;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterItem;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class represents a <b>filter rule</b>.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvFilterRule}
 */
public class AlvFilterRule implements IAlvFilterRule {

	/**
	 * Own copy of the rules passed in; getFilterItems reads the field's rules from the settings
	 * again instead.
	 */
	private Collection<FilterRule> filterRules = new ArrayList<FilterRule>();
	private ALVSettings alvSettings = null;
	private IWDAttributeInfo attrInfo = null;
	private ALVController controller = null;
	private String fieldName = null;
	/**
	 * Items keyed by low value, operator id and high value joined as text. For example, low value
	 * 5, operator id "op" and high value null give "5opnull". Equal keys replace the earlier item.
	 */
	private HashMap<Object, AlvFilterItem> filterItems = new HashMap<Object, AlvFilterItem>();
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param filterRules a collection of filter rules
	 * @param attrInfo data node attribute/column
	 * @param controller ALV controller
	 * @param fieldName path of the filtered field
	 */
	public AlvFilterRule(ALVSettings alvSettings,
			             Collection filterRules, 
			             IWDAttributeInfo attrInfo,
			             ALVController controller,
			             String fieldName) {
		this.attrInfo = attrInfo;
		this.alvSettings = alvSettings;
		this.controller = controller;
		this.fieldName = fieldName;
		
		// Elements are copied, so later changes to the passed collection are not seen here. Each
		// element must be a FilterRule or the iteration fails with ClassCastException.
		Iterator<FilterRule> filterRuleIter = filterRules.iterator();
		while (filterRuleIter.hasNext()) {
			FilterRule rule = filterRuleIter.next();
			this.filterRules.add(rule);
		}
	}

	public AlvFilterRule(FilterRule filterRule,
            IWDAttributeInfo attrInfo) {
        this.attrInfo = attrInfo;
        this.filterRules.add(filterRule);
    }

	/**
	 * Returns the column or data node attribute that the filter rule applies to.<br>
	 * @return IWDAttributeInfo attribute / column in data node
	 */
	public IWDAttributeInfo getFilterField() {
		return this.attrInfo;
	}

	/**
	 * Adds another selection rule to a filter rule. The new selection rule is
	 * created for the same field as the filter rule and is included for filtering.
	 */
	public IAlvFilterItem add(Object lowValue, AlvFilterOperator operator) {
		// Each call creates a new rule in the settings for the same field, and always marks it as
		// included.
		FilterRule rule = ServiceUtils.createFilterRule(this.alvSettings, this.fieldName);
		rule.setLowValue(lowValue);
		rule.setOperator(operator.getId());
		rule.setIncludeValue(true);
		
		// The high value is whatever createFilterRule left on the new rule.
		Object highValue = rule.getHighValue();
		AlvFilterItem alvItem = new AlvFilterItem(rule, this.controller);
		this.filterItems.put(lowValue + operator.getId() + highValue, alvItem);
		
		controller.refreshServices();
		return alvItem;
	}

	/**
	 * Returns a collection containing all filter items of the filter rule.
	 * @return Collection filter items 
	 */
	public Collection<IAlvFilterItem> getFilterItems() {
		ArrayList<IAlvFilterItem> itemList = new ArrayList<IAlvFilterItem>();
		HashMap<Object, AlvFilterItem> newFilterItems = new HashMap<Object, AlvFilterItem>();
		
		// Rules are read from the settings on every call, so rules added elsewhere also appear;
		// the field must exist.
		Field field = FieldUtils.getField(this.alvSettings, this.fieldName);
		Collection filterRules = field.getFilterRule();
		
		Iterator rulesIter = filterRules.iterator();
		while (rulesIter.hasNext()) {
			FilterRule filterRule = (FilterRule) rulesIter.next();
		
			AlvFilterItem alvFilterItem = this.filterItems.get(filterRule);
			if (alvFilterItem == null) {
				alvFilterItem = new AlvFilterItem(filterRule, controller);
			}
			Object lowValue = filterRule.getLowValue();
			Object highValue = filterRule.getHighValue();
			String operator = filterRule.getOperator();			
			itemList.add(alvFilterItem);
			newFilterItems.put(lowValue + operator + highValue, alvFilterItem);
		}
		// The map is replaced, so items for rules no longer on the field are dropped.
		this.filterItems = newFilterItems;
		
		return itemList;
	}
	
	/**
	 * This method removes all filter rules that have been specified for a column.
	 */
	public void clear() {
		// Items are dropped first, then the field's rules are removed from the settings, then the
		// services are refreshed.
		this.filterItems.clear();
		
		Field field = FieldUtils.getField(this.alvSettings, this.fieldName);
		ServiceUtils.removeFilterRules(field);
		
		controller.refreshServices();
	}


}
