/*
 * Returns the first cell accepted since reset as the result, or the factory's NULL value if none
 * was accepted. NULL cells are skipped, as is every cell that is not NORMAL when nonZero is set. A
 * string cell turns the result into UNDEFINED, and later cells do not overwrite it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * A BaseCalculator for function 'First'.
 * It takes the first element of a column/row and returns it.
 */
public class FirstCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator {

    private final boolean nonZero;

    public FirstCalculator(final IListCalculationValueFactory valueFactory,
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

        // Only the first accepted cell builds the result; later accepted cells leave it unchanged
        // but still return true.
        if (this.value == null) {
            this.value = valueFactory.createValue(dataCell, true);
        }

        return true;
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
        // Returns false because the result value is the only state this calculator keeps.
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
