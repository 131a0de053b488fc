/*
 * Converts between info objects and their names. canConvert accepts SzInfoObject or any subtype on
 * either side of a String. Writing returns getName(). Reading chooses the factory by target:
 * exactly SzKeyFigure uses getKeyFigure, and every other target, including SzInfoObject itself,
 * uses getCharacteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

/**
 * Converter for {@link SzInfoObject} objects.
 */
public class InfoObjectConverter implements ITypeConverter {

	private static final Class<SzInfoObject> INFO_OBJECT_CLASS = SzInfoObject.class;
	private static final Class<SzKeyFigure> KEYFIGURE_CLASS = SzKeyFigure.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (INFO_OBJECT_CLASS.isAssignableFrom(from) && to.equals(STRING_CLASS))
			return true;
		if (INFO_OBJECT_CLASS.isAssignableFrom(to) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// Example: to = SzInfoObject.class skips both the String and the SzKeyFigure branch and
		// yields a characteristic.
		if (to.equals(STRING_CLASS))
			return ((SzInfoObject) value).getName();
		else
			if (to.equals(KEYFIGURE_CLASS))
				return SzInfoObject.getKeyFigure((String) value);
		else
			return SzInfoObject.getCharacteristic((String) value);
	}
}
