/*
 * A named structure field with a backend name, a type, and an optional reference field.
 */
package com.sap.dictionary.runtime;

/**
 * A field of a structure.
 */
public interface IField {

    String getName();

    String getBackendName();

    IDataType getDataType() throws DdException;

    boolean hasReferenceField();

    IField getReferenceField() throws DdException;

    boolean isCustomerExtension();
}
