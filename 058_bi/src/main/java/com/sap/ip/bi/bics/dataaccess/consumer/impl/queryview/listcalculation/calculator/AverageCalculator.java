/*
 * Averages cells by keeping SumCalculator's running sum and dividing it by a count of non-NULL
 * cells only when a value is requested.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

public class AverageCalculator extends SumCalculator {
	// counts here the non NULL data cells
	private int counter;
	/**
	 * When true, only NORMAL cells are counted and summed.
	 */
	private final boolean nonZero;

	public AverageCalculator(IListCalculationValueFactory valueFactory, boolean nonZero) {
		super(valueFactory, false);
		this.nonZero = nonZero;
	}

	public boolean addDataCell(IRsDataCellBase dataCell) {
		if (nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL) {
			return false;
		}

		// NULL cells are passed on to the sum but do not raise the count.
		if (dataCell.getValueException() != ResultSet.ValueException.NULL) {
			counter++;
		}
		return super.addDataCell(dataCell);
	}

	/**
	 * With no counted cell the result is the null value. The sum is divided only for super.compute
	 * and then restored, so later addDataCell calls keep adding to the full sum; for example, sum
	 * 10 over 4 cells yields 2.5 and sum goes back to 10.
	 */
	public ListCalculationValue compute() {
		if (counter == 0) {
			return valueFactory.getNullValue();
		}
		double oldSum = sum;
		sum /= counter;
		ListCalculationValue result = super.compute();
		sum = oldSum;
		return result;
	}

	public void reset() {
		super.reset();
		counter = 0;
	}

	/**
	 * Snapshot of sum and counter that setState restores, so a grid scan can resume a column
	 * without replaying its cells.
	 */
	@Override
	protected Object getStateContainer() {
		return new StateContainer(sum, counter);
	}

	@Override
	protected void setState(ListCalculationValue value, Object stateContainer) {
		super.setState(value);
		StateContainer state = (StateContainer) stateContainer;
		sum = state.sum;
		counter = state.counter;
	}

	static class StateContainer {
		double sum;
		int counter;

		StateContainer(double sum, int counter) {
			this.sum = sum;
			this.counter = counter;
		}
	}
}
