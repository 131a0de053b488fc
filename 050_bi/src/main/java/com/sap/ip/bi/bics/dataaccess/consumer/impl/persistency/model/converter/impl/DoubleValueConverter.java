/*
 * Writes the number held by an SzDoubleValue as text and wraps parsed text in a new SzDoubleValue.
 * For example, a value of 3 becomes "3.0". canConvert comes from the base class with SzDoubleValue
 * as the fixed class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzDoubleValue;

/**
 * Converter for {@link SzDoubleValue} objects.
 */
public class DoubleValueConverter extends AbstractTypeConverter {

	private static final Class<SzDoubleValue> DOUBLE_VALUE_CLASS = SzDoubleValue.class;
	
	public DoubleValueConverter() {
		super(DOUBLE_VALUE_CLASS);
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// Exact comparison: only a from of SzDoubleValue takes the writing branch, and everything
		// else is parsed.
		if (DOUBLE_VALUE_CLASS.equals(from)) {
			return Double.toString(((SzDoubleValue) value).getValue());
		} else {
			return new SzDoubleValue(Double.parseDouble((String) value));
		}
	}
}
