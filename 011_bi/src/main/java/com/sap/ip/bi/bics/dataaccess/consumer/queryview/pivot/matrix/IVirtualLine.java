/*
 * Declares a selectable grid line of the virtual pivot matrix that also reports its LineType, such
 * as row tuple, column tuple or selection.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.attributes.IAttributeIsSelectable;
import com.sap.ip.bi.base.application.display.matrix.IMxGridLine;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.constants.LineType;

public interface IVirtualLine extends IAttributeIsSelectable, IMxGridLine {

	//################################################
	//###### M e t h o d s ######
	//################################################

	public LineType getType();

	/**
	 * This id and getType give the same pair of values that
	 * IVirtualLineSelectionState.isLineSelected takes.
	 */
	public String getTypeBoundId();

	public int getTypeBoundIndex();
}
