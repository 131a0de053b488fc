/*
 * Converts an info provider to and from its name. A provider is written as a bare name only when
 * it carries nothing else, meaning changedBy, owner, createdOn and updatedOn are null and its
 * languages are empty. Any such field being set makes canConvert return false, and convert then
 * throws IllegalArgumentException. Reading always builds a new SzInfoProvider from the string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.impl;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzInfoProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.ITypeConverter;

/**
 * Converter for {@link SzInfoProvider} objects.
 */
public class InfoProviderConverter implements ITypeConverter {

	private static Class<SzInfoProvider> INFO_PROVIDER_CLASS = SzInfoProvider.class;

	@Override
	public boolean canConvert(Class<?> from, Class<?> to, Object value) {
		if (from.equals(INFO_PROVIDER_CLASS) && to.equals(STRING_CLASS)) {
			// Unlike the other converters, this check reads the value itself, so the answer
			// depends on the instance and not only on the classes.
			SzInfoProvider infoProvider = (SzInfoProvider) value;
			if (infoProvider.getChangedBy() != null)
				return false;
			if (infoProvider.getOwner() != null)
				return false;
			if (infoProvider.getCreatedOn() != null)
				return false;
			if (infoProvider.getUpdatedOn() != null)
				return false;
			if (!infoProvider.getLanguages().isEmpty())
				return false;
			return true;
		} else if (to.equals(INFO_PROVIDER_CLASS) && from.equals(STRING_CLASS)) {
			return true;
		}
		return false;
	}

	@Override
	public Object convert(Class<?> from, Class<?> to, Object value) {
		if (!canConvert(from, to, value))
			throw new IllegalArgumentException();
		if (from.equals(STRING_CLASS))
			return new SzInfoProvider((String) value);
		else
			return ((SzInfoProvider) value).getName();
	}
}
