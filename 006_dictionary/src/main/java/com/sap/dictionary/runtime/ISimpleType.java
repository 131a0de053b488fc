/*
 * Read access to a simple type's texts, facets and enumerations, plus parsing with or without
 * formatting options.
 */
package com.sap.dictionary.runtime;

import java.text.ParseException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A simple type: a built-in type restricted by facets (length, digits, borders, pattern, value
 * set) with texts and an external representation.
 */
public interface ISimpleType extends IScalarType {

    /**
     * Returns an ISimpleTypeModifiable, the variant whose facets and texts have setters.
     */
    ISimpleTypeModifiable cloneType(Locale locale);

    String getFieldLabel();

    String getColumnLabel();

    String getDescription();

    String getQuickInfo();

    String getFormat();

    boolean getUppercase();

    int getLength();

    int getMinLength();

    int getMaxLength();

    int getMaxExternalLength();

    int getTotalDigits();

    int getFractionDigits();

    Object getMinInclusive();

    Object getMaxInclusive();

    Object getMinExclusive();

    Object getMaxExclusive();

    String getPattern();

    Set getEnumeration();

    Map getEnumerationTexts();

    /** The locale of the texts of the type; null if it has none. */
    Locale getTextLocale();

    /**
     * Throws ParseException for text the type cannot read. The overload with options takes option
     * values keyed by their option definitions.
     */
    Object parse(String text) throws ParseException;

    /** Parses a text in the type's locale and returns the value in its text form. */
    String parseString(String text) throws ParseException;

    Object parse(String text, Map<IFormattingOptionDefinition, Object> options) throws ParseException;
}
