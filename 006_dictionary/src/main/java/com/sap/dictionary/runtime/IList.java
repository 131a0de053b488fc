package com.sap.dictionary.runtime;

/**
 * A list (table) type.
 */
public interface IList extends IDataType {
}
