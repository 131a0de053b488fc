/*
 * Reads only: it turns a String into a constant of SzDrillDownSortingType via valueOf. canConvert
 * accepts the target only when it is exactly the ISzDrillDownSorting interface. Any other pair,
 * including ISzDrillDownSorting to String, makes convert throw IllegalArgumentException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;

/**
 * Converter for {@link SzDrillDownSortingType} objects.
 */
public class FilterSortingConverter implements ITypeConverter {
	private static final Class<ISzDrillDownSorting> IFILTER_SORTING_CLASS = ISzDrillDownSorting.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (to.equals(IFILTER_SORTING_CLASS) && from.equals(STRING_CLASS))
			return true;
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		// The string must match a declared SzDrillDownSortingType constant name.
		return SzDrillDownSortingType.valueOf((String) value);
	}
}
