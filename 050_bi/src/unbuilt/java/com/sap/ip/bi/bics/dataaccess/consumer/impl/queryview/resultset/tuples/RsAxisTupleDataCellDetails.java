/*
 * Reduces the data cells of a tuple, fed one at a time to addInfo, to a currency or unit, a
 * scaling factor and a value type that are shared by every accepted cell. A scaling factor of -1,
 * a null value type or a set differentCurrencyUnit flag means that value is not uniform. Zero
 * cells may seed these values, but the first normal or input-enabled cell replaces them. The
 * validity flag is separate: validate walks the cell iterator once and then marks the details
 * valid.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Iterator;

public class RsAxisTupleDataCellDetails implements IRsAxisTupleDataCellDetails  {
	private final ResultSet m_resultSet;

	private boolean initialized;
	private IRsCurrencyUnit currencyUnit; 
	private boolean differentCurrencyUnit;
	private int scalingFactor = -1;
	private ValueType valueType;
	private String formattedString;
	/**
	 * Stays true while every accepted cell has been a zero cell that is not input-enabled.
	 */
	private boolean infoDerivedFromZero;

	private final IRsDataCellsInternal m_dataCells;
	private boolean m_isValid;
	
	public RsAxisTupleDataCellDetails(final ResultSet resultSet, boolean isValid, IRsDataCellsInternal dataCells) {
		m_resultSet = resultSet;
		infoDerivedFromZero = true;
		m_isValid = isValid;
		m_dataCells = dataCells;
	}
	
	public RsAxisTupleDataCellDetails(final ResultSet resultSet) {
		this(resultSet, true, null);
	}
	
	
	
	/**
	 * Updates the scaling factor, currency and value type for data cells other than zero values.
	 * @param dataCell
	 * @return Is the current state still ambigious, that means scaling and currency and value type
	 * cannot be calculated by the data of that tuple.
	 */
	public boolean addInfo(IRsDataCell dataCell) {
		if (dataCell != null) {
			ValueException valueException = dataCell.getValueException();
			// Other value exceptions are skipped, and so are zero cells once a normal or
			// input-enabled cell has set the values.
			if (valueException == ValueException.NORMAL || valueException == ValueException.ZERO && infoDerivedFromZero
					|| dataCell.isDataEntryEnabled()) {
				// Each accepted cell drops the cached text so it is formatted again from the new
				// values.
				formattedString = null;

				// Values are overwritten for the first accepted cell, or when the earlier values
				// came only from zero cells and this cell is normal or input-enabled.
				if (!initialized || (infoDerivedFromZero && (valueException == ValueException.NORMAL || dataCell.isDataEntryEnabled()))) {
					initialized = true;
					currencyUnit = dataCell.getCurrencyUnit();
					if (currencyUnit != null && (currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit())   ) {
						differentCurrencyUnit = true;
						currencyUnit = null;
					} else {
						differentCurrencyUnit = false;
					}	
					scalingFactor = dataCell.getScalingFactor();						
					valueType = dataCell.getValueType();
					infoDerivedFromZero = valueException == ValueException.ZERO && !dataCell.isDataEntryEnabled();					
				} else {									
					// Once lost, uniformity stays lost: scaling factors 3, 3 keep 3, then 6 gives
					// -1, and a later 6 still leaves -1.
					if (scalingFactor  != - 1 && scalingFactor != dataCell.getScalingFactor()) {
						scalingFactor = -1;
					}
					if (valueType != dataCell.getValueType()) {
						valueType = null;
					}
					// Currency units are compared by reference.
					if (currencyUnit != dataCell.getCurrencyUnit()) {
						differentCurrencyUnit = true;
						currencyUnit = null;						
					}
				}
			}
		}
		// Returns true only after nonzero data has made all three values non-uniform; the else
		// branch cannot restore them, so further cells change nothing.
		if (!initialized || infoDerivedFromZero || scalingFactor != - 1 || valueType != null || !differentCurrencyUnit) {
			return false;
		}
		return true;
	}
	
	
	public IRsCurrencyUnit getUniformCurrencyUnit() {
		return currencyUnit;
	}

	public int getUniformScalingFactor() {
		return scalingFactor;
	}

	public ValueType getUniformValueType() {
		return valueType;
	}

	public String getFormattedUniformCurrencyUnitScaling() {
		if (formattedString == null) {
			formattedString = m_resultSet.getDataCellFormatter().getFormattedCurrencyUnitScaling(getUniformValueType(), getUniformScalingFactor(), getUniformCurrencyUnit());
		}
		return formattedString;
	}
	public boolean hasUniformCurrencyUnit() {
		// Before any accepted cell, the currency counts as uniform with a null unit.
		return !initialized || !differentCurrencyUnit;
	}




	public boolean isValid() {
		return m_isValid;
	}




	public void setValid(boolean isValid) {
		m_isValid = isValid;
	}




	public void validate() {
		if (!m_isValid) {
			if (m_dataCells == null) {
				// With no cells there is nothing to revalidate.
				throw new UnsupportedOperationException();
			}
			Iterator<? extends IRsDataCell> it = m_dataCells.getDataCellsIterator();
			
			// Each cell is discarded; the loop only runs the iterator to its end before the flag
			// is set.
			while (it.hasNext()) {
				it.next();
			}
			m_isValid = true;
		}
	}



}
