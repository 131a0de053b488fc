/*
 * Converts names in both directions, backend to frontend and back, with separate methods for type
 * names and for field names.
 */
package com.sap.dictionary.runtime;

/**
 * Translates type and field names between the frontend and the backend system.
 */
public interface INameTranslator {

    String typeNameToFrontend(String backendName);

    String typeNameToBackend(String frontendName);

    String fieldNameToFrontend(String backendName);

    String fieldNameToBackend(String frontendName);
}
