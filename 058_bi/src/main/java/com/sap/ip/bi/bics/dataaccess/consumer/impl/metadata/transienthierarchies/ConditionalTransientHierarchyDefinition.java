/*
 * Wraps a provider-side conditional transient hierarchy definition and keeps a consumer-side copy
 * of its source hierarchy name, its logical operator and its list of conditions. Each setter and
 * each add or remove call writes to the provider definition and to the local state, so both
 * describe the same hierarchy. Getters read only the local copies. Callers first obtain a
 * condition from createCondition and then register it with addCondition.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyDefinition;

import java.util.ArrayList;
import java.util.List;

public class ConditionalTransientHierarchyDefinition extends TransientHierarchyDefinition implements IConditionalTransientHierarchyDefinition
{
    private String sourceHierarchyName;
    /**
     * Holds the consumer-side conditions in insertion order, matching the provider conditions
     * added through addCondition.
     */
    private final List<ITransientHierarchyCondition> conditions;
    private final IProviderConditionalTransientHierarchyDefinition conditionalDefinition;
    private LogicalOperator logicalOperator;

    public ConditionalTransientHierarchyDefinition(IProviderTransientHierarchyDefinition definition)
    {
        super(definition);
        // The constructor needs a conditional provider definition; any other provider definition
        // type fails here with a ClassCastException.
        conditionalDefinition = (IProviderConditionalTransientHierarchyDefinition) definition;
        conditions = new ArrayList<ITransientHierarchyCondition>();
    }

    @Override
    public String getSourceHierarchyName()
    {
        return sourceHierarchyName;
    }

    @Override
    public void setSourceHierarchyName(String sourceHierarchyName)
    {
        // The provider is updated before the local field, so if the provider call throws,
        // getSourceHierarchyName still returns the previous name.
        conditionalDefinition.setSourceHierarchyName(sourceHierarchyName);
        this.sourceHierarchyName = sourceHierarchyName;
    }

    @Override
    public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType()
    {
        return TransientHierarchyDefinitionType.CONDITIONAL;
    }

    @Override
    public void addCondition(ITransientHierarchyCondition condition)
    {
        conditions.add(condition);
        // The condition must be a TransientHierarchyCondition, because its wrapped provider
        // condition is what gets registered with the provider definition.
        conditionalDefinition.addCondition(((TransientHierarchyCondition)condition).getProviderCondition());
    }

    @Override
    public void removeCondition(ITransientHierarchyCondition condition)
    {
        // List.remove drops only the first equal entry and does nothing if the condition is
        // absent, while the provider removal is still requested.
        conditions.remove(condition);
        conditionalDefinition.removeCondition(((TransientHierarchyCondition)condition).getProviderCondition());
    }

    @Override
    public List<ITransientHierarchyCondition> getConditions()
    {
        // Returns the live list, so adding to it directly skips the matching provider update done
        // by addCondition.
        return conditions;
    }

    @Override
    public ITransientHierarchyCondition createCondition()
    {
        // The new condition is not registered with this definition; pass it to addCondition to
        // make it part of the hierarchy.
        IProviderTransientHierarchyCondition providerCondition = conditionalDefinition.createCondition(); 
        return new TransientHierarchyCondition(providerCondition);
    }

    @Override
    public void setLogicalOperator(LogicalOperator op)
    {
        conditionalDefinition.setLogicalOperator(op);
        this.logicalOperator = op; 
    }

    @Override
    public LogicalOperator getLogicalOperator()
    {
        // Stays null until setLogicalOperator is called.
        return logicalOperator;
    }
}
