/*
 * Hierarchy restrictions for a condition, kept separately for each characteristic passed in: a
 * level restriction and a leaf-only flag, each with a setter and a matching getter.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

public interface IProviderQvConditionLevelRestrictionSupport
{
	/**
	 * Lets callers check whether a level restriction can be set on a characteristic before calling
	 * the setter.
	 */
	public abstract boolean supportsHierarchyLevelRestriction(IProviderQvCharacteristic characteristic);

	public abstract void setHierarchyLevelRestriction(IProviderQvCharacteristic characteristic, IProviderLevel providerLevel);

	public abstract IProviderLevel getHierarchyLevelRestriction(IProviderQvCharacteristic characteristic);
	
	public abstract void setHierarchyLeafRestriction(IProviderQvCharacteristic characteristic, boolean restrictToLeafs);
	
	public abstract boolean isHierarchyRestrictedToLeafs(IProviderQvCharacteristic characteristic);
}
