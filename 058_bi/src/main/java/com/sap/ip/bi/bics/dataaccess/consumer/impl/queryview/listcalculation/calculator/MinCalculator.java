/*
 * Tracks the smallest value among the cells passed in since reset, or returns the factory's NULL
 * value if none was accepted. The first accepted cell builds the result, and each later cell is
 * compared according to the result's type. Dates are compared with Date.compareTo, time spans as
 * numbers, and all other cells by their double value. NULL cells are skipped, as is every cell
 * that is not NORMAL when nonZero is set. A string cell turns the result into UNDEFINED.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * A BaseCalculator for function 'Min'.
 * It scans all elements of a column/row and returns the minimum.
 */
public class MinCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator {

    private final boolean nonZero;

    public MinCalculator(final IListCalculationValueFactory valueFactory,
            final boolean nonZero) {
        super(valueFactory);

        this.nonZero = nonZero;
    }

    @Override
    public void reset() {
        this.value = null;
    }

    @Override
    public boolean addDataCell(final IRsDataCellBase dataCell) {
        if (dataCell.getBaseValueType().isString()) {
            this.value = this.valueFactory.getUndefinedValue();
            return true;
        }

        if (this.nonZero && dataCell.getValueException() != ResultSet.ValueException.NORMAL) {
            return false;
        }

        if (dataCell.getValueException() == ResultSet.ValueException.NULL) {
            // ATTENTION: Don't return true so that the cell is not consumed
            return false;
        }

        // valueType is null only while no result exists, and the short-circuit in the following
        // test never dereferences it then.
        ValueType valueType = null;
        if (this.value != null) {
            valueType = this.value.getValueType();
        }

        // A date-based result that lacks a date is rebuilt from the current cell, so a later dated
        // cell can still supply the minimum.
        if (this.value == null || (valueType.isDateBased() && this.value.getDate() == null)) {
            this.value = this.valueFactory.createValue(dataCell, true);
        } else {
            // Calculate minimum depending on value type.
            if (valueType.isDateBased()) {
                // A cell without a date is ignored, and a cell dated earlier than the current
                // minimum replaces it while an equal date does not.
                if (dataCell.getDate() != null && (this.value.getDate() == null || dataCell.getDate().compareTo(this.value.getDate()) < 0)) {
                    this.value.setDate(dataCell.getDate());
                }
            } else if (valueType == ValueType.TIMESPAN) {
                if (dataCell.getTimeSpan() < this.value.getTimeSpan()) {
                    this.value.setTimeSpan(dataCell.getTimeSpan());
                }
            } else {
                // A smaller number also brings its currency/unit, so 2 USD after 4 EUR yields 2
                // USD; ties keep the earlier cell, and PERCENT results keep their decimal places
                // and precision.
                if (dataCell.getValue() < this.value.getValue()) {
                    this.value.setValue(dataCell.getValue());
                    this.value.setCurrencyUnit(dataCell.getCurrencyUnit());
                    if (valueType != ValueType.PERCENT) {
                        this.value.setDefaultDecimalPlaces(dataCell.getDefaultDecimalPlaces());
                        this.value.setNumericalPrecision(dataCell.getNumericalPrecision());
                    }
                }
            }
        }

        // Every non-string cell returns false, whether or not it lowered the minimum.
        return false;
    }

    @Override
    public ListCalculationValue compute() {
        if (this.value == null) {
            return this.valueFactory.getNullValue();
        }

        return this.value;
    }

    @Override
    protected boolean hasStateContainer() {
        // Returns false because the running minimum held in the inherited value is the only state
        // to keep.
        return false;
    }

    @Override
    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
    	// The reference cell is ignored, and the matrix of cells is passed to the inherited
    	// four-argument compute.
    	this.compute(columns, rows, dataCells, numberOfNotNullDataCells);
    }
}
