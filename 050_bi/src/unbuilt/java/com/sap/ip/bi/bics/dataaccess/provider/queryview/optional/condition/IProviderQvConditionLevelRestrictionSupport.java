package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;

/**
 * Conditions on measures/characteristic could be restricted to hierarchy level on characteristic
 */
public interface IProviderQvConditionLevelRestrictionSupport
{
	/**
	 * Checks if condition can be restricted to level
	 * @param characteristic
	 * @return
	 */
	boolean supportsHierarchyLevelRestriction(IProviderQvCharacteristic characteristic);

	/**
	 * Sets level restriction
	 * @param characteristic
	 * @param level
	 */
	void setHierarchyLevelRestriction(IProviderQvCharacteristic characteristic, IProviderLevel level);

	/**
	 * Returns restriction
	 * @param characteristic
	 */
	IProviderLevel getHierarchyLevelRestriction(IProviderQvCharacteristic characteristic);
}
