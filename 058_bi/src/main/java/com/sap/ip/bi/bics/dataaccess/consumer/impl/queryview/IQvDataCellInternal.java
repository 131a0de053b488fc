package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

/**
 * Adds provider object access and custom parameters to the public data cell. getDataCells of
 * IQueryViewInternal returns this type.
 */
public interface IQvDataCellInternal extends IQvDataCell, IObjectProviderAccess,  ICustomParameterContainerBase{

	/**
	 * Indicates whether the corresponding model supports a technical native calculation of list cells.
	 * 
	 * @return Returns a boolean indicating a technical native calculation of list cells of the corresponding model.
	 */
	public boolean supportsNativeListCalculation();

	

}
