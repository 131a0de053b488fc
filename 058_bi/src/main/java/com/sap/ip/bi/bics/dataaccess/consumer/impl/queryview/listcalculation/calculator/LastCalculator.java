/*
 * Returns a value built from the last accepted cell since reset, or the factory's NULL value if
 * none came. NULL cells are skipped, as is every cell that is not NORMAL when nonZero is set. A
 * string cell sets the result to UNDEFINED, which compute returns ahead of any stored cell. Only
 * the latest cell is kept, not a value, so the result is built in compute. That cell is also what
 * getStateContainer and setState save and restore.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.calculator;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValueFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;

/**
 * A BaseCalculator for function 'Last'.
 * It scans all elements of a column/row and takes the last element.
 */
public class LastCalculator extends DetailCalculatorSiblingsOnly implements IResultValueCalculator {

    private final boolean nonZero;

    // the last saved iteration of dataCell
    private IRsDataCellBase dataCell;

    public LastCalculator(final IListCalculationValueFactory valueFactory,
            final boolean nonZero) {
        super(valueFactory);

        this.nonZero = nonZero;
    }

    @Override
    public void reset() {
        this.value = null;
        this.dataCell = null;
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

        // Each accepted cell replaces the one stored before it and returns false; only the string
        // case returns true.
        this.dataCell = dataCell;

        return false;
    }

    @Override
    public ListCalculationValue compute() {
        if (this.value != null) {
            return this.value;
        }

        if (this.dataCell == null) {
            return this.valueFactory.getNullValue();
        }

        // A value is built from the stored cell on each call to compute.
        return this.valueFactory.createValue(this.dataCell, true);
    }

    @Override
    protected boolean hasStateContainer() {
        return true;
    }

    @Override
    public void compute(IRsDataCellBase referenceDataCell, int columns, int rows, IRsDataCellBase[][] dataCells, int numberOfNotNullDataCells)
    {
    	this.compute(columns, rows, dataCells, numberOfNotNullDataCells);
    }

    @Override
    protected Object getStateContainer() {
        // The saved state is the cell reference itself, which is null when no cell was accepted.
        return this.dataCell;
    }

    @Override
    protected void setState(ListCalculationValue value, Object stateContainer) {
        super.setState(value);

        // A null container restores the empty state, for which compute answers with the NULL
        // value.
        this.dataCell = (IRsDataCellBase)stateContainer;
    }


}
