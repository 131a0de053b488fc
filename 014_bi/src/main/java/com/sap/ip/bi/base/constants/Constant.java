package com.sap.ip.bi.base.constants;

import com.sap.ip.bi.base.service.localization.ILocalization;

/**
 * Class for representing a constant type. In contrast to standard java enums, 
 * it also supports get String name in a translated language.
 * Concrete constants classes are provided in subclasses.
 */
public class Constant {
	private final String constant;
	private String keyForLocalization;
	private Class<?> classForLocalization;
	
	protected Constant(String name) {
		this.constant = name;
	}
	
	protected Constant(String name, Class<?> classForLocalization, String keyForLocalization) {
		this.constant = name;
		this.classForLocalization = classForLocalization;
		this.keyForLocalization = keyForLocalization;
	}
	
	@Override
	public String toString() {
		return constant;
	}
	public String getName() {
		return constant;
	}
	/**
	 * Text is available only when both a class and a key were given, which only the three-argument
	 * constructor does.
	 */
	public boolean supportsText() {
		return classForLocalization != null && keyForLocalization != null;
	}
	
	public String getText(ILocalization localization) {
		// Constants built from a name alone throw here, so callers check supportsText() first.
		if (!supportsText()) {
			throw new UnsupportedOperationException();
		}
		return localization.getLocalizedString(classForLocalization, keyForLocalization);
	}
}
