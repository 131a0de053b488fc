package com.sap.ip.bi.bics.dataaccess.consumer.selector.designtimeinfo;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * A characteristic as the design time info of a selector lists it: its names and texts, and
 * whether it is a structure.
 */
public interface IDesignTimeCharacteristic extends IObject {

	/**
	 * @return true if the characteristic is a structure
	 */
	public boolean isStructure();
}
