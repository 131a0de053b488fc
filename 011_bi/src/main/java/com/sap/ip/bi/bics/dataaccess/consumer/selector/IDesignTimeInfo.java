package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.ILifeCycleInformation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo.IDesignTimeCharacteristic;

/**
 * Object containing design time information.<P>
 */
public interface IDesignTimeInfo extends ILifeCycleInformation, IObject {

	/**
	 * Returns all characteristics of the information provider.<P>
	 * 
	 * @return all characteristics of the IP
	 */
	public IUnmodifiableList<IDesignTimeCharacteristic> getCharacteristics();

	/**
	 * Returns the characteristics of the information provider that are selectable and are designated so in design-time.
	 * This list is not necessary sorted, ordering wise.
	 * 
	 * @return the list of selectable characteristics.
	 */
	public IUnmodifiableList<IDesignTimeCharacteristic> getSelectableCharacteristics();

	/**
	 * Returns the info provider for this design time info
	 * 
	 * @return the info provider related to this design time info
	 */
	public IObject getInfoProvider();
}
