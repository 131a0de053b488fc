/*
 * Combines data-cell and axis-tuple access, adding reset, destroy and setters for a parent data
 * matrix and per-axis parents.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.matrix;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;

public interface IRsMatrixFull extends IRsMatrixData, IRsMatrixAxes {

	void reset();
	
	void setParentForData(IRsMatrixData parent);
	
	void setParentForAxis(Axis axis, IRsMatrixAxis parent);

    public void destroy();
}
