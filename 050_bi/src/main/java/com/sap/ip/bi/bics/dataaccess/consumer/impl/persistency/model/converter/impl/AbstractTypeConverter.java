/*
 * Base converter that fixes one class and answers canConvert for both directions between that
 * class, or any supertype of it, and String. Subclasses, which must live in this package because
 * of the package-private constructor, only supply convert.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

public abstract class AbstractTypeConverter implements ITypeConverter {

	private final Class<?> convertedClass;

	AbstractTypeConverter(Class<?> convertedClass) {
		this.convertedClass = convertedClass;
	}

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		// Passes when from is convertedClass itself or any superclass or interface of it.
		if (from.isAssignableFrom(convertedClass) && to.equals(ITypeConverter.STRING_CLASS))
			return true;
		if (to.isAssignableFrom(convertedClass) && from.equals(ITypeConverter.STRING_CLASS))
			return true;
		return false;
	}

}
