/*
 * Operations shared by simple and core component types: built-in type information, formatting
 * options, services, validation, and conversion between values and text.
 */
package com.sap.dictionary.runtime;

import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ITextServices;

import java.text.ParseException;

/**
 * A data type whose values are single values: a simple type or a core component type.
 */
public interface IScalarType extends IDataType {

    Class getAttributeClass();

    BuiltInTypeEnum getBuiltInTypeEnum();

    BuiltInSubTypeEnum getBuiltInSubTypeEnum();

    String getBuiltInType();

    IFormattingOptionDefinition getFormattingOptionDefinition(String name);

    ITextServices getTextServices();

    ISimpleValueServices getSVServices();

    int resolveLength();

    void checkValid(Object value) throws DdCheckException;

    String format(Object value);

    String toString(Object value);

    /**
     * Reads a value from text, the reverse direction of toString. Failures raise ParseException.
     */
    Object valueOf(String text) throws ParseException;
}
