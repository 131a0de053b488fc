/*
 * Holds a filter condition copied from another selection component, with its values converted to
 * the Java type that a field's value type needs. createInstance is the only way to fill an
 * instance; both setters throw, so the selection cannot change after creation.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;

import java.text.ParseException;

public class LocalSelection implements ISelectionComponent {

	private Object value;

	private Object lowValue;

	private Object highValue;

	private Selection.RangeOperator operator;

	public static LocalSelection createInstance(
			ISelectionComponent selectionComponent, IField field,
			IApplication application) {
		LocalSelection lc = new LocalSelection();
		lc.operator = selectionComponent.getOperator();
		// Value, low value and high value are each converted separately, and any of them may be
		// null, which passes through unchanged.
		lc.value = convertConstant(field, selectionComponent.getValue(), application);
		lc.lowValue = convertConstant(field, selectionComponent.getLowValue(), application);
		lc.highValue = convertConstant(field, selectionComponent.getHighValue(), application);
		return lc;
	}

	public Object getHighValue() {
		return highValue;
	}

	public Object getLowValue() {
		return lowValue;
	}

	public Selection.RangeOperator getOperator() {
		return operator;
	}

	public Object getValue() {
		return value;
	}

	public void setInterval(Object lowValue, Object highValue) {
		throw new UnsupportedOperationException();
	}

	public void setSelection(Selection.RangeOperator operator, Object value) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Strings are kept as their toString text, numbers go through the application's number
	 * parsing, and day and time types are parsed as GMT. Any other value type raises a
	 * RuntimeException; a parse failure is logged against the field's text and rethrown as
	 * IllegalArgumentException.
	 */
	private static Object convertConstant(IField field, Object value,
			final IApplication application) {
		if (value == null) {
			return null;
		}
		try {
			ValueType valueType = field.getValueType();
			if (valueType.isString()) {
				final StringBuffer quotedValue = new StringBuffer(value
						.toString());
				return quotedValue.toString();
			} else if (valueType.isNumber()) {
				return ConversionUtility.parseNumber(value, application);
			} else if (valueType.equals(ValueType.CALENDAR_DAY)) {
				return ConversionUtility.parseGmtDate(value,
						application);
			} else if (valueType.equals(ValueType.TIMESPAN)) {
				return ConversionUtility.parseGmtTime(value,
						application);
			} else {
				throw new RuntimeException("Unknown ValueType: "
						+ valueType.toString());
			}

		} catch (ParseException e) {
			ConversionUtility.logParsingErrorMessage(value,
					field.getText(), application);

			throw new IllegalArgumentException(e.toString());
		}
	}

}
