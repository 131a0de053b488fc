package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitMerger;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Collects every accepted non-NULL cell and, in compute, sorts them to take the middle item or the
 * average of the two middle items.
 */
public class MedianCalculator extends BaseCalculator implements IResultValueCalculator
{

	protected ListCalculationValue value;
	private ArrayList<IRsDataCellBase> valuesList;
	private final boolean nonZero;
	private static Comparator<? super IRsDataCellBase> dataCellComparator = new DataCellComparator();

	public MedianCalculator(IListCalculationValueFactory valueFactory, boolean nonZero)
	{
		super(valueFactory);

		this.nonZero = nonZero;
	}

	@Override
	public void reset()
	{
		value = null;
		// The list is created on the first reset, so reset must run before addDataCell.
		if (valuesList == null)
		{
			valuesList = new ArrayList<IRsDataCellBase>(20);
		}
		else
		{
			valuesList.clear();
		}
	}

	@Override
	public boolean addDataCell(IRsDataCellBase dataCell)
	{
		if (dataCell.getBaseValueType().isString())
		{
			value = valueFactory.getUndefinedValue();
			return true;
		}

		if (nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL)
		{
			return false;
		}
		// The first accepted cell builds the value even when it is NULL; the first non-NULL cell
		// then builds it again. Number properties are merged only for INTEGER and DOUBLE results.
		if (this.value == null || (this.value.getValueException() == ResultSet.ValueException.NULL && dataCell.getValueException() != ResultSet.ValueException.NULL))
		{
			this.value = valueFactory.createValue(dataCell, true);
		}
		else if (dataCell.getValueException() == ResultSet.ValueException.NORMAL && (this.value.getValueType() == ValueType.INTEGER || this.value.getValueType() == ValueType.DOUBLE))
		{
			// Check whether basic number properties of the current and previous value need to be merged, like currency/unit, decimal places or numerical precision.
			if (this.value.getValueException() == ResultSet.ValueException.ZERO)
			{
				// Set decimal places and numerical precision from this first nonzero value
				this.value.setCurrencyUnit(dataCell.getCurrencyUnit());
				this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
				this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
			}
			else
			{
				// The smallest decimal places and precision are kept; differing currency units are
				// merged.
				if (this.value.getDefaultDecimalPlaces() > dataCell.getDefaultDecimalPlaces())
				{
					this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
				}
				if (this.value.getNumericalPrecision() > dataCell.getNumericalPrecision())
				{
					this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
				}
				if (this.value.getCurrencyUnit() != dataCell.getCurrencyUnit())
				{
					this.value.setCurrencyUnit(RsCurrencyUnitMerger.merge(this.value.getCurrencyUnit(), dataCell.getCurrencyUnit()));
				}
			}
		}
		// NULL cells never enter the list, though with nonZero off one builds the value until a
		// non-NULL cell comes.
		if (dataCell.getValueException() != ResultSet.ValueException.NULL) {
			valuesList.add(dataCell);
		}
		return false;
	}

	@Override
	public ListCalculationValue compute()
	{
		int size = valuesList.size();

		switch (size)
		{
			case 0:
			{
				// a string cell yields UNDEFINED even though no values were collected
				if (this.value != null && this.value.getValueException() == ResultSet.ValueException.UNDEFINED)
				{
					return this.value;
				}
				return this.valueFactory.getNullValue();
			}
		case 1:
		{
			// A single collected value returns the value as built, without reading the list.
			return this.value;
		}
		}

		// Ordering rests entirely on DataCellComparator.
		Collections.sort(valuesList, dataCellComparator);
		ValueType valueType = this.value.getValueType();
		// Example: size 4 gives index 2 and averages items 1 and 2; size 5 takes item 2.
		int referenceIndex = size / 2;
		if (referenceIndex * 2 == size)
		{
			IRsDataCell dataCell1 = valuesList.get(referenceIndex - 1);
			IRsDataCell dataCell2 = valuesList.get(referenceIndex);
			// even number of values: compute arithmetical average between both middle items
			if (valueType.isDateBased())
			{
				// average of both dates in milliseconds
				this.value.setDate(new Date((dataCell1.getDate().getTime() + dataCell2.getDate().getTime()) / 2));
			}
			else if (valueType == ValueType.TIMESPAN)
			{
				// Integer division truncates, e.g. 3 ms and 4 ms give 3 ms.
				this.value.setTimeSpan((dataCell1.getTimeSpan() + dataCell2.getTimeSpan()) / 2);
			}
			else
			{
				// The average is stored in the existing value, which keeps the currency and
				// formatting merged during collection.
				this.value.setValue((dataCell1.getValue() + dataCell2.getValue()) / 2.0d);
			}
		}
		else
		{
			// odd number of values: take the middle item
			IRsDataCell dataCell = valuesList.get(referenceIndex);
			if (valueType.isDateBased())
			{
				this.value.setDate(new Date(dataCell.getDate().getTime()));
			}
			else if (valueType == ValueType.TIMESPAN)
			{
				this.value.setTimeSpan(dataCell.getTimeSpan());
			}
			else
			{
				this.value.setValue(dataCell.getValue());
			}
		}
		return this.value;
	}

}
