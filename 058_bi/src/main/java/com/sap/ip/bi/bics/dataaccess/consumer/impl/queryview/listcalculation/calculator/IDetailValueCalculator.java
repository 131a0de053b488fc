package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * interface for detail calculators which compute on the whole matrix of data cells
 */
public interface IDetailValueCalculator {

	public boolean requiresReferenceDataCell();

	public int getReferenceDataCellLevel();

	/**
	 * Implementations shown here ignore referenceDataCell and pass the other arguments on
	 * unchanged.
	 */
	public void compute(IRsDataCellBase referenceDataCell, int column, int row, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells);

}
