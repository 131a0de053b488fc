/*
 * A hook that edits the XmlMap in place and returns nothing.
 */
package com.sap.dictionary.runtime;

/**
 * Changes the type map of a type read by a {@link DdJavaProvider} before the type is built.
 */
public interface ITypeMapModifier {

    void modify(XmlMap typeMap);
}
