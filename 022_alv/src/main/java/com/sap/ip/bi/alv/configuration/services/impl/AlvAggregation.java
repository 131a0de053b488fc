package com.sap.ip.bi.alv.configuration.services.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.ServiceUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.AggregationRule;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.configuration.impl.AlvConfigurationException;
import com.sap.ip.bi.alv.configuration.impl.ConfigurationUtils;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation;
import com.sap.ip.bi.alv.configuration.services.api.IAlvAggregationRule;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents the <b>Aggregation service</b>.
 * 
 * For provided methods please refer to {@link com.sap.ip.bi.alv.configuration.services.api.IAlvAggregation}
 */
public class AlvAggregation implements IAlvAggregation {

	protected ALVSettings alvSettings = null;
	protected IWDNode dataNode  = null;

	protected ALVController controller = null;
	/**
	 * Cache of wrappers keyed by attribute path. Repeated add and get calls for one column return
	 * the same AlvAggregationRule while the model rule stays on the field.
	 */
	private HashMap<String, AlvAggregationRule> aggrRules = new HashMap<String, AlvAggregationRule>();
	
	/**
	 * C'tor.
	 * @param alvSettings ALV-Toolset settings object
	 * @param dataNode data node bound to table UI element
	 * @param controller ALV Controller
	 */
	public AlvAggregation(ALVSettings alvSettings, ALVController controller,
			IWDNode dataNode) {
		this.alvSettings = alvSettings;
		this.dataNode = dataNode;
		this.controller = controller;
		// Creating this service turns the COUNTER column off; setCounterEnabled must be called
		// after construction to turn it on.
		this.alvSettings.setEnableCounter(false);
	}

	/**
	 * Indicates whether  Subtotals are allowed at row level or not.
	 * @return boolean subtotals allowed at row level
	 */
	public boolean getSubtotalsAllowed() {
		return this.alvSettings.getSubtotalsAllowed();
	}

	/**
	 * Sets the property that is responsible for enabling subtotals at row level.
	 * @param allowed subtotals allowed at row level
	 */
	public void setSubtotalsAllowed(boolean allowed) {
		this.alvSettings.setSubtotalsAllowed(allowed);
		controller.refreshServices();
	}
	
	/**
	 * Returns <code>true</code> if the <i>Aggregation allowed</i> property is
	 * set and if the calculations must be done before checking the active filter criterias and before sorting.
	 * Otherwise returns <code>false</code>. In case of <code>false</code> the
	 * totals / subtotals will include items not shown because of the active
	 * filter criterias.
	 */
	public boolean getAggregationBeforeItems() {
		return this.alvSettings.getAggregationBeforeItems();
	}

	/**
	 * Sets the property which controls if the calculations (<i>Aggregation
	 * allowed</i>) must be done before checking the active filter criterias and
	 * before sorting.
	 * 
	 * @param before
	 *            <code>true</code> if calculation must be done before
	 *            checking filter criterias and before sorting.
	 */
	public void setAggregationBeforeItems(boolean before) {
		this.alvSettings.setAggregationBeforeItems(before);
		controller.refreshServices();
	}

	/**
	 * Sets the property <i>Aggregation allowed</i>. By means of this property it
	 * can be controlled whether columns may provide aggregation functions
	 * (totals, sums etc.) or not.
	 * @param attr attribute / column  in data node
	 * @param allowed aggregation allowed
	 */
	public void setAggregationAllowed(IWDAttributeInfo attr,
			boolean allowed) {
		// Paths are resolved against the data node only; an attribute outside it gives null and an
		// exception.
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Set sort allowed: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
		
		// A missing field is created on demand, so later calls for the same path find it.
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			field = FieldUtils.createField(alvSettings, attr);
		}
		
		// One flag drives average, total and min/max together.
		field.setAggregationAverageAllowed(allowed);
		field.setAggregationTotalAllowed(allowed);
		field.setAggregationMinMaxAllowed(allowed);
		
