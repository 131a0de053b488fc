/*
 * Converts members to and from their names. A member is written as its name only when
 * getLanguages() is empty, so this direction inspects the value itself. Reading any target that
 * implements ISzCharacteristicMember creates a new SzMember from the string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;

/**
 * Converter for {@link SzMember} objects.
 */
public class MemberConverter implements ITypeConverter {
	private static final Class<ISzCharacteristicMember> IMEMBER_CLASS = ISzCharacteristicMember.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		// For example, a member with one language entry fails here, so convert throws
		// IllegalArgumentException for it.
		if (IMEMBER_CLASS.isAssignableFrom(from) && to.equals(STRING_CLASS)
				&& ((ISzCharacteristicMember) value).getLanguages().isEmpty())
			return true;
		if (IMEMBER_CLASS.isAssignableFrom(to) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (IMEMBER_CLASS.isAssignableFrom(from) && value instanceof SzMember)
			return ((SzMember) value).getName();
		else
			return new SzMember((String) value);
	}
}
