/*
 * Row change entry: isDeleted separates removed rows from added ones, with their positions.
 */
package com.sap.ip.bi.alv.changelist;

import com.sap.ip.bi.alv.common.IDataTableRow;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public interface IChangeRowInfo extends IChangeInfo{
	public boolean isDeleted();
		
	public IDataTableRow getRow();

	public int getInputPosition();
	
	public String getPositionKey();
	
	public IWDNodeElement getDataElement();

}
