/*
 * Provider-side transient hierarchy definition built from conditions. Conditions are made with
 * createCondition, added or removed one at a time and read back as a list, while a logical
 * operator of the consumer-side definition type and a source hierarchy name are held next to them.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;

import java.util.List;

public interface IProviderConditionalTransientHierarchyDefinition extends IProviderTransientHierarchyDefinition
{
	void addCondition(IProviderTransientHierarchyCondition condition);

	void removeCondition(IProviderTransientHierarchyCondition condition);

	List<IProviderTransientHierarchyCondition> getConditions();

	IProviderTransientHierarchyCondition createCondition();

	void setSourceHierarchyName(String sourceHierarchyName);

	String getSourceHierarchyName();

	void setLogicalOperator(IConditionalTransientHierarchyDefinition.LogicalOperator logicalOperator);

	IConditionalTransientHierarchyDefinition.LogicalOperator getLogicalOperator();

}
