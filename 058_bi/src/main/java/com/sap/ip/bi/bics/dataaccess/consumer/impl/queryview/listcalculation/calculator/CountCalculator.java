/*
 * Counts the cells passed to it as an INTEGER value made by the factory, and never asks the caller
 * to stop early.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

public class CountCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator {
	private final boolean nonZero;

	public CountCalculator(IListCalculationValueFactory valueFactory, boolean nonZero) {
		super(valueFactory);
		this.nonZero = nonZero;
	}

	public void reset() {
		value = null;
	}

	public boolean addDataCell(IRsDataCellBase dataCell) {
		// The value is created before the nonZero filter, so even skipped cells make compute
		// return 0 rather than the null value; a value whose exception is NULL is replaced as
		// well.
		if (value == null || value.getValueException() == ResultSet.ValueException.NULL) {
			value = valueFactory.createValue(ValueType.INTEGER, false);
		}

		if (nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL) {
			return false;
		}

		// Example: NORMAL, NULL, NORMAL gives 2; with nonZero, only NORMAL cells reach this point.
		if (dataCell.getValueException() != ResultSet.ValueException.NULL) {
			value.setValue(value.getValue() + 1);
		}
		// just count, never stop early
		return false;
	}

	public ListCalculationValue compute() {
		if (value == null) {
			return valueFactory.getNullValue();
		}
		return value;
	}

	/**
	 * The reference cell is ignored; counting uses only the grid.
	 */
	public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells) {
		compute(columns, rows, dataCells, numberOfNotNullDataCells);
	}

	/**
	 * Without a state container, the grid scan restores the previous row's value and replays the
	 * cells to the left of each cell.
	 */
	protected boolean hasStateContainer() {
		return false;
	}
}
