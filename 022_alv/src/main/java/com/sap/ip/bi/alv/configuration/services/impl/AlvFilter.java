package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilter;
import com.sap.ip.bi.alv.configuration.services.api.IAlvFilterRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents the <b>Filter service</b>.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvFilter}
 */
public class AlvFilter implements IAlvFilter {

	private ALVSettings alvSettings = null;
	private IWDNode dataNode = null;
	private ALVController controller = null;
	/**
	 * Wrapper cache keyed by attribute path, so add and get return the same AlvFilterRule for one
	 * column.
	 */
	private HashMap<String, AlvFilterRule> filterRules = new HashMap<String, AlvFilterRule>();
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param controller ALV controller
	 * @param node data node bound to ALV
	 */
	public AlvFilter(ALVSettings alvSettings, ALVController controller,
			IWDNode node) {
		this.alvSettings = alvSettings;
		this.dataNode = node;
		this.controller = controller;
	}

	/**
	 * Sets the <i>Filter allowed</i> property for the table.
	 * @param allowed filter allowed
	 */
	public void setFilterAllowed(boolean allowed) {
		this.alvSettings.setFilterAllowed(allowed);
		controller.refreshServices();
	}

	/**
	 * Indicates whether the property <i>Filter allowed</i> is set or not.
	 * @return boolean filter allowed
	 */
	public boolean getFilterAllowed() {
		return this.alvSettings.getFilterAllowed();
	}
	
	/**
	 * Sets the property <i>Filter allowed</i> for the column. By means of this property
	 * it can be controlled whether columns may be used as filter 
	 * fields or filter values can be displayed.
	 * @param attr attribute / column  in data node
	 * @param allowed filtering allowed
	 */
	public void setFilterAllowed(IWDAttributeInfo attr,
			boolean allowed) {
		// Paths are resolved against the data node only; an attribute outside it gives null and an
		// exception.
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Set sort allowed: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
		
		// A missing field is created on demand, here and in the getter below.
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			field = FieldUtils.createField(alvSettings, attr);
		}
		
		field.setFilterAllowed(allowed);

		controller.refreshServices();
	}
	
	/**
	 * Indicates whether the property <i>Filter allowed</i> is set or not
	 * for a column.
	 * @param attr attribute / column  in data node
	 * @return boolean filter allowed
	 */
	public boolean getFilterAllowed(IWDAttributeInfo attr) {
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Get sort allowed: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
		
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			field = FieldUtils.createField(alvSettings, attr);
		}
		
		return field.getFilterAllowed();
	}

	/**
	 * Adds a filter rule for a column.
	 */
	public IAlvFilterRule add(IWDAttributeInfo attr) {
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Add sort rule: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
				
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			field = FieldUtils.createField(alvSettings, attr); 
		}
		AlvFilterRule alvFilterRule = null; 
		// A field holds a collection of rules; all existing ones are wrapped together in one
		// AlvFilterRule.
		if (field.getFilterRule() != null) {
			Collection filterRule = field.getFilterRule();
			alvFilterRule = this.filterRules.get(attrPath);
			if (alvFilterRule == null) {
				// The wrapper copies the field's current rules into its own list when it is built.
				alvFilterRule = new AlvFilterRule(this.alvSettings, filterRule, attr, this.controller, attrPath);
				this.filterRules.put(attrPath, alvFilterRule);
			}
		} else {
			// No rule yet: one is created in the settings for this path and wrapped.
			FilterRule filterRule = ServiceUtils.createFilterRule(alvSettings, attrPath);
			Collection<FilterRule> newRules = new ArrayList<FilterRule>();
			newRules.add(filterRule);
			alvFilterRule = new AlvFilterRule(this.alvSettings, newRules, attr, this.controller, attrPath);
			this.filterRules.put(attrPath, alvFilterRule);
		}
	
		controller.refreshServices();
		
		return alvFilterRule;
	}

	/**
	 * Removes any filter rule that have been assigned to the table.
	 */
	public void clear() {
		// Model rules and cached wrappers are removed together.
		ServiceUtils.removeFilterRules(this.alvSettings);
		this.filterRules.clear();
	}

	/**
	 * Returns a {@link IAlvFilterRule} assigned to the column 
	 * @param attr column
	 * @return {@link IAlvFilterRule}
	 */
	public IAlvFilterRule get(IWDAttributeInfo attr) {
		// get never creates anything. It returns null for an unknown attribute, a missing field or
		// a field without rules.
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if (attrPath == null) {
			return null;
		}
		
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			return null;
		}
		AlvFilterRule alvFilterRule = null;
		
		if (field.getFilterRule() != null) {
			Collection filterRule = field.getFilterRule();
			alvFilterRule = this.filterRules.get(attrPath);
			if (alvFilterRule == null) {
				alvFilterRule = new AlvFilterRule(this.alvSettings, filterRule, attr, this.controller, attrPath);
				this.filterRules.put(attrPath, alvFilterRule);
			}
		} 
		
		return alvFilterRule;
	}


	/**
	 * Retrieve a collection of all filter rules. The collection
	 * contains the elements of {@link IAlvFilterRule} objects. 
	 * @return Collection filter rules
	 */
	public Collection<IAlvFilterRule> getFilterRules() {
		AlvFilterRule alvFilterRule = null;
		// One entry per model rule. Rules of the same field share one wrapper through the path
		// key, so the list can hold that wrapper more than once.
		List<FilterRule> list = FieldUtils.collectFilterRules(this.alvSettings);
		ArrayList<IAlvFilterRule> returnList = new ArrayList<IAlvFilterRule>();
		
		Iterator<FilterRule> filterRuleIter = list.iterator();
		while (filterRuleIter.hasNext()) {
			FilterRule filterRule = filterRuleIter.next();
			Field field = filterRule.getField();
			String attrPath = field.getFieldName();
			alvFilterRule = this.filterRules.get(attrPath);
			if (alvFilterRule == null) {
				// The attribute is looked up again by the field name stored in the rule.
				IWDAttributeInfo attr = CommonUtils.getInternalAttribute(this.dataNode.getNodeInfo(), attrPath);
				alvFilterRule = new AlvFilterRule(this.alvSettings, field.getFilterRule(), attr, this.controller, attrPath);
				this.filterRules.put(attrPath, alvFilterRule);
			}
			returnList.add(alvFilterRule);
		}
		
		return returnList;
	}	

}
