/*
 * Tracks the largest value among the cells passed in since reset, or returns the factory's NULL
 * value if none was accepted. The first accepted cell builds the result, and each later cell is
 * compared according to the result's type. Dates are compared with Date.compareTo, time spans as
 * numbers, and all other cells by their double value. NULL cells are skipped, as is every cell
 * that is not NORMAL when nonZero is set. A string cell sets UNDEFINED.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * A BaseCalculator for function 'Max'.
 * It scans all elements of a column/row and returns the maximum.
 */
public class MaxCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator {

    private final boolean nonZero;

    public MaxCalculator(final IListCalculationValueFactory valueFactory,
            final boolean nonZero) {
        super(valueFactory);

        this.nonZero = nonZero;
    }

    @Override
    public void reset() {
        value = null;
    }

    @Override
    public boolean addDataCell(final IRsDataCellBase dataCell) {
        if (dataCell.getBaseValueType().isString()) {
            this.value = valueFactory.getUndefinedValue();
            return true;
        }

        if (this.nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL) {
            return false;
        }

        if (dataCell.getValueException() == ResultSet.ValueException.NULL) {
            // ATTENTION: Don't return true so that the cell is not consumed
            return false;
        }

        // valueType stays null only while the result is null, and the short-circuit in the next
        // test keeps it from being dereferenced in that case.
        ValueType valueType = null;
        if (value != null) {
            valueType = value.getValueType();
        }

        // A date-based result that has no date is rebuilt from the current cell, so a first cell
        // without a date does not block later dates.
        if (value == null || (valueType.isDateBased() && value.getDate() == null)) {
            this.value = valueFactory.createValue(dataCell, true);
        } else {
            // Calculate maximum depending on value type.
            if (valueType.isDateBased()) {
                // A cell without a date never replaces the current maximum, and an equal date
                // keeps the earlier one.
                if (dataCell.getDate() != null && (value.getDate() == null || dataCell.getDate().compareTo(value.getDate()) > 0)) {
                    value.setDate(dataCell.getDate());
                }
            } else if (valueType == ValueType.TIMESPAN) {
                if (dataCell.getTimeSpan() > value.getTimeSpan()) {
                    value.setTimeSpan(dataCell.getTimeSpan());
                }
            } else {
                // A new maximum also copies the cell's currency/unit, so 5 EUR after 3 USD yields
                // 5 EUR; ties keep the earlier cell, and PERCENT results keep their decimal places
                // and precision.
                if (dataCell.getValue() > value.getValue()) {
                    value.setValue(dataCell.getValue());
                    value.setCurrencyUnit(dataCell.getCurrencyUnit());
                    if (valueType != ValueType.PERCENT) {
                        value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
                        value.setNumericalPrecision(dataCell.getNumericalPrecision());
                    }
                }
            }
        }

        // Every non-string cell returns false here, whether or not it changed the maximum.
        return false;
    }

    @Override
    public ListCalculationValue compute() {
        if (value == null) {
            return this.valueFactory.getNullValue();
        }
        return value;
    }

    @Override
    protected boolean hasStateContainer() {
        // Returns false because the running maximum in the inherited value is the only state.
        return false;
    }

    @Override
    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
    	// The reference cell is ignored and the matrix goes to the inherited four-argument
    	// compute.
    	this.compute(columns, rows, dataCells, numberOfNotNullDataCells);
    }
}
