/*
 * Holds a result-set cell for one key figure value of one record, together with its value
 * exception, value type and currency or unit. createByValueType picks a subclass for the value
 * type. Subclasses override setRecord to read the typed value and copyContent to copy it.
 * addDataCellInformation merges a detail cell into this master cell: the base decides which value
 * exception wins and returns true when that settles the merge, and false tells a subclass to
 * combine the values. The typed getters here throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

import java.util.Date;

public abstract class RelRsDataCell implements IProviderRsDataCell,
        IProviderRsDataCellCurrencyUnitSupport, IProviderRsDataCellDetailsSupport {
    /**
     * Protected so that subclasses can refine it to NULL or ZERO after reading the value.
     */
    protected ResultSet.ValueException valueException;

    private ValueType valueType;

    protected IProviderRsCurrencyUnit currencyUnit;

    public static RelRsDataCell createDataCell(IRecords record, IKeyfigure keyfigure,
            RelRsCurrencyUnitContainer currencyUnitContainer) {
        IField valueField = keyfigure.getValueField();
        ValueType valueType = valueField.getValueType();

        RelRsDataCell result = createByValueType(valueType);
        // The cell type comes from the value field's type; setRecord then fills it.
        result.setRecord(record, keyfigure, currencyUnitContainer);

        return result;
    }

    RelRsDataCell copy() {
        // Makes a new cell of the same subclass; valueType must already be set.
        RelRsDataCell result = createByValueType(getValueType());
        result.copyContent(this);

        return result;
    }

    /**
     * Creates an empty generic data cell based on its value type.
     * 
     * @param valueType
     *            the value type
     * @return a new data cell instance
     */
    private static RelRsDataCell createByValueType(ValueType valueType) {
        // Strings are checked first; the others are matched by identity with the ValueType
        // constants.
        if (valueType.isString()) {
            return new RelRsDataCellString();
        } else if (valueType == ValueType.CALENDAR_DAY || valueType == ValueType.DATE_TIME) {
            return new RelRsDataCellDate();
        } else if (valueType == ValueType.TIMESPAN) {
            return new RelRsDataCellTime();
        } else if (valueType == ValueType.DOUBLE) {
            return new RelRsDataCellDouble();
        } else if (valueType == ValueType.INTEGER) {
            return new RelRsDataCellInteger();
        } else if (valueType == ValueType.PERCENT) {
            return new RelRsDataCellPercent();
        }

        // Any other value type fails here.
        throw new ApplicationProgramErrorException("Invalid type: " + valueType.getName());
    }

    /**
     * Fills the cell from the record's value field and the key figure's currency / unit settings.
     */
    protected void setRecord(IRecords record, IKeyfigure keyfigure,
            RelRsCurrencyUnitContainer currencyUnitContainer) {
        IField valueField = keyfigure.getValueField();
        valueType = valueField.getValueType();

        // A NULL field marks the cell NULL; subclasses may turn NORMAL into ZERO or NULL.
        if (record.isNullValue(valueField)) {
            valueException = ResultSet.ValueException.NULL;
        } else {
            valueException = ResultSet.ValueException.NORMAL;
        }

        // Only IKeyfigureDetails supplies a currency or unit; otherwise currencyUnit stays null.
        if (keyfigure instanceof IKeyfigureDetails) {
            IKeyfigureDetails details = (IKeyfigureDetails) keyfigure;
            // A currency or unit field takes precedence over a fixed one. When the field or its
            // value is null, currencyUnit is left unchanged.
            if (details.hasCurrencyUnitField()) {
                IField currencyUnitField = details.getCurrencyUnitField();
                if ((currencyUnitField != null) && (!record.isNullValue(currencyUnitField))) {
                    String currencyUnitString = record.getString(currencyUnitField);
                    currencyUnit = currencyUnitContainer.get(currencyUnitString, details
                            .hasCurrency());
                }
            } else if (details.hasFixCurrencyUnit()) {
                currencyUnit = currencyUnitContainer.get(details.getFixCurrencyUnit(), details
                        .hasCurrency());
            }
        }
    }

    public IProviderRsCurrencyUnit getCurrencyUnit() {
        return currencyUnit;
    }

    public String getCurrencyUnitString() {
        // Returns null; the unit is available through getCurrencyUnit.
        return null;
    }

    public int getNumericalPrecision() {
        throw new UnsupportedOperationException();
    }

    public int getDefaultDecimalPlaces() {
        throw new UnsupportedOperationException();
    }

    public double getValue() {
        throw new UnsupportedOperationException();
    }

    public long getInt() {
        throw new UnsupportedOperationException();
    }

    public Date getDate() {
        throw new UnsupportedOperationException();
    }

    public long getTimeSpan() {
        throw new UnsupportedOperationException();
    }

    public String getString() {
        throw new UnsupportedOperationException();
    }

    public final ResultSet.ValueException getValueException() {
        return valueException;
    }

    public final ValueType getValueType() {
        return valueType;
    }

    boolean addDataCellInformation(RelRsDataCell dataCell) {
        // Mixing value types fails, which also keeps the subclass casts in copyContent valid.
        if (getValueType() != dataCell.getValueType()) {
            throw new ApplicationProgramErrorException("Incompatible value types: "
                    + getValueType() + " / " + dataCell.getValueType());
        }

        // A master that already has an invalid value keeps it and ignores the detail.
        if (!valueException.isValidValue()) {
            return true;
        }

        // If detail has no valid value => master takes over its value exception
        // NULL has lower precedence than ZERO.

        if (!dataCell.valueException.isValidValue()) {
            // An invalid detail value takes over the master.
            valueException = dataCell.valueException;
            return true;
        }

        // Precedence NULL < ZERO < NORMAL: the master takes the detail only when the detail ranks
        // higher. A ZERO master with a NULL detail stays ZERO; a NULL master with a ZERO detail
        // becomes a copy of the detail.
        if (dataCell.valueException == ResultSet.ValueException.NULL) {
            // Detailed value is NULL => do not add to master
            return true;
        }
        if (valueException == ResultSet.ValueException.NULL) {
            // Detailed value is > NULL => fill master
            copyContent(dataCell);
            return true;
        }

        if (dataCell.valueException == ResultSet.ValueException.ZERO) {
            // Detailed value is Zero => do not add
            return true;
        }
        if (valueException == ResultSet.ValueException.ZERO) {
            // Detailed value is > ZERO => fill master
            copyContent(dataCell);
            return true;
        }

        // false means both cells are valid and neither is NULL or ZERO, so a subclass must combine
        // the values.
        return false;
    }

    protected void copyContent(RelRsDataCell masterDataCell) {
        // Copies references, so both cells share the same currency unit object.
        valueException = masterDataCell.valueException;
        valueType = masterDataCell.valueType;
        currencyUnit = masterDataCell.currencyUnit;
    }

    public int getDefaultScalingFactor() {
        throw new UnsupportedOperationException();
    }

    public boolean hasDataCellDetails() {
        return false;
    }

    public boolean getBoolean() {
        throw new UnsupportedOperationException();
    }
}
