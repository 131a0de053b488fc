/*
 * LinkedHashMap of a description tree with typed getters. getString and getXmlMap return null both
 * for an absent key and for an entry of another type, so callers cannot tell these cases apart.
 */
package com.sap.dictionary.runtime;

import java.util.LinkedHashMap;

/**
 * Tree of a type description: each entry is a text, a nested XmlMap or a service object. Entries
 * keep the order they were put in.
 */
public class XmlMap extends LinkedHashMap<String, Object> {

    public XmlMap() {
        super();
    }

    /**
     * Narrows the key to String and returns the same value as the inherited get.
     */
    public Object get(String key) {
        return super.get(key);
    }

    /**
     * The entry as text; null if it is absent or no text.
     */
    public String getString(String key) {
        Object value = super.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * The entry as nested map; null if it is absent or no map.
     */
    public XmlMap getXmlMap(String key) {
        Object value = super.get(key);
        return value instanceof XmlMap ? (XmlMap) value : null;
    }
}
