/*
 * Classifies a result-set data cell into one of the six IDataCellDisplayType codes. It combines
 * two things: whether the cell is a detail cell or an overall result on both axes, and whether
 * either axis tuple reports a uniform currency/unit.
 */
package com.sap.ip.bi.bics.remote.impl.pivottable;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

public class DataCellInterpreter
	{
	DataCellInterpreter()
		{
		}

	int getDisplayType(IRsDataCell dataCell)
		{
		IRsAxisTuple rowTuple = dataCell.getAxisTuple(Axis.ROWS);
		IRsAxisTuple columnTuple = dataCell.getAxisTuple(Axis.COLUMNS);

		IRsAxisTupleDataCellDetails rowDataCellDetails = null;
		IRsAxisTupleDataCellDetails columnDataCellDetails = null;
		
		if (rowTuple != null)
			rowDataCellDetails = rowTuple.getDataCellDetails();
		
		if (columnTuple != null)
			columnDataCellDetails = columnTuple.getDataCellDetails();

		// A missing tuple or missing cell details leave these flags false, so such a cell gets a
		// mixed-currency type.
		boolean rowUniformCurrencyUnit = false;
		boolean columnUniformCurrencyUnit = false;

		if (rowDataCellDetails != null)
			rowUniformCurrencyUnit = rowDataCellDetails.hasUniformCurrencyUnit();
		if (columnDataCellDetails != null)
			columnUniformCurrencyUnit = columnDataCellDetails.hasUniformCurrencyUnit();
		
		// Detail is tested first, so a detail cell that is also an overall result on both axes
		// still gets a detail type.
		if (dataCell.isDetail())
			{
			if (rowUniformCurrencyUnit || columnUniformCurrencyUnit)
				return IDataCellDisplayType.UNIFORM_CURRENCY_DETAIL;
			else
				return IDataCellDisplayType.MIXED_CURRENCY_DETAIL;
			}
		else if (rowTuple != null && rowTuple.isOverallResult() && columnTuple != null && columnTuple.isOverallResult())
			{
			if (rowUniformCurrencyUnit || columnUniformCurrencyUnit)
				return IDataCellDisplayType.UNIFORM_CURRENCY_RESULT;
			else
				return IDataCellDisplayType.MIXED_CURRENCY_RESULT;
			}
		else
			{
			// Reached by non-detail cells where a tuple is missing or at most one axis is an
			// overall result.
			if (rowUniformCurrencyUnit || columnUniformCurrencyUnit)
				return IDataCellDisplayType.UNIFORM_CURRENCY_AGGREGATED;
			else
				return IDataCellDisplayType.MIXED_CURRENCY_AGGREGATED;
			}
		}
	}
