/*
 * Computes the sample standard deviation or the sample variance of the cells passed in, depending
 * on the variance flag. reset clears the running sum, sum of squares and count along with the
 * inherited result value. addDataCell is then called once per cell to update those totals, and
 * compute turns them into the result. Date-based cells enter as whole days since the epoch, time
 * spans divided by 1000, and all other cells as their double value. The three totals can be saved
 * as a StateContainer and restored through setState.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitMerger;

public class DeviationVarianceCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator
{
	/**
	 * Equals 86,400,000; dividing a date's epoch milliseconds by it gives the whole days that
	 * addDataCell accumulates for date-based cells.
	 */
	protected static long MILLISECONDS_PER_DAY = 1000l * 60l * 60l * 24l;
	// maximum values so that we do not get into trouble when converting to seconds / days
	protected static long MAX_DAYS = Long.MAX_VALUE / MILLISECONDS_PER_DAY;
	protected static long MAX_SECONDS = Long.MAX_VALUE / 1000l;

	/**
	 * Running sum of squared samples, used with sum and counter by the one-pass formula in
	 * compute; reset zeroes all three.
	 */
	private double square;
	private double sum;
	/**
	 * Counts every non-NULL cell that passes the filter, including cells whose exception is not
	 * NORMAL, which add nothing to sum or square.
	 */
	private int counter;
	/**
	 * True yields the variance and false the standard deviation; with nonZero set, every cell
	 * whose exception is not NORMAL is skipped.
	 */
	private final boolean variance;
	private final boolean nonZero;

	public DeviationVarianceCalculator(IListCalculationValueFactory valueFactory, boolean nonZero, boolean variance)
	{
		super(valueFactory);
		this.nonZero = nonZero;
		this.variance = variance;
	}

	@Override
	public void reset()
	{
		square = 0.0;
		sum = 0.0;
		counter = 0;
		value = null;
	}

	@Override
	public boolean addDataCell(IRsDataCellBase dataCell)
	{
		// A string cell replaces the result with the factory's UNDEFINED value and is the only
		// case that returns true.
		if(dataCell.getBaseValueType().isString())
		{
			value = valueFactory.getUndefinedValue();
			return true;
		}
		if(nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL)
		{
			return false;
		}

		if (dataCell.getValueException() != ResultSet.ValueException.NULL)
		{
			++counter;
		}

		// The result object is built once, from the first non-NULL cell. Standard deviation gets a
		// DOUBLE, while variance keeps the cell's own type unless that type is date-based, which
		// also becomes DOUBLE.
		if(this.value == null && dataCell.getValueException() != ResultSet.ValueException.NULL)
		{
			if(variance)
			{
				if(dataCell.getValueType().isDateBased())
				{
					this.value = valueFactory.createValue(ValueType.DOUBLE, !variance);
				}
				else
				{
					this.value = valueFactory.createValue(dataCell, !variance);
				}
			}
			else
			{
				this.value = valueFactory.createValue(ValueType.DOUBLE, !variance);
			}
		}

		if(dataCell.getValueException() == ResultSet.ValueException.NORMAL)
		{
			if(dataCell.getValueType().isDateBased())
			{
				// A date 3.5 days after the epoch contributes 3; the square is formed in long
				// arithmetic before it is added to the double total.
				long value = dataCell.getDate().getTime() / MILLISECONDS_PER_DAY;
				this.square += value * value;
				this.sum += value;
			}
			else if(dataCell.getValueType() == ValueType.TIMESPAN)
			{
				// compute multiplies a TIMESPAN standard deviation by 1000.0 to undo this scaling.
				long value = dataCell.getTimeSpan() / 1000; // to prevent overflows
				this.square += (value * value);
				this.sum += value;
			}
			else
			{
				double value = dataCell.getValue();
				this.sum += value;
				this.square += (value * value);
				// Only variance mode carries the cells' currency/unit, decimal places and
				// numerical precision onto the result; PERCENT cells never change decimal places
				// or precision.
				if (this.variance)
				{
					if (this.value.getValueException() == ResultSet.ValueException.ZERO)
					{
						// Set decimal places and numerical precision from this first nonzero value
						this.value.setCurrencyUnit(dataCell.getCurrencyUnit());
						if (dataCell.getValueType() != ValueType.PERCENT)
						{
							this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
							this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
						}
					}
					else if (dataCell.getValueException() != ResultSet.ValueException.ZERO)
					{
						// Check whether basic number properties of the current and previous value need to be merged, like currency/unit, or decimal places or numerical precision.
						if (dataCell.getValueType() != ValueType.PERCENT)
						{
							// Merging keeps the smaller setting, so decimal places of 2 and 3 give
							// 2; differing currency/unit objects are combined by
							// RsCurrencyUnitMerger.
							if (this.value.getDefaultDecimalPlaces() > dataCell.getDefaultDecimalPlaces())
							{
								this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
							}
							if (this.value.getNumericalPrecision() > dataCell.getNumericalPrecision())
							{
								this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
							}
						}
						if (this.value.getCurrencyUnit() != dataCell.getCurrencyUnit())
						{
							this.value.setCurrencyUnit(RsCurrencyUnitMerger.merge(this.value.getCurrencyUnit(), dataCell.getCurrencyUnit()));
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public ListCalculationValue compute()
	{
		// If no non-NULL or string cell came since reset, the result is the factory's NULL value.
		if(this.value == null)
		{
			return valueFactory.getNullValue();
		}
		// Fewer than two samples give UNDEFINED, because the counter-1 divisor below would be
		// zero.
		if(counter <= 1)
		{
			return valueFactory.getUndefinedValue();
		}		
		
		// For samples 2, 4 and 6, sum is 12, square is 56 and counter is 3, so the variance is (56
		// - 144/3) / 2 = 4 and the deviation is 2.
		double variance = (square - (sum * sum) / counter) / (counter-1);
		if(!this.variance)
		{
			if(value.getValueType() == ValueType.TIMESPAN)
			{
				value.setValue(Math.sqrt(variance) * 1000.0);
			}
			else
			{
				value.setValue(Math.sqrt(variance));	// return standard deviation
			}
		}
		else
		{
			value.setValue(variance);
		}
		return value;
	}

	@Override
	protected boolean hasStateContainer()
	{
		return true;
	}

	/**
	 * Snapshot of the three running totals; the result value is passed to setState separately.
	 */
	static class StateContainer
	{
		double sum;
		double square;
		int counter;

		StateContainer(double sum, double square, int counter)
		{
			this.sum = sum;
			this.square = square;
			this.counter = counter;
		}
	}

	@Override
	protected Object getStateContainer()
	{
		// A new container is made on each call, so later addDataCell calls do not alter a snapshot
		// already taken.
		return new StateContainer(sum, square, counter);
	}

	@Override
	protected void setState(ListCalculationValue value, Object stateContainer)
	{
		super.setState(value);
		// The cast expects an object made by getStateContainer; any other type throws
		// ClassCastException.
		final StateContainer state = (StateContainer)stateContainer;
		this.sum = state.sum;
		this.square = state.square;
		this.counter = state.counter;
	}

	@Override
	public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
	{
		// The reference cell is ignored and the matrix is handled by the inherited four-argument
		// compute.
		this.compute(columns, rows, dataCells, numberOfNotNullDataCells);
	}
}
