/*
 * Formatting type for plain strings, identified by a possibly null qualified name and a locale.
 * Formatting turns null into an empty string, and parsing turns an empty string back into null, so
 * null survives a format and parse round trip. toString and valueOf delegate to these two methods.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IClassLoaderHandle;

import java.io.Serializable;
import java.util.Locale;

/**
 * This is a type which simply wraps a {@link String}.
 */
public final class SimpleStringType implements IFormattingType, Serializable {


	/** @see Serializable */
	private static final long serialVersionUID = 4934108063027669195L;
	/**
	 * Static, so all instances share one handle and it is not part of the serialized state.
	 */
	private static final IClassLoaderHandle classLoaderHandle = new SimpleClassLoaderHandle();

	private final String name;
	private final Locale locale;

	public SimpleStringType(String name, Locale locale) {
		this.name = name;
		this.locale = locale;
	}

	@Override
	public String format(final Object value) {
		return (value == null) ? "" : value.toString();
	}

	@Override
	public Class<?> getAssociatedClass() {
		return String.class;
	}

	@Override
	public ClassLoader getClassLoader() {
		return getClassLoaderHandle().getClassLoader();
	}

	public IClassLoaderHandle getClassLoaderHandle() {
		return classLoaderHandle;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	@Override
	public String getQualifiedName() {
		return name;
	}

	@Override
	public Object parse(final String textValue) {
		// A null textValue throws NullPointerException; any non-empty text is returned unchanged.
		return (textValue.length() == 0) ? null : textValue;
	}

	@Override
	public String toString(final Object value) {
		return format(value);
	}

	@Override
	public Object valueOf(final String textValue) {
		return parse(textValue);
	}
}
