/*
 * Converts between a characteristic and its name. Reading passes the name to
 * SzInfoObject.getCharacteristic, and writing returns getName(). Both canConvert checks use exact
 * class equality, so a subclass of SzCharacteristic, or SzInfoObject as the target, is rejected
 * and convert throws IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

/**
 * Converter for {@link SzCharacteristic} objects.
 */
public class CharacteristicConverter implements ITypeConverter {

	private static final Class<SzCharacteristic> CHARACTERISTIC_CLASS = SzCharacteristic.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (from.equals(STRING_CLASS) && to.equals(CHARACTERISTIC_CLASS))
			return true;
		if (from.equals(CHARACTERISTIC_CLASS) && to.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (from.equals(STRING_CLASS))
			return SzInfoObject.getCharacteristic((String) value);
		else
			return ((SzCharacteristic) value).getName();
	}
}
