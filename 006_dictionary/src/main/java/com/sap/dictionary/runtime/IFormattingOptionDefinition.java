/*
 * Serves as the key of the option maps that the format and parse overloads accept.
 */
package com.sap.dictionary.runtime;

/**
 * Definition of a formatting option of a data type: its name, the type of its values and its
 * default value.
 */
public interface IFormattingOptionDefinition {

    String getName();

    IScalarType getType();

    Object getDefaultValue();
}
