/*
 * Pairs a component name with the data type that describes its values.
 */
package com.sap.dictionary.runtime;

/**
 * A component of a core component type: its name and type.
 */
public interface IComponent {

    String getComponentName();

    IDataType getType();
}
