/*
 * Reads only: it turns a String into a constant of SzDrillContext via valueOf. The target must be
 * exactly the ISzDrillContext interface. The reverse direction is refused by canConvert, so
 * requesting a String from this converter throws IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillContext;

/**
 * Converter for {@link SzDrillContext} objects.
 */
public class DrillContextConverter implements ITypeConverter {
	private static final Class<ISzDrillContext> IDRILL_CONTEXT_CLASS = ISzDrillContext.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (to.equals(IDRILL_CONTEXT_CLASS) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// The string must match a declared SzDrillContext constant name.
		return SzDrillContext.valueOf((String) value);
	}
}
