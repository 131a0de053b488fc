/*
 * Internal view of an axis's characteristic list, offering the raw list, removal of an internal
 * characteristic by removeNoCheck, and setup that binds the list to its axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

import java.util.List;

/**
 * Internal companion interface for IQvAxisCharacteristics
 *
 */


public interface IQvAxisCharacteristicsInternal extends IRestrictedModifiableListBase<IQvCharacteristic>{

	public List<IQvCharacteristic> getList();
	
	public boolean removeNoCheck(IQvCharacteristicInternal characteristic);

	public void setupQvAxisCharacteristics(IQvAxisInternal axis, List characteristics);

}
