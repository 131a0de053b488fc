/*
 * Class loader handle that reports the loader of this class and looks up bundles with the plain
 * two-argument ResourceBundle.getBundle.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IClassLoaderHandle;

import java.util.Locale;
import java.util.ResourceBundle;

public class SimpleClassLoaderHandle implements IClassLoaderHandle {

	private static final ClassLoader DEFAULT_CLASS_LOADER = SimpleClassLoaderHandle.class.getClassLoader();

	@Override
	public ClassLoader getClassLoader() {
		return DEFAULT_CLASS_LOADER;
	}

	@Override
	public ResourceBundle getResourceBundle(final String baseName, final Locale defaultLocale) {
		// Throws MissingResourceException when no bundle exists for baseName.
		return ResourceBundle.getBundle(baseName, defaultLocale);
	}
}
