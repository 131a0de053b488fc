/*
 * Contract of a named two-way value conversion between the backend and frontend forms.
 */
package com.sap.dictionary.types.services;

/**
 * Converts values of a simple type between the form of the backend system and the form of the
 * frontend.
 */
public interface IBackendConversionRule {

    String ruleName();

    Object convertFromBackendToFrontendValue(Object value);

    Object convertFromFrontendToBackendValue(Object value);
}
