package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;

/**
 * IVirtualLineSelectionState contains exclusive information about the synchronised selection of header rows or tuple columns over several
 * pivot table instances.
 *
 */
public interface IVirtualLineSelectionState {

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * is any line or tuple selected
	 */
	public boolean isAnyLineSelected();

	/**
	 * is dedicated line selected
	 */
	public boolean isLineSelected(LineType lineType, String id);
}
