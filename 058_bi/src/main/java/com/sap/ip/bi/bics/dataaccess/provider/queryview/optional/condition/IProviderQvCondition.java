/*
 * Declares a condition on query-view data: whether it is applied, the characteristics forming its
 * drill context, and a factory and list for its data-cell conditions.
 */
package com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.condition;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;

import java.util.List;

public interface IProviderQvCondition
{
	public abstract boolean isApplied();

	public abstract List<IProviderQvCharacteristic> getDrillContextCharacteristics();

	public abstract IProviderQvDataCellCondition createDataCellCondition();

	public abstract List<IProviderQvDataCellCondition> getDataCellConditions();

}
