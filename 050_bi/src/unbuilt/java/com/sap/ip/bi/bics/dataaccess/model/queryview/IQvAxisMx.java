/*
 * Axis whose characteristics can also be read as the model-level IQvCharacteristicMx type.
 */
package com.sap.ip.bi.bics.dataaccess.model.queryview;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;

public interface IQvAxisMx extends IQvAxis  {
	
	
	public IUnmodifiableList<? extends IQvCharacteristicMx> getCharacteristicsExt();


}
