package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellsInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.Iterator;

/**
 * Accumulates currency unit, scaling factor and value type over the cells of a tuple and keeps
 * each one only while it is uniform. A scaling factor of -1, a null value type, or a null currency
 * with differentCurrencyUnit set means "not uniform".
 */
public class RsAxisTupleDataCellDetails implements
		IRsAxisTupleDataCellDetails {
	private final IResultSetBaseInt resultSet;
	private boolean initialized;
	private IRsCurrencyUnit currencyUnit;
	private boolean differentCurrencyUnit;
	/**
	 * -1 stands for "no uniform scaling factor" both before the first cell and after a mismatch.
	 */
	private int scalingFactor = -1;
	private ValueType valueType;
	private String formattedString;
	private boolean infoDerivedFromZero;
	private boolean valid;
	private final IRsDataCellsInternal dataCells;

	public RsAxisTupleDataCellDetails(IResultSetBaseInt resultSet, boolean isValid, IRsDataCellsInternal dataCells) {
		this.resultSet = resultSet;
		// Starting as zero-derived lets the first normal or input-enabled cell replace information
		// taken from zero cells.
		this.infoDerivedFromZero = true;
		this.valid = isValid;
		this.dataCells = dataCells;
	}
	
	public RsAxisTupleDataCellDetails(IResultSetBaseInt resultSet) {
		this(resultSet, true, null);
	}

	public boolean addInfo(IRsDataCell dataCell) {
		if (dataCell != null) {
			ResultSet.ValueException valueException = dataCell
					.getValueException();
			/* consider normal cells or zeros */
			if (valueException == ResultSet.ValueException.NORMAL
					|| (valueException == ResultSet.ValueException.ZERO && infoDerivedFromZero) || dataCell.isDataEntryEnabled()) {
				// Any accepted cell invalidates the cached formatted string, so it is rebuilt on
				// next request.
				this.formattedString = null;
				/*
				 * check if there where already cells with information, if the
				 * information is derived from zeros and we have data cells, or
				 * propaged data, initialize with current cell information
				 */
				if (!initialized
						|| (infoDerivedFromZero && ((valueException == ResultSet.ValueException.NORMAL) || dataCell
								.isDataEntryEnabled()))) {
					initialized = true;
					currencyUnit = dataCell
							.getCurrencyUnit();
					// A mixed currency or mixed unit on the first cell makes the currency
					// non-uniform from the start.
					if (currencyUnit != null
							&& (currencyUnit.isMixedCurrency() || currencyUnit
									.isMixedUnit())) {
						currencyUnit = null;
						differentCurrencyUnit = true;
					} else {
						differentCurrencyUnit = false;
					}
					scalingFactor = dataCell
							.getScalingFactor();
					valueType = dataCell.getValueType();

					/*
					 * if we got the information from a zero valued cell, it can
					 * be invalidated with new cells. Else it is superseeded by
					 * normal cells
					 */
					infoDerivedFromZero =(valueException == ResultSet.ValueException.ZERO && !dataCell
							.isDataEntryEnabled());
				} else {
					/* there were already cells, so we have to inspect current cell */
					if (scalingFactor != -1
							&& scalingFactor != dataCell
									.getScalingFactor()) {
						scalingFactor = -1;
					}
					if ((valueType != dataCell
							.getValueType())) {
						valueType = null;
					}
					/*
					 * in case we declared currency already but there are still
					 * unit values, nothing gets declared
					 */
					if (valueException != ResultSet.ValueException.NULL) {
						if (currencyUnit != dataCell.getCurrencyUnit()) {
							differentCurrencyUnit = true;
							currencyUnit = null;
						}
					}
				}
			}

		}
		// true once scaling, value type and currency unit all differ, so no uniform information is left
		return initialized && !infoDerivedFromZero && scalingFactor==-1 && valueType==null && differentCurrencyUnit;
	}

	@Override
	public IRsCurrencyUnit getUniformCurrencyUnit() {
		return currencyUnit;
	}

	@Override
	public int getUniformScalingFactor() {
		return scalingFactor;
	}

	@Override
	public ValueType getUniformValueType() {
		return valueType;
	}

	@Override
	public String getFormattedUniformCurrencyUnitScaling() {
		// Built lazily and cached until the next accepted cell clears it.
		if (formattedString == null)
			formattedString = resultSet.getDataCellFormatter().getFormattedCurrencyUnitScaling(getUniformValueType(),
					getUniformScalingFactor(), getUniformCurrencyUnit());
		return formattedString;
	}

	@Override
	public boolean hasUniformCurrencyUnit() {
		// Before any cell is accepted, the currency counts as uniform.
		return ! initialized || ! differentCurrencyUnit;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public void validate() {
		// Walks the whole data-cell iterator once before marking the details valid. Without data
		// cells, an invalid instance cannot be validated and throws.
		if (valid) return;
		
		if (this.dataCells != null) {
			Iterator<? extends IRsDataCell> it = dataCells.getDataCellsIterator();
			while (it.hasNext())
				it.next();
		} else {
			throw new UnsupportedOperationException();
		}
		
		this.valid = true;
	}
}
