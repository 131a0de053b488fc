/*
 * Holds a constant formula operand as a raw value plus a value type, and it dispatches itself to
 * the visitor. getValue converts string values on each read according to the type, while
 * non-string values and an unset type come back unchanged.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzValueType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.Locale;

public class SzConstant extends QueryModelObject implements ISzFormulaElement {
	private Object value;
    private SzValueType valueType;

    public SzConstant(Object value, SzValueType valueType) {
        this.value = value;
        this.valueType = valueType;
	}

	public SzConstant() { }

	public Object getValue() {
    	// Conversion happens only when both are set and the value is a String; for example "12"
    	// gives Long 12 with Integer and 12.0 with Double, and the stored value itself is never
    	// replaced.
    	if (value != null && valueType != null && value instanceof String) {
    		// take care about different cases
    		if (valueType == SzValueType.UpperCaseString) {
                // Locale.ENGLISH keeps the case mapping independent of the default locale, which
                // could otherwise map letters such as i differently.
                return ((String) value).toUpperCase(Locale.ENGLISH);
    		} else if (valueType == SzValueType.LowerCaseString) {
                return ((String) value).toLowerCase(Locale.ENGLISH);
    		} else if (valueType == SzValueType.Double) {
    			// Double.valueOf and Long.valueOf throw NumberFormatException for text that does
    			// not parse, for example "1.5" with Integer.
    			return Double.valueOf((String) value);
    		} else if (valueType == SzValueType.Integer || valueType == SzValueType.Timespan) {
    			return Long.valueOf((String) value);
    		} else if (valueType == SzValueType.DateTime) {
    			// DateTime strings are parsed as a double, the same way as Double.
    			return Double.valueOf((String) value);
    		}
    	}
        // Any other type, or a non-string value, is returned as stored.
        return value;
    }

    @SuppressWarnings("unused")
	public void setValueType(SzValueType valueType) {
        this.valueType = valueType;
    }

    public SzValueType getValueType() {
        return valueType;
    }

    @SuppressWarnings("unused")
	public void setValue(Object value) {
        this.value = value;
    }


    @Override
    public String getReadableString() {
        // Built from getValue, so the converted form is shown; a null value throws
        // NullPointerException here.
        return this.getValue().toString();
    }

    @Override
    public QvFormula.FormulaElementType getFormulaElementType() {
        // Reported as NUMBER whatever the value type.
        return QvFormula.FormulaElementType.NUMBER;
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
