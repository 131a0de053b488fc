/*
 * Plain value holder for one data cell of a query result: the raw value, its display and formatted
 * text forms, its value type, an exception type, an alert level and a numerical precision. No
 * field is derived from another; each is set on its own, and accept passes the cell to a visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlertLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueExceptionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzDataCell extends QueryModelObject {

    /**
     * Starts null, like the other object fields, until its setter is called.
     */
    private SzValueExceptionType valueExceptionType;
    private SzValueType valueType;

    /**
     * value, displayValue and formattedValue are separate fields; setting one does not update the
     * others.
     */
    private String value;
    private String displayValue;
    private String formattedValue;

    /**
     * Primitive int, so an unset precision reads as 0 rather than null.
     */
    private int numericalPrecision;
    private SzAlertLevel alertLevel;

    public SzDataCell() {
        super();
    }

    public SzValueType getValueType() {
        return this.valueType;
    }

    public void setValueType(final SzValueType valueType) {
        this.valueType = valueType;
    }

    public String getDisplayValue() {
        return this.displayValue;
    }

    public void setDisplayValue(final String displayValue) {
        this.displayValue = displayValue;
    }

    public String getFormattedValue() {
        return this.formattedValue;
    }

    public void setFormattedValue(final String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public int getNumericalPrecision() {
        return this.numericalPrecision;
    }

    public void setNumericalPrecision(final int numericalPrecision) {
        this.numericalPrecision = numericalPrecision;
    }

    public SzAlertLevel getAlertLevel() {
        return this.alertLevel;
    }

    public void setAlertLevel(final SzAlertLevel alertLevel) {
        this.alertLevel = alertLevel;
    }

    public void setValueExceptionType(final SzValueExceptionType valueExceptionType) {
        this.valueExceptionType = valueExceptionType;
    }

    public SzValueExceptionType getValueExceptionType() {
        return this.valueExceptionType;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
