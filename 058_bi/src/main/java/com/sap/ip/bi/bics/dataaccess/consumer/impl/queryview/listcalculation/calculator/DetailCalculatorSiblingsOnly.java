package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * 1. Reset
 * 2. Add Detail DataCells
 * 3. Compute
 */
public abstract class DetailCalculatorSiblingsOnly extends BaseCalculator implements IResultValueCalculator, IDetailValueCalculator {
	protected ListCalculationValue value;

	protected DetailCalculatorSiblingsOnly(IListCalculationValueFactory valueFactory) {
		super(valueFactory);
	}

	/**
	 * Gives every non-null cell the running result of all cells up to it. A single column or row
	 * is one straight accumulation from a fresh reset.
	 */
	protected void compute(int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells) {
		// reset
		reset();

		// special cases which work without using the state container...
		if (columns == 1) {
			// process only the column
			for (int row = 0; row < rows; row++) {
				IRsDataCellBase dataCell = dataCells[row][0];
				if (dataCell != null) {
					addDataCell(dataCell);
					// A copy is stored because the calculator keeps mutating its own value while
					// more cells are added.
					dataCell.setListCalculationValue(compute().getCopy());
				}
			}
		}
		else if (rows == 1) {
			// process only the row
			for (int column = 0; column < columns; column++) {
				IRsDataCellBase dataCell = dataCells[0][column];
				if (dataCell != null) {
					addDataCell(dataCell);
					dataCell.setListCalculationValue(compute().getCopy());
				}
			}
		}
		else {
			computeByRows(columns, rows, dataCells, numberOfNotNullDataCells);
		}
	}

	/**
	 * Each cell gets the cumulative result of the rectangle from the top left to itself. The
	 * previous row's result in the same column is restored, then this row's cells to its left are
	 * replayed. For example, in a 2x2 count, cell (1,1) counts all four cells.
	 */
	private void computeByRows(int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells) {
		boolean useStateContainer = hasStateContainer();
		Object[] stateContainers = null;

		// per column: whether a value has been computed in an earlier row
		boolean[] valueFound = new boolean[columns];
		ListCalculationValue[][] values = new ListCalculationValue[rows][columns];

		if (useStateContainer) {
			stateContainers = new Object[columns];
		}

		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				// from the second row on, rebuild the state for this cell
				if (row > 0) {
					reset();

					// A column with no non-null cell so far starts from the plain reset state.
					if (valueFound[column]) {
						// restore the previous row's result for this column
						ListCalculationValue lcv = values[row - 1][column];
						if (useStateContainer) {
							if (lcv != null) {
								setState(lcv.getValueType() != null ? values[row - 1][column].getCopy() : value, stateContainers[column]);
							}
						}
						else {
							// Without a container, only the value is restored, and values without
							// a value type are not restored at all.
							if (lcv != null && lcv.getValueType() != null) {
								setState(values[row - 1][column].getCopy());
							}
						}
					}
					// replay the cells left of this one in the current row
					if (column > 0) {
						for (int i = 0; i < column; i++) {
							IRsDataCellBase dataCell = dataCells[row][i];
							if (dataCell != null) {
								addDataCell(dataCell);
							}
						}
					}
				}

				IRsDataCellBase dataCell = dataCells[row][column];
				if (dataCell != null) {
					valueFound[column] = true;
					addDataCell(dataCell);
				}
				if (valueFound[column]) {
					values[row][column] = compute().getCopy();
					// store internal state for future reset (to avoid replaying of all previous cell values)
					if ((row + 1) < rows) {
						if (useStateContainer) {
							stateContainers[column] = getStateContainer();
						}
					}
				}
			}
		}

		// update DataCells with calculated values
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				if (dataCells[row][column] != null) {
					dataCells[row][column].setListCalculationValue(values[row][column]);
				}
			}
		}
	}

	// optional state container management
	protected boolean hasStateContainer() {
		return false;
	}

	protected Object getStateContainer() {
		return null;
	}

	// optional - overwrite to support state containers (to avoid replaying
	// all the previous cell values when scanning the grid)
	protected void setState(ListCalculationValue value) {
		this.value = value;
	}

	protected void setState(ListCalculationValue value, Object stateContainer) {
		setState(value);
	}

	public boolean requiresReferenceDataCell() {
		return false;
	}

	public int getReferenceDataCellLevel() {
		return 0;
	}
}
