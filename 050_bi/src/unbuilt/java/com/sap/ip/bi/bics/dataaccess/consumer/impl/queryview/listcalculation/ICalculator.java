/*
 * Defines the one calculate operation that applies a list calculation to a pair of column and row
 * bands at given levels.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSetBase;

interface ICalculator {
	void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand);
}
