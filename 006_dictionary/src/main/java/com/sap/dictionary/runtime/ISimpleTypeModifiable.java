/*
 * Adds setters for most texts and facets of ISimpleType and for the simple-value services.
 * Uppercase, the enumeration texts, the text locale and the text services have no setter here.
 */
package com.sap.dictionary.runtime;

import com.sap.typeservices.ISimpleValueServices;

import java.util.Set;

/**
 * A simple type whose facets and texts can be changed (a clone of a type).
 */
public interface ISimpleTypeModifiable extends ISimpleType {

    void setFieldLabel(String text);

    void setColumnLabel(String text);

    void setDescription(String text);

    void setQuickInfo(String text);

    void setFormat(String format);

    void setLength(int length);

    void setMinLength(int length);

    void setMaxLength(int length);

    void setMaxExternalLength(int length);

    void setTotalDigits(int digits);

    void setFractionDigits(int digits);

    /**
     * The bound values are typed as Object, matching the corresponding getters in ISimpleType.
     */
    void setMinInclusive(Object value);

    void setMaxInclusive(Object value);

    void setMinExclusive(Object value);

    void setMaxExclusive(Object value);

    void setPattern(String pattern);

    void setEnumeration(Set values);

    void setSVServices(ISimpleValueServices svservices);
}
