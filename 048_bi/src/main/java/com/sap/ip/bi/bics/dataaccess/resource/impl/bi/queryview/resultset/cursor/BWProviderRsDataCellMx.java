/*
 * Fills the consumer data cell at cursor position (x, y) from the sparse backend data-cell table,
 * whose entries carry 1-based column and row numbers. notifyCursorChange remembers the last entry
 * it passed and scans forward from there, so moving through cells in row order does not restart at
 * the first entry. A matching entry's cudim id selects the cell settings that give value type,
 * exception, formatting and currency; a missing entry yields a zero double marked NULL.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.ProviderRsDataCellSettings;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.fieldaccessors.DataCellAccessor;

public class BWProviderRsDataCellMx extends ProviderRsDataCellMx
{
	private DataCellAccessor m_dataCellAccessor;
	private final BWProviderResultSetMx m_resultSetMx;

	private ProviderRsDataCellSettings m_dataCellSettings;
	private int m_settingsId;

	private int m_statefullDataElementAccessorIndex;
	private int m_tupleCountColumns;
	
	
	protected BWProviderRsDataCellMx(BWProviderResultSetMx resultSet)
	{
		m_resultSetMx = resultSet;
		m_statefullDataElementAccessorIndex = -1;
	}

	public void refreshData()
	{
		m_dataCellAccessor = m_resultSetMx.getDataCellAccessor();
		// Row-major positions need the column tuple count, so the columns axis must already hold
		// its count when this runs.
		m_tupleCountColumns = getDataCell().getResultSet().getColumnsAxis().getTuplesCount();
		m_statefullDataElementAccessorIndex = -1;
	}

	public void destroy()
	{
		m_dataCellSettings = null;
		m_settingsId = -1;
		m_statefullDataElementAccessorIndex = -1;
	}

	public void notifyCursorChange(int x, int y)
	{
		IRsDataCellMx dataCellObject = getDataCell();
		int cudimid = 0;
		// Turns (x, y) into a row-major position; e.g. 3 column tuples and cell (1, 2) give 1 +
		// 3*2 = 7.
		int index = x + m_tupleCountColumns * y;
		if (m_statefullDataElementAccessorIndex >= 0)
		{
			m_dataCellAccessor.setIndex(m_statefullDataElementAccessorIndex);
			int lastIndex = (m_dataCellAccessor.getColumn() - 1) + m_tupleCountColumns * (m_dataCellAccessor.getRow() - 1);
			// A target at or before the saved entry cannot be reached by scanning forward, so the
			// scan restarts from the first entry.
			if (index <= lastIndex)
			{
				m_statefullDataElementAccessorIndex = -1;
			}
		}
		int runningIndex = m_statefullDataElementAccessorIndex + 1;
		int max = m_dataCellAccessor.size();
		boolean found = false;
		for (; runningIndex < max; runningIndex++)
		{
			m_dataCellAccessor.setIndex(runningIndex);
			int column = m_dataCellAccessor.getColumn() - 1;
			int row = m_dataCellAccessor.getRow() - 1;
			// Stopping once past the target assumes entries are ordered by row, then column; every
			// entry at or before the target becomes the new saved position.
			if (row > y || (row == y && column > x))
			{
				break;
			}
			m_statefullDataElementAccessorIndex = runningIndex; 
			if (row == y && column == x)
			{
				found = true;
				break;
			}
		}
		if (!found)
		{
			// No data cell exists.
			dataCellObject.setValueType(ValueType.DOUBLE);
			dataCellObject.setValueDouble(0);
			dataCellObject.setValueException(ResultSet.ValueException.NULL);
			dataCellObject.setDefaultDecimalPlaces(0);
			dataCellObject.setDefaultScalingFactor(0);
			dataCellObject.setNumericalPrecision(0);
			dataCellObject.setCurrencyUnit(null);
			return;
		}
		// matching data cell found
		cudimid = m_dataCellAccessor.getCudimId();
		m_settingsId = m_resultSetMx.createDataCellSettings(cudimid);
		m_dataCellSettings = m_resultSetMx.getDataCellSetting(m_settingsId);

		dataCellObject.setValueType(m_dataCellSettings.getValueType());
		double value = m_dataCellAccessor.getValue();

		ValueType vt = dataCellObject.getValueType();
		// Calendar days arrive as a number and are converted to a date; only days, doubles and
		// percentages are handled, and other types throw.
		if (vt == ValueType.CALENDAR_DAY)
		{
			dataCellObject.setDateValue(RsbolConverter.intToDate((int) value));
		}
		else if (vt == ValueType.DOUBLE || vt == ValueType.PERCENT)
		{
			dataCellObject.setValueDouble(value);
		}
		else
		{
			throw new UnsupportedOperationException("Value type: " + vt.toString());
		}

		dataCellObject.setValueException(m_dataCellSettings.getValueException());
		dataCellObject.setDefaultDecimalPlaces(m_dataCellSettings.getDefaultDecimalPlaces());
		dataCellObject.setDefaultScalingFactor(m_dataCellSettings.getDefaultScalingFactor());
		dataCellObject.setNumericalPrecision(m_dataCellSettings.getNumericalPrecision());
		dataCellObject.setCurrencyUnit(m_dataCellSettings.getCurrencyUnit());
	}


}
