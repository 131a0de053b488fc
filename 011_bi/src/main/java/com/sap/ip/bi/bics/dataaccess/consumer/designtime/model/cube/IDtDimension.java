/*
 * Declares a design-time dimension as an object that exposes its characteristics through an
 * unmodifiable list typed with a wildcard.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristic;

public interface IDtDimension extends IObject {

	public IUnmodifiableList<? extends IDtCharacteristic> getCharacteristics();
}
