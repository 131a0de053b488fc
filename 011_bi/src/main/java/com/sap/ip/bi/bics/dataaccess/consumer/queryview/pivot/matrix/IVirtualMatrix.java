package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;

/**
 * Grid matrix that also exposes pivot cells and pivot row and column lines by position.
 */
public interface IVirtualMatrix extends IMxGridMatrix {

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Returns a Pivot Cell on position row, column
	 */
	IPivotCell getPivotCell(int myRow, int myColumn);

	/**
	 * Returns a pivot column
	 */
	IVirtualLine getPivotColumn(int myColumn);

	/**
	 * Returns a pivot row
	 */
	IVirtualLine getPivotRow(int myRow);

	/**
	 * Factory for this matrix's cells. The block merge and insert variants also receive such a
	 * factory in setup.
	 */
	IPivotCellFactory getCellFactory();
}
