/*
 * For the hide operation, getCellHide returns the cell from getCellSuper unchanged, so hidden
 * lines get only position tracking and the cached first data cell at cell level. Any effect of
 * hiding shows through the line flags and the insert/hide counts used by
 * ExitVectorDynamicGridMatrixFull.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

public class ExitVectorDynamicGridMatrixOperationHide extends ExitVectorDynamicGridMatrixOperationInsert {
	public ExitVectorDynamicGridMatrixOperationHide(GenericClientType genericAdapterType, IMxGridMatrix origin,
			int index, ITableInterface tableInterface, IExitVectorDynamicGridSettings settings) {
		super(genericAdapterType, origin, index, tableInterface, settings);
	}

	protected IMxGridCell getCellHide(int x, int y) {
		final IMxGridCell cell = getCellSuper(x, y);
		return cell;
	}
}
