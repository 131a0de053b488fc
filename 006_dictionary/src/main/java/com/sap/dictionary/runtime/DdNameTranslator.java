/*
 * Maps names between frontend and backend. A frontend type name is the prefix followed by the
 * backend name, while field names pass through unchanged. The shared dummy has an empty prefix, so
 * all of its type mappings return the name as given.
 */
package com.sap.dictionary.runtime;

import java.io.Serializable;

/**
 * Translates type and field names between the frontend and the backend system. The dummy
 * instance keeps names as they are; a translator with a prefix strips the prefix from frontend
 * type names (prefix + backend name).
 */
public class DdNameTranslator implements INameTranslator, Serializable {

    private static final DdNameTranslator dummy = new DdNameTranslator(null);

    private final String typePrefix;

    public DdNameTranslator(String typePrefix) {
        // A null prefix becomes empty, so the concatenation in typeNameToFrontend never inserts
        // the text "null".
        this.typePrefix = typePrefix == null ? "" : typePrefix;
    }

    /**
     * The translator that keeps names as they are.
     *
     * @throws DdException if no translator can be provided
     */
    public static DdNameTranslator getDummyInstance() throws DdException { return dummy; }

    public String typeNameToFrontend(String backendName) {
        if (backendName == null) return null;
        return typePrefix + backendName;
    }

    public String typeNameToBackend(String frontendName) {
        if (frontendName == null) return null;
        // Names that do not start with the prefix are returned unchanged rather than rejected.
        // With the prefix "Z_", "Z_ORDER" gives "ORDER", and "ORDER" stays "ORDER".
        if (typePrefix.length() > 0 && frontendName.startsWith(typePrefix))
            return frontendName.substring(typePrefix.length());
        return frontendName;
    }

    /**
     * The backend name in the form the backend looks it up: without prefix and upper case.
     */
    public String typeNameToBackendInternal(String frontendName) {
        String name = typeNameToBackend(frontendName);
        // Trimming and upper-casing come after the prefix is stripped. Locale.ENGLISH keeps the
        // case mapping independent of the default locale, so "order " always becomes "ORDER".
        return name == null ? null : name.trim().toUpperCase(java.util.Locale.ENGLISH);
    }

    public String fieldNameToFrontend(String backendName) { return backendName; }

    public String fieldNameToBackend(String frontendName) { return frontendName; }
}
