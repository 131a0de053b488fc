/*
 * Computes the list-calculation values of a result set's result rows, result columns and their
 * intersection by feeding detail data cells to one aggregation strategy chosen from the
 * result-calculation operator. For each target cell the order is reset, then addDataCell for each
 * source cell, then compute, which writes the value into the result cell. Between reset and
 * compute this object tracks whether any valid cell arrived and whether the non-NULL cells share
 * one value type, while the strategy holds the running aggregate. These fields are per instance,
 * so one target cell must be finished before the next begins.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.ResultCalculation;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.AverageCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.CountCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.DeviationVarianceCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.FirstCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.HideCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.IResultValueCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.LastCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MaxCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MedianCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.MinCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator.SumCalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class ResultCalculator implements ICalculator {
	// the surrounding list calculator, also used as value factory for the calculators
	private final ListCalculator listCalculator;
	/**
	 * True from reset until the first cell with a valid value exception arrives; compute then
	 * writes the factory's null value.
	 */
	private boolean empty;
	/**
	 * Set when a non-NULL cell's value type differs from the one fixed by the first non-NULL cell;
	 * compute then writes the undefined value.
	 */
	private boolean undefined;
	/**
	 * Value type of the first valid non-NULL cell since reset; null until then.
	 */
	private ValueType valueType;
	/**
	 * Chosen once in the constructor; it keeps the running aggregate between reset and compute.
	 */
	private IResultValueCalculator calculator;

	/**
	 * SUM_ROUNDED and the ONLY_NORMAL operators pass true as the flag, and their plain
	 * counterparts pass false; DEVIATION and VARIANCE differ only in the last flag. Any other
	 * operator throws BicsProgrammErrorException.
	 */
	ResultCalculator(ListCalculator listCalculator, DataCell.ResultCalculation operator) {
		this.listCalculator = listCalculator;
		if (operator == ResultCalculation.HIDE) {
			calculator = new HideCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.SUM) {
			calculator = new SumCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.SUM_ROUNDED) {
			calculator = new SumCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.MIN) {
			calculator = new MinCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.MAX) {
			calculator = new MaxCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.AVERAGE) {
			calculator = new AverageCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.AVERAGE_ONLY_NORMAL) {
			calculator = new AverageCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.MEDIAN) {
			calculator = new MedianCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.MEDIAN_ONLY_NORMAL) {
			calculator = new MedianCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.COUNT) {
			calculator = new CountCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.COUNT_ONLY_NORMAL) {
			calculator = new CountCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.FIRST) {
			calculator = new FirstCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.FIRST_ONLY_NORMAL) {
			calculator = new FirstCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.LAST) {
			calculator = new LastCalculator(this.listCalculator, false);
		}
		else if (operator == ResultCalculation.LAST_ONLY_NORMAL) {
			calculator = new LastCalculator(this.listCalculator, true);
		}
		else if (operator == ResultCalculation.DEVIATION) {
			calculator = new DeviationVarianceCalculator(this.listCalculator, false, false);
		}
		else if (operator == ResultCalculation.VARIANCE) {
			calculator = new DeviationVarianceCalculator(this.listCalculator, false, true);
		}
		else {
			throw new BicsProgrammErrorException("Unsupported result calculation operator: " + operator.getName());
		}
	}

	/**
	 * Must run before each target cell, because addDataCell only accumulates; without it the
	 * previous result cell's values would carry into the next.
	 */
	public final void reset() {
		empty = true;
		undefined = false;
		valueType = null;
		calculator.reset();
	}

	@Override
	public void calculate(IResultSetBase resultSet, int columnLevel, ListCalculationBand columnsBand, int rowLevel, ListCalculationBand rowsBand) {
		// -1 marks an axis without a result tuple, which skips every phase that needs it.
		int resultColumnIndex = -1;
		if (columnsBand.hasResultTuple()) {
			resultColumnIndex = columnsBand.getResultTuple().getAxisIndex();
		}

		int resultRowIndex = -1;
		if (rowsBand.hasResultTuple()) {
			resultRowIndex = rowsBand.getResultTuple().getAxisIndex();
		}

		int[] detailColumns = null;
		int[] detailRows = null;

		// result rows
		if (resultRowIndex >= 0) {
			// For each column index, the detail rows of that column are aggregated into the cell
			// at that column and the result row. Example: detail rows 2 and 3 and result row 4
			// give cell (0,4) the aggregate of cells (0,2) and (0,3).
			int[] columnsIndices = columnsBand.getIndices(listCalculator.dataCell);
			// does not need to be created anymore
			if (detailRows == null) {
				// Fetched lazily and kept, so the intersection phase can reuse it.
				detailRows = rowsBand.getDetailIndices();
			}
			if (columnsIndices.length > 0) {
				// One-element array reused for each column, so the private calculate can take it
				// as its column list.
				int[] columnIndex = new int[1];
				for (int columnsIndice : columnsIndices) {
					reset();

					columnIndex[0] = columnsIndice;
					if (detailRows.length > 0) {
						calculate(resultSet, columnIndex, detailRows);
					}
					IRsDataCellBase resultCell = resultSet.getDataCell(columnsIndice, resultRowIndex);
					// A column that is a sub-band's result column is not written here.
					if (isValid(columnIndex, columnsBand)) {
						compute(resultCell, columnsBand, rowsBand);
					}
				}
			}
		}

		// result columns
		if (resultColumnIndex >= 0) {
			// does not need to be created anymore
			if (detailColumns == null) {
				detailColumns = columnsBand.getDetailIndices();
			}
			// Mirrors the result-row phase: each row index gets the aggregate of all detail
			// columns in that row, written to the result column.
			int[] rowsIndices = rowsBand.getIndices(listCalculator.dataCell);
			if (rowsIndices.length > 0) {
				int[] rowIndex = new int[1];
				for (int rowsIndice : rowsIndices) {
					reset();

					rowIndex[0] = rowsIndice;
					if (detailColumns.length > 0) {
						calculate(resultSet, detailColumns, rowIndex);
					}
					IRsDataCellBase resultCell = resultSet.getDataCell(resultColumnIndex, rowsIndice);
					if (isValid(rowIndex, rowsBand)) {
						compute(resultCell, columnsBand, rowsBand);
					}
				}
			}
		}

		// result intersection
		if (resultRowIndex >= 0 && resultColumnIndex >= 0) {
			// does not need to be created anymore
			if (detailColumns == null) {
				detailColumns = columnsBand.getDetailIndices();
			}
			// does not need to be created anymore
			if (detailRows == null) {
				detailRows = rowsBand.getDetailIndices();
			}
			// Aggregates the whole detail grid and writes it without the isValid check; with no
			// detail columns or no detail rows the state stays empty and the cell gets the null
			// value.
			reset();
			if (detailColumns.length > 0 && detailRows.length > 0) {
				calculate(resultSet, detailColumns, detailRows);
			}
			IRsDataCellBase resultCell = resultSet.getDataCell(resultColumnIndex, resultRowIndex);
			compute(resultCell, columnsBand, rowsBand);
		}
	}

	/**
	 * Feeds cells row by row, left to right within a row, so order-sensitive strategies see that
	 * order; it returns as soon as the strategy reports that it needs no more cells.
	 */
	private void calculate(IResultSetBase resultSet, int[] sourceColumns, int[] sourceRows) {
		int columnSize = sourceColumns.length;
		int rowSize = sourceRows.length;
		for (int row = 0; row < rowSize; row++) {
			for (int column = 0; column < columnSize; column++) {
				IRsDataCellBase dataCell = resultSet.getDataCell(sourceColumns[column], sourceRows[row]);
				if (addDataCell(dataCell)) {
					// the calculator needs no further data cells
					return;
				}
			}
		}
	}

	/**
	 * Filters and records a cell before passing it on; returns the strategy's stop signal, or
	 * false when the cell is skipped.
	 */
	public final boolean addDataCell(IRsDataCellBase dataCell) {
		// dataCell can be null because it can be from a different context
		if (dataCell == null) {
			return false;
		}

		ValueException valueException = dataCell.getValueException();
		// Cells whose value exception is not a valid value are ignored and leave empty set, so a
		// column of only such cells yields the null value.
		if (valueException.isValidValue()) {
			if (valueType == null) {
				// NULL cells neither fix nor break the value type, but they still clear empty and
				// reach the strategy. Example: an INTEGER cell, a NULL cell, then a cell of
				// another type: only the third sets undefined.
				if (valueException != ValueException.NULL) {
					valueType = dataCell.getValueType();
				}
			}
			else if (valueType != dataCell.getValueType()) {
				if (valueException != ValueException.NULL) {
					undefined = true;
				}
			}
			empty = false;
			return calculator.addDataCell(dataCell);
		}

		return false;
	}

	/**
	 * Writes the null value when no valid cell arrived, the undefined value when types were mixed,
	 * and otherwise the strategy's value; a null from the strategy also becomes the undefined
	 * value.
	 */
	public final void compute(IRsDataCellBase resultCell, ListCalculationBand columnsBand, ListCalculationBand rowsBand) {
		// resultCell can be null because it can be from a different context
		if (resultCell == null) {
			return;
		}
		if (empty) {
			resultCell.setListCalculationValue(listCalculator.getNullValue());
		}
		else if (undefined) {
			resultCell.setListCalculationValue(listCalculator.getUndefinedValue());
		}
		else {
			ListCalculationValue newValue = null;
			// Only HideCalculator is given the target cell and both bands.
			if (calculator instanceof HideCalculator) {
				newValue = ((HideCalculator) calculator).compute(resultCell, columnsBand, rowsBand);
			}
			else {
				newValue = calculator.compute();
			}
			if (newValue == null) {
				resultCell.setListCalculationValue(listCalculator.getUndefinedValue());
			}
			else {
				resultCell.setListCalculationValue(newValue);
			}
		}
	}

	/**
	 * Returns false when the single index equals the result-tuple index of a sub-band, descending
	 * only through sub-bands that have a result tuple. An array of more than one index counts as
	 * valid without any check. Example: a sub-band with result index 7 makes index 7 invalid and
	 * index 6 valid, unless a deeper sub-band has 6.
	 */
	private boolean isValid(int[] axisIndex, ListCalculationBand axisBand) {
		boolean result = true;
		if (axisIndex.length > 1) {
			return result;
		}
		if (axisBand.hasSubBands()) {
			for (int i = 0; i < axisBand.getSubBands().length; i++) {
				ListCalculationBand band = axisBand.getSubBands()[i];
				if (band.hasResultTuple()) {
					int index = band.getResultTuple().getAxisIndex();
					result = result && axisIndex[0] != index && isValid(axisIndex, band);
				}
			}
		}
		return result;
	}
}
