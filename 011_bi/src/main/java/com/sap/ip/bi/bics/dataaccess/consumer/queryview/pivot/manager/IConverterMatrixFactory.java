/*
 * Declares one factory method that builds a grid matrix from a virtual matrix, with the converter
 * factory passed by name as a string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager;

import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;

public interface IConverterMatrixFactory {

	//################################################
	//###### M e t h o d s ######
	//################################################

	public IMxGridMatrix createConverterMatrix(IVirtualMatrix virtualMatrix, String matrixUiconverterFactoryName);
}
