/*
 * Writes a Boolean as "True" or "False" and reads one back with Boolean.valueOf. Reading ignores
 * case, so "True" round-trips, and any other text, such as "yes", reads as false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

/**
 * Converter for {@link Boolean} objects.
 */
public class BooleanTypeConverter extends AbstractTypeConverter {

	private static final Class<Boolean> BOOLEAN_CLASS = Boolean.class;
	
	public BooleanTypeConverter() {
		super(BOOLEAN_CLASS);
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (from.equals(BOOLEAN_CLASS)) {
			if ((Boolean) value)
				return "True";
			else
				return "False";
		} else {
			return Boolean.valueOf((String) value);
		}
	}
}