		controller.refreshServices();
	}

	/**
	 * Indicates whether
	 * column provides aggregation functions or not.
	 * @param attr attribute / column  in data node
	 * @return boolean aggregation allowed
	 */
	public boolean getAggregationAllowed(IWDAttributeInfo attr) {
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Get sort allowed: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
				
		Field field = FieldUtils.getField(alvSettings, attrPath);
		// The getter also creates a missing field, so reading can add a field to the settings.
		if (field == null) {
			field = FieldUtils.createField(alvSettings,  attr);
		}
		
		// Only the total flag is read; it matches the other two as long as they are set through
		// setAggregationAllowed.
		return field.getAggregationTotalAllowed();
	}	
	
	/**
	 * Adds an aggregation rule for a column.
	 * @param attr attribute / column  in data node
	 * @return IAlvAggregationRule new aggregation rule 
	 */
	public IAlvAggregationRule add(IWDAttributeInfo attr) {
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if(attrPath == null) {
			throw new AlvConfigurationException("Add sort rule: Attribute " + attr.getName()
					                   + " does not belong to table's data node");
		}
				
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			field = FieldUtils.createField(alvSettings, attr);
		}
		AlvAggregationRule alvAggregationRule = null;
		// An existing rule on the field is reused rather than duplicated, so calling add twice
		// returns the same wrapper.
		if (field.getAggregationRule() != null) {
			AggregationRule aggrRule = field.getAggregationRule();
			alvAggregationRule = this.aggrRules.get(attrPath);
			if (alvAggregationRule == null) {
				alvAggregationRule = new AlvAggregationRule(aggrRule, attr, this.controller); 
				this.aggrRules.put(attrPath, alvAggregationRule);
			}
		} else {
			// No rule yet: one is created in the settings for this path and its wrapper cached.
			AggregationRule aggrRule = ServiceUtils.createAggregationRule(alvSettings, attrPath);
			alvAggregationRule = new AlvAggregationRule(aggrRule, attr, this.controller);
			this.aggrRules.put(attrPath, alvAggregationRule);
		}

		controller.refreshServices();
		return alvAggregationRule;
	}

	/**
	 * Removes any aggregation rule that have been assigned to table.
	 */
	public void clear() {
		// Model rules and cached wrappers are cleared together, so a later get cannot return a
		// wrapper around a removed rule.
		ServiceUtils.removeAggregationRules(alvSettings);
		this.aggrRules.clear();
		controller.refreshServices();
	}

	/**
	 * Returns a {@link IAlvAggregationRule} assigned to the column 
	 * @param attr column
	 * @return {@link IAlvAggregationRule}
	 */
	public IAlvAggregationRule get(IWDAttributeInfo attr) {
		// Unlike the calls above, get never throws or creates anything. It returns null for an
		// unknown attribute, a missing field or a field without a rule.
		String attrPath = ConfigurationUtils.getPath(attr, this.dataNode.getNodeInfo());
		if (attrPath == null) {
			return null;
		}
		
		Field field = FieldUtils.getField(alvSettings, attrPath);
		if (field == null) {
			return null;
		}
		
		AlvAggregationRule alvAggregationRule = null;
		if (field.getAggregationRule() != null) {
			AggregationRule aggrRule = field.getAggregationRule();		
			alvAggregationRule = this.aggrRules.get(attrPath);
			if (alvAggregationRule == null) {
				alvAggregationRule = new AlvAggregationRule(aggrRule, attr, this.controller);
				this.aggrRules.put(attrPath, alvAggregationRule);
			}
		}
		
		return alvAggregationRule;
	}

	/**
	 * Returns a collection containing all aggregation rules (of type
	 * {@link IAlvAggregationRule}).
	 * @return Collection aggregation rules
	 */
	public Collection<IAlvAggregationRule> getAggregationRules() {
		AlvAggregationRule alvAggregationRule = null;
		// The settings are the source of the rules; wrappers are built lazily for rules created
		// elsewhere. The order follows collectAggregationRules.
		List<AggregationRule> list = FieldUtils.collectAggregationRules(this.alvSettings);
		ArrayList<IAlvAggregationRule> returnList = new ArrayList<IAlvAggregationRule>();
		
		Iterator<AggregationRule> aggrRuleIter = list.iterator();
		while (aggrRuleIter.hasNext()) {
			AggregationRule aggrRule = aggrRuleIter.next();
			Field field = aggrRule.getField();
			String attrPath = field.getFieldName();
			alvAggregationRule = this.aggrRules.get(attrPath);
			if (alvAggregationRule == null) {
				// The attribute is looked up again by the field name stored in the rule.
				IWDAttributeInfo attr = CommonUtils.getInternalAttribute(this.dataNode.getNodeInfo(), attrPath);
				alvAggregationRule = new AlvAggregationRule(aggrRule, attr, this.controller);
				this.aggrRules.put(attrPath, alvAggregationRule);
			}
			returnList.add(alvAggregationRule);
		}
		
		return returnList;
	}
	
    /**
     * Enables or disables the COUNTER column.
     * @param enabled <code>true</code> to enable the COUNTER column
     */
	public void setCounterEnabled(boolean enabled) {
		this.alvSettings.setEnableCounter(enabled);
	}
    
    /**
     * Returns true if the COUNTER column is enabled
     * @return boolean counter enabled
     */
	public boolean getCounterEnabled() {
		return alvSettings.getEnableCounter();
	}
}
