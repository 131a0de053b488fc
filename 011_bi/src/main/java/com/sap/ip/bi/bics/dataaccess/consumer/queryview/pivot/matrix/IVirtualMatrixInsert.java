package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix;

import com.sap.ip.bi.base.service.objectfactory.CustomObjectFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.cell.IPivotCellFactory;

/**
 * Matrix that adds or inserts rows of pivot cells. Two factories, one for inserting rows and one
 * for columns, share this interface.
 */
public interface IVirtualMatrixInsert extends IVirtualMatrix {

	//################################################
	//###### C o n s t a n t s ######
	//################################################

	public static final CustomObjectFactory<IVirtualMatrixInsert> FACTORY_INSERT_ROWS = CustomObjectFactory.create("BICS", "PIVOT_MATRIX_INSERT_ROWS");
	public static final CustomObjectFactory<IVirtualMatrixInsert> FACTORY_INSERT_COLUMNS = CustomObjectFactory.create("BICS", "PIVOT_MATRIX_INSERT_COLUMNS");

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Insert of data of a particular cell type
	 */
	public void insert(final int numInserts, final IPivotCell[] rowReplacement);

	/**
	 *  add of data of a particular cell type
	 */
	public int add(final IPivotCell[] rowAdding);

	/**
	 * Takes the matrix to extend and the factory for creating new cells.
	 */
	public void setup(IVirtualMatrix virtualMatrix, IPivotCellFactory matrixCellFactory);
}
