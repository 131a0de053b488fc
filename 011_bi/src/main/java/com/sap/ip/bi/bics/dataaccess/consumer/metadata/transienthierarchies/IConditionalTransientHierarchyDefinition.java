/*
 * Declares a transient hierarchy built from a named source hierarchy and a list of conditions.
 * Conditions are created, added and removed here and joined by one logical operator.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import java.util.List;

/**
 * TransientHierarchy consisting of conditions
 * 
 * 
 */
public interface IConditionalTransientHierarchyDefinition extends
		ITransientHierarchyDefinition {

	public void setSourceHierarchyName(String sourceHierarchyName);
	public String getSourceHierarchyName();
	public ITransientHierarchyCondition createCondition();
	public void addCondition(ITransientHierarchyCondition condition);
	public void removeCondition(ITransientHierarchyCondition condition);
	public List<ITransientHierarchyCondition> getConditions();
	public void setLogicalOperator(LogicalOperator operator);
	public LogicalOperator getLogicalOperator();
	
	/**
	 * Chooses whether every condition or any single condition must hold.
	 */
	public enum LogicalOperator {
		AND,
		OR;
	}

}
