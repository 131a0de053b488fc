package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.base.constants.NumberOperator;

/**
 * Condition of a conditional transient hierarchy definition
 * 
 * 
 */
public interface ITransientHierarchyCondition {
	public void setKeyfigureName(String keyfigureName);
	public String getKeyfigureName();
	public void setOperator(NumberOperator operator);
	public NumberOperator getOperator();
	public void setValue(double value);
	/**
	 * Sets both interval bounds at once. The bounds are read back with getLowValue and
	 * getHighValue, not getValue.
	 */
	public void setInterval(double lowValue, double highValue);
	public double getValue();
	public double getLowValue();
	public double getHighValue();
	/**
	 * can have values starting from 0 (top level) or -1 (no restriction)
	 * @param hierarchyLevelRestriction
	 */
	public void setHierarchyLevelRestriction(int hierarchyLevelRestriction);
	/**
	 * Same range as the setter: -1 for no restriction, otherwise 0 or more counted from the top
	 * level. Level-based definitions number their levels from 1 instead.
	 */
	public int getHierarchyLevelRestriction();
	public boolean isRestrictedToLeaves();
	public void setRestrictionOnLeaves(boolean restrictedToLeaves);
}
