/*
 * Supplies a class loader and resource bundles looked up by base name and locale.
 */
package com.sap.typeservices;

import java.util.Locale;
import java.util.ResourceBundle;

public interface IClassLoaderHandle {

	ClassLoader getClassLoader();

	ResourceBundle getResourceBundle(String baseName, Locale defaultLocale);
}
