/*
 * Adds nothing to DdSimpleType. The constructor forwards the provider, locale and XML map
 * unchanged.
 */
package com.sap.dictionary.runtime;

import java.util.Locale;

/**
 * Simple type of the built-in type time.
 */
public class DdTypeTime extends DdSimpleType {

    public DdTypeTime(IDataProvider provider, Locale lang, XmlMap xmlDataMap) {
        super(provider, lang, xmlDataMap);
    }
}
