/*
 * Serves a move operation on the dynamic grid by building on the hide operation, and for now looks
 * up each cell at exactly the requested position without remapping it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridCell;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.dynamicgrid.IExitVectorDynamicGridSettings;

public class ExitVectorDynamicGridMatrixOperationMove extends ExitVectorDynamicGridMatrixOperationHide
{
	/**
	 * Constructor delegating to the super class
	 * 
	 * @param client
	 * @param origin
	 * @param exitVectorIndex
	 * @param tableInterface
	 * @param settings
	 */
	public ExitVectorDynamicGridMatrixOperationMove(GenericClientType client, IMxGridMatrix origin,
	        int exitVectorIndex, ITableInterface tableInterface, IExitVectorDynamicGridSettings settings)
	{
		super(client, origin, exitVectorIndex, tableInterface, settings);
	}

	protected IMxGridCell getCellMove(int x, int y)
	{
		// The coordinates pass through unchanged, unlike getCellInsert in the insert operation,
		// which subtracts the hidden rows and columns passed so far before calling getCellSuper.
		IMxGridCell cell = getCellSuper(x, y);
		return cell;
	}
}
