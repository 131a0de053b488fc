/*
 * Runs a list calculation on one column band and one row band at given levels.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;

interface ICalculator {
	
	void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand);

}
