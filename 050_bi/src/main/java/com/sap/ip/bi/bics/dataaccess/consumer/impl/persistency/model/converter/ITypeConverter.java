package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter;

/**
 * Converts between a model type and its String form. Each converter here accepts only pairs with
 * String on one side, in one or both directions.
 */
public interface ITypeConverter {
	/**
	 * Shared String class constant used by converters and the register to spot the String side of
	 * a pair.
	 */
	public static final Class<String> STRING_CLASS = String.class;

	/**
	 * Indicates whether the converter is able to convert the given object into an instance of the given type.
	 * 
	 * @param from The source type.
	 * @param to The target type.
	 * @param value The value that should be converted. May be null.
	 * @return true if the conversion is possible, false otherwise.
	 */
	public boolean canConvert(Class<?> from, Class<?> to, Object value);

	/**
	 * Converts the given object into an instance of the given type.
	 * 
	 * @param from The source type.
	 * @param to The target type.
	 * @param value The value that should be converted. May be null.
	 * @return The converted value. May be null.
	 * @throws IllegalArgumentException if no conversion possible. See {@link #canConvert(Class, Class, Object)}.
	 */
	public Object convert(Class<?> from, Class<?> to, Object value);
}
