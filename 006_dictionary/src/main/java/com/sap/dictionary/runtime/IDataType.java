/*
 * Common view of every dictionary type: names in local, prefixed, qualified and backend forms, the
 * locale, the value class, the kind tests, and the backend conversion rule.
 */
package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IBackendConversionRule;

import java.util.Locale;

/**
 * A data type of the data dictionary: a simple type, a core component type or a structure.
 */
public interface IDataType {

    /**
     * Marker locale: a type created with it formats and parses in the locale of the session
     * ({@link DdBroker#getSessionLocale()}).
     */
    Locale SESSION_LOCALE = new Locale("", "", "session");

    String getName();

    String getLocalName();

    String getPrefix();

    String getQualifiedName();

    String getBackendName();

    Locale getLocale();

    Class getAssociatedClass();

    boolean isModifyAllowed();

    /**
     * The three kind tests distinguish a simple type, a structure and a core component type.
     */
    boolean isSimpleType();

    boolean isStructure();

    boolean isCoreComponentType();

    IBackendConversionRule getBackendConversionRule();
}
