/*
 * Wraps a provider-side hierarchy condition and exposes it through the consumer interface,
 * forwarding key figure, operator, value and interval calls straight to the provider object. The
 * hierarchy level restriction and the leaves flag are handled differently: their setters store the
 * value locally and also forward it, while their getters read only the local copy. Because of
 * this, the consumer getters report -1 and false until the setters are called, whatever the
 * provider object held when it was wrapped.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientHierarchyCondition;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies.IProviderTransientHierarchyCondition;

/**
 * For defining Conditions to be applied either on a Hierarchy node (structural element) or on the leaves children of a node
 */
public class TransientHierarchyCondition implements ITransientHierarchyCondition {

	/**
	 * Holds the condition state for key figure, operator and values, and receives every value set
	 * here; subclasses and this package reach it through getProviderCondition.
	 */
	private final IProviderTransientHierarchyCondition providerCondition;
	
	
	// Hierarchy level restriction of this condition; -1 by default
	private int levelRestriction = -1;
	
	// Flag to define if the Condition should be applied on all leaves
	private boolean isRestrictedToLeaves = false;

	

	/**
	 * Constructor for TransientHierarchyCondition
	 */
	public TransientHierarchyCondition(IProviderTransientHierarchyCondition providerCondition) {
		this.providerCondition = providerCondition;
	}



	@Override
	public void setKeyfigureName(String structureMember) {
		providerCondition.setKeyfigureName(structureMember);
	}
	
	
	@Override
	public String getKeyfigureName() {
		return providerCondition.getKeyfigureName();
	}
	


	@Override
	public void setOperator (NumberOperator operator) {
		providerCondition.setOperator(operator);
	}
	
	
	@Override
	public NumberOperator getOperator() {
		return providerCondition.getOperator();
	}
	
	

	@Override
	public void setValue (double value) {
		providerCondition.setValue(value);
	}
	
	
	/**
	 * Passes both interval bounds in one call; the bounds are read back with getLowValue and
	 * getHighValue, not getValue.
	 */
	@Override
	public void setInterval (double lowValue, double highValue) {
		providerCondition.setInterval(lowValue, highValue);
	}
	
	
	@Override
	public double getValue() {
		return providerCondition.getValue();
	}



	@Override
	public double getLowValue() {
			return providerCondition.getLowValue();
	}
	

	@Override
	public double getHighValue() {
		return providerCondition.getHighValue();
	}
	
	
	/**
	 * Returns the corresponding provider condition
	 */
	protected IProviderTransientHierarchyCondition getProviderCondition(){
		return providerCondition;
	}

	@Override
	public void setHierarchyLevelRestriction(int level) {
		// The local copy is what getHierarchyLevelRestriction returns, so both assignments are
		// needed to keep the consumer and provider views the same.
		this.levelRestriction = level;
		providerCondition.setHierarchyLevelRestriction(level);
	}



	/**
	 * Reads only the cached field, not the provider, so this returns -1 until
	 * setHierarchyLevelRestriction has been called on this wrapper.
	 */
	@Override
	public int getHierarchyLevelRestriction() {
		return levelRestriction;
	}



	@Override
	public boolean isRestrictedToLeaves() {
		return isRestrictedToLeaves;
	}

	@Override
	public void setRestrictionOnLeaves(boolean isRestrictedToLeaves) {
		// Written before forwarding, like the level restriction, because isRestrictedToLeaves
		// reads only this field and never asks the provider.
		this.isRestrictedToLeaves = isRestrictedToLeaves;
		providerCondition.setRestrictionOnLeaves(isRestrictedToLeaves);
	}
	
	
}
