/*
 * Wraps a String into an SzCustomString or unwraps it again with getString(). The checks compare
 * classes exactly, so only the pair SzCustomString and String, in either direction, is accepted.
 * Any other pair makes convert throw IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCustomString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

/**
 * Converter for {@link SzCustomString} objects.
 */
public class CustomStringConverter implements ITypeConverter {

	private static final Class<SzCustomString> CUSTOM_STRING_CLASS = SzCustomString.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (from.equals(CUSTOM_STRING_CLASS) && to.equals(STRING_CLASS))
			return true;
		if (to.equals(CUSTOM_STRING_CLASS) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (from.equals(CUSTOM_STRING_CLASS))
			return ((SzCustomString) value).getString();
		else
			return new SzCustomString((String) value);
	}
}
