/*
 * Converts a Double to text with toString and parses text back with Double.valueOf. For example,
 * 1.5 becomes "1.5", and "2" becomes 2.0. Text that is not a number makes valueOf throw
 * NumberFormatException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

/**
 * Converter for {@link Double} objects.
 */
public class DoubleConverter implements ITypeConverter {

	private static final Class<Double> DOUBLE_CLASS = Double.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		// Double is final, so this check holds only when from is Double itself.
		if (DOUBLE_CLASS.isAssignableFrom(from) && to.equals(STRING_CLASS))
			return true;
		if (DOUBLE_CLASS.isAssignableFrom(to) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (DOUBLE_CLASS.isAssignableFrom(from))
			return value.toString();
		else
			return Double.valueOf((String) value);
	}
}
