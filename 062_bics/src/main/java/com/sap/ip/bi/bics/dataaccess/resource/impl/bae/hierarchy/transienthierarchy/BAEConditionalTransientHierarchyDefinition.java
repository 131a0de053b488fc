package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.transienthierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.TransientHierarchyDefinitionType;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderConditionalTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains the statement which is needed to construct a transient
 * hierarchy which is based on a conditional search.
 */
public class BAEConditionalTransientHierarchyDefinition extends BAETransientHierarchyDefinition implements IProviderConditionalTransientHierarchyDefinition {

  private IProviderComponent selection;
  private final BAECharacteristic characteristic;
  private final List<IProviderTransientHierarchyCondition> conditions;
  /**
   * sourceHierarchyName and operator stay null until their setters are called.
   */
  private String sourceHierarchyName;
  private IConditionalTransientHierarchyDefinition.LogicalOperator operator;

  /**
   * This constructor will be used by the corresponding provider class.
   * 
   * @param characteristic
   */
  public BAEConditionalTransientHierarchyDefinition(final BAECharacteristic characteristic) {
    this.characteristic = characteristic;
    // Starts empty. getConditions returns this same list, so callers that modify it change the
    // definition.
    this.conditions = new ArrayList<IProviderTransientHierarchyCondition>();
  }

  // -- consumer interface

  public TransientHierarchyDefinitionType getTransientHierarchyDefinitionType() {
    return TransientHierarchyDefinitionType.CONDITIONAL;
  }

  /**
   * Always valid: neither the conditions nor the operator are checked.
   */
  public boolean validate() {
    // everything is alright. So no burn out
    return true;
  }

  // -- provider interface

  public void addCondition(final IProviderTransientHierarchyCondition condition) {
    this.conditions.add(condition);
  }

  public void removeCondition(final IProviderTransientHierarchyCondition condition) {
    // Removes the first equal condition. Removing a condition that is absent changes nothing.
    this.conditions.remove(condition);
  }

  public List<IProviderTransientHierarchyCondition> getConditions() {
    return this.conditions;
  }

  public IProviderTransientHierarchyCondition createCondition() {
    // The new condition is not added; the caller has to pass it to addCondition.
    return new BAETransientHierarchyCondition();
  }

  // -- Provider only 

  /**
   * @return Returns the name of the source hierarchy
   */
  public String getSourceHierarchyName() {
    return this.sourceHierarchyName;
  }

  /**
   * @param sourceHierarchyName
   *          The name of the source hierarchy of the characteristic which the
   *          definition is based on
   */
  public void setSourceHierarchyName(final String sourceHierarchyName) {
    this.sourceHierarchyName = sourceHierarchyName;
  }

  public void setLogicalOperator(final IConditionalTransientHierarchyDefinition.LogicalOperator op) {
    this.operator = op;
  }

  public IConditionalTransientHierarchyDefinition.LogicalOperator getLogicalOperator() {
    return this.operator;
  }

}
