/*
 * Declares a matrix's data cell counts: for a given axis, for rows, for columns, and in total.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

public interface IRsMatrix{
	
	int getDataCount(Axis axis);

	int getDataCount();
	
	int getDataCountRow();
	
	int getDataCountColumn();
}
