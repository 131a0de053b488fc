/*
 * Adds no members to IQvCharacteristicBase, only a distinct model-side type.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicBase;

public interface IQvCharacteristicMx extends IQvCharacteristicBase {
	
}
