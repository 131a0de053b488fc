/*
 * Value set whose labels for each locale are filled from a resource bundle the first time that
 * locale is requested. loadLocale maps each requested locale to the locale of the bundle actually
 * found and fills every entry's label under that locale once. Both mappings are cached, so later
 * requests skip the bundle lookup.
 */
package com.sap.typeservices.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Value set whose labels are looked up lazily in resource bundles.
 */
public class ResourceValueSet extends SimpleValueSet {

	private static final long serialVersionUID = -1729696068060208658L;

	private final String propertyNamePrefix;
	private final String resourceName;
	private final Map<Locale, Locale> loadedLocales = new HashMap<>();
	
	//---- constructors ------------------------------------------

	public ResourceValueSet(IFormattingType type, Collection enumeration) {
		this(type.getQualifiedName(), type, enumeration);
	}

	public ResourceValueSet(String qualifiedTypeName, IFormattingType source, Collection enumeration) {
		super(source, enumeration);
		
		// note that all three fields are final and must always be initialized
		
		if (qualifiedTypeName == null) {
			// A null type name becomes empty, so the name helpers below always receive a string.
			qualifiedTypeName = "";
		}
		
		this.resourceName = SimpleTypeTextServices.getResourceFileName(qualifiedTypeName);
		this.propertyNamePrefix = SimpleTypeTextServices.getUnqualifiedClassName(qualifiedTypeName) + "~Enum~";
	}
	
	public ResourceValueSet(String qualifiedTypeName, IFormattingType source, Map<String, String> values) {
		// The map's entries are passed as the enumeration; a null map throws NullPointerException.
		this(qualifiedTypeName, source, values.entrySet());
	}
	
	@Override
	protected Locale loadLocale(Locale locale) {
		Locale actualLocale = loadedLocales.get(locale);
		if (actualLocale == null) {
			try {
				ResourceBundle bundle = ResourceBundle.getBundle(resourceName, locale); // note that this is case-sensitive!
				// The bundle's locale may be a fallback: requesting de_CH when only a de bundle
				// exists gives de.
				actualLocale = bundle.getLocale();
				// Labels are written only once per actual locale, so de_CH and de_AT both mapping
				// to de share one fill.
				if (!loadedLocales.containsKey(actualLocale)) {
					for (Iterator iter = entrySet().iterator(); iter.hasNext();) {
						Entry entry = (Entry) iter.next();
						try {
							// An entry without a property gets no label for this locale, and the
							// loop continues.
							entry.setText(bundle.getString(propertyNamePrefix + entry.getStringKey()), actualLocale);
						} catch (MissingResourceException x) {
							// no label for this entry
						}
					}
				}
				loadedLocales.put(actualLocale, actualLocale);
			} catch (MissingResourceException x) {
				actualLocale = locale; // hope that the processed parent locales are empty
			}
			// The requested locale is cached even when no bundle was found, so a failed lookup is
			// not retried.
			loadedLocales.put(locale, actualLocale);
		}
		return actualLocale;
	}
}
