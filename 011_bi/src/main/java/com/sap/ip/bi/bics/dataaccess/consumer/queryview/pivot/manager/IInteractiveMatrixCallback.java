package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.data.ISection_IV;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.header.ISection_II_III;

/**
 * Callback that produces a matrix with blank lines inserted. It works from the row and column
 * header index sections and the data section.
 */
public interface IInteractiveMatrixCallback {

	//################################################
	//###### M e t h o d s ######
	//################################################

	/**
	 * Returns a new matrix with the process insertion of blank lines
	 */
	IVirtualMatrix insertLines(IVirtualMatrix matrixConverter, ISection_II_III dataIndexRows, ISection_II_III dataIndexColumns, ISection_IV dataSection);
}
