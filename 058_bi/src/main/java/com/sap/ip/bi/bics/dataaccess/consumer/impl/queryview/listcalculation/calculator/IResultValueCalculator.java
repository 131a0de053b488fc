/*
 * Contract for calculators: reset clears state, addDataCell takes each cell in turn, and compute
 * returns the result.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

public interface IResultValueCalculator
{
	public void reset();

	public boolean addDataCell(IRsDataCellBase dataCell);

	public ListCalculationValue compute();
}
