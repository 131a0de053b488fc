/*
 * Reads only: it turns a String into a constant of SzDisplayZero via valueOf. The target must be
 * exactly the ISzDisplayZero interface. The reverse direction is refused by canConvert, so asking
 * this converter for a String throws IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayZero;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDisplayZero;

/**
 * Converter for {@link SzDisplayZero} objects.
 */
public class DisplayZeroConverter implements ITypeConverter {
	private static final Class<ISzDisplayZero> IDISPLAY_ZERO_CLASS = ISzDisplayZero.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (to.equals(IDISPLAY_ZERO_CLASS) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// The string must name a constant of SzDisplayZero exactly as declared.
		return SzDisplayZero.valueOf((String) value);
	}
}
